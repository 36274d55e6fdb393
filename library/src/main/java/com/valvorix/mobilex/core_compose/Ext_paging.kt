package com.valvorix.mobilex.core_compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.valvorix.mobilex.ktx_core.paging.PagingCollector

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun LazyListState.isScrolledToTheEnd(): Boolean {
    val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index
    // Index of the last item, e.g. 20 items gives 19; an empty list gives -1 with nothing visible,
    // so the check below returns true.
    val lastIndex = layoutInfo.totalItemsCount - 1
    return (lastVisibleIndex != null && lastVisibleIndex == lastIndex) ||
        lastVisibleIndex == null || // no items are visible yet, so the first page can be requested
        lastIndex == 0 // the list holds a single item
}

fun LazyGridState.isScrolledToTheEnd(): Boolean {
    val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index
    val lastIndex = layoutInfo.totalItemsCount - 1
    return (lastVisibleIndex != null && lastVisibleIndex == lastIndex) ||
        lastVisibleIndex == null || // no items are visible yet, so the first page can be requested
        lastIndex == 0 // the grid holds a single item
}

@Composable
fun <T> PagingCollector<T>.collect(
    state: LazyListState,
    key: Any? = state
) {
    if (state.isScrolledToTheEnd()) {
        // Not relaunched while key is unchanged and the end stays visible; leaving the end cancels
        // it, and returning relaunches it.
        LaunchedEffect(key) {
            // Runs loadNextPage off the main thread.
            withContext(Dispatchers.IO) {
                this@collect.loadNextPage()
            }
        }
    }
}

@Composable
fun <T> PagingCollector<T>.collect(
    state: LazyGridState,
    key: Any? = state
) {
    if (state.isScrolledToTheEnd()) {
        LaunchedEffect(key) {
            withContext(Dispatchers.IO) {
                this@collect.loadNextPage()
            }
        }
    }
}

package com.valvorix.mobilex.core_compose.ui

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext

import com.valvorix.mobilex.core.routing.IRouter
import com.valvorix.mobilex.core.ui.IUiRouteListener
import com.valvorix.mobilex.ktx_core.ui.IUIRouteAction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun <T> UIRouteListener(
    action: IUIRouteAction,
    navHostRouter: IRouter<T>,
) {
    val context = LocalContext.current

    val routeListener = object : IUiRouteListener {
        override val navigationProvider = navHostRouter
        override val contextProvider: () -> Context = {
            context
        }
    }

    // Keyed on the route event, so each new event navigates once, even to a route equal to the
    // last one, and not on every recomposition; a null route launches nothing.
    val event = action.uiRoute.collectAsState().value
    event.value?.let { route ->
        LaunchedEffect(event) {
            // Navigation is always performed on the main thread.
            withContext(Dispatchers.Main) {
                routeListener.navigate(route)
            }
        }
    }
}

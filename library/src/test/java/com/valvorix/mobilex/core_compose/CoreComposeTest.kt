/*
 * Tests the Compose listeners and helpers on a real ComponentActivity under Robolectric. Each test
 * composes content through show, then changes a state flow or Compose state from the test thread.
 * It then waits for idle or queries a node, so the change has been collected and recomposed before
 * the assertions run. The tests cover initial and later flow values, paging triggered by the end
 * coming into view, text resolution, and the dialog, route, loading and message listeners.
 */
package com.valvorix.mobilex.core_compose

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import com.valvorix.mobilex.core.RecordingRouter
import com.valvorix.mobilex.core_compose.ui.UIDialogListener
import com.valvorix.mobilex.core_compose.ui.UIRouteListener
import com.valvorix.mobilex.core_compose.ui.UiLoadingListener
import com.valvorix.mobilex.core_compose.ui.UiMessageListener
import com.valvorix.mobilex.ktx_core.RouteInfo
import com.valvorix.mobilex.ktx_core.UIDialogMessage
import com.valvorix.mobilex.ktx_core.UiText
import com.valvorix.mobilex.ktx_core.architecture.INotifier
import com.valvorix.mobilex.ktx_core.paging.PagingCollector
import com.valvorix.mobilex.ktx_core.ui.IUIDialogAction
import com.valvorix.mobilex.ktx_core.ui.IUILoadingAction
import com.valvorix.mobilex.ktx_core.ui.IUIMessageAction
import com.valvorix.mobilex.ktx_core.ui.IUIRouteAction
import com.valvorix.mobilex.ktx_core.ui.UIEvent
import com.valvorix.mobilex.ktx_core.ui.UIMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CoreComposeTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Returns the activity so that route tests can read which Activity it started; waiting for
     * idle lets the first composition settle before the test goes on.
     */
    private fun show(content: @Composable () -> Unit): Activity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        rule.waitForIdle()
        return activity
    }

    @Test
    fun collectLatestGetsInitialThenTheFlowsValues() {
        val flow = MutableStateFlow("first")
        val notifier = object : INotifier<String> {
            override val flow = flow
            override val initial = "initial"
        }
        val seen = mutableListOf<String>()
        show { notifier.CollectLatest { seen += it } }
        flow.value = "next"
        rule.waitForIdle()
        // distinct() ignores any value seen more than once, so only the order of first appearance
        // is checked: the initial value, then the flow's current value, then the update.
        assertEquals(listOf("initial", "first", "next"), seen.distinct())
    }

    @Test
    fun pagingLoadsOnceTheEndShows() {
        val list = LazyListState()
        val grid = LazyGridState()
        // One count per collect call, one for the list and one for the grid; reaching zero means
        // both asked for a page.
        val loaded = CountDownLatch(2)
        val pager = object : PagingCollector<Int> {
            override suspend fun loadNextPage() = loaded.countDown()
        }
        // 100 rows of text cannot fit in 100.dp, so neither list starts at its end.
        var count by mutableIntStateOf(100)
        // Collection starts only in a later composition, once both lists have already been laid
        // out with their items.
        var collecting by mutableStateOf(false)
        lateinit var scope: CoroutineScope
        show {
            // A scope bound to the composition, used below to run the suspending scrolls.
            scope = rememberCoroutineScope()
            Column {
                LazyColumn(Modifier.height(100.dp), list) { items(count) { Text("$it") } }
                LazyVerticalGrid(GridCells.Fixed(2), Modifier.height(100.dp), grid) { items(count) { Text("$it") } }
            }
            if (collecting) {
                pager.collect(list)
                pager.collect(grid)
            }
        }
        collecting = true
        rule.waitForIdle()
        assertFalse(list.isScrolledToTheEnd())
        assertFalse(grid.isScrolledToTheEnd())
        // Nothing loads while the end is out of view.
        assertEquals(2, loaded.count)
        scope.launch { list.scrollToItem(99); grid.scrollToItem(99) }
        rule.waitForIdle()
        assertTrue(list.isScrolledToTheEnd() && grid.isScrolledToTheEnd())
        // Waits up to five seconds for both collectors to ask for a page after the scroll.
        assertTrue(loaded.await(5, TimeUnit.SECONDS))
        // With no items left, both states still count as scrolled to the end.
        count = 0
        rule.waitForIdle()
        assertTrue(list.isScrolledToTheEnd() && grid.isScrolledToTheEnd())
    }

    @Test
    fun uiTextResolvesInComposition() {
        var texts = listOf<String>()
        // Under Robolectric the framework ok string resolves to "OK".
        show { texts = listOf(UiText.DynamicString("dyn").asComposableString(), UiText.StringResource(android.R.string.ok).asComposableString()) }
        assertEquals(listOf("dyn", "OK"), texts)
    }

    @Test
    fun dialogListenerComposesOnlyWithAMessage() {
        val dialog = MutableStateFlow<UIDialogMessage?>(null)
        show { UIDialogListener(object : IUIDialogAction { override val uiDialog = dialog }) { Text(it.title.asComposableString()) } }
        // While the message is null, the content lambda is not composed at all.
        rule.onNodeWithText("Title").assertDoesNotExist()
        dialog.value = UIDialogMessage(UiText.DynamicString("Title"), UiText.DynamicString("Body"))
        rule.onNodeWithText("Title").assertExists()
    }

    @Test
    fun routeListenerNavigatesEachRoute() {
        val route = MutableStateFlow(UIEvent<RouteInfo?>(null))
        val router = RecordingRouter()
        val activity = show { UIRouteListener(object : IUIRouteAction { override val uiRoute = route }, router) }
        assertEquals(emptyList<String>(), router.calls)
        // PopBack is sent twice in separate UIEvent wrappers, so both calls reach the router.
        for (next in listOf(RouteInfo.NextScreen("a", replaceScreen = true), RouteInfo.PopBack, RouteInfo.PopBack, RouteInfo.Intent(Activity::class.java))) {
            route.value = UIEvent(next)
            // Waiting after each value lets the listener handle it before the next value replaces
            // it in the state flow.
            rule.waitForIdle()
        }
        // The route sets only replaceScreen, so clearBackStack is false; the Intent route is never
        // passed to the router.
        assertEquals(listOf("a false true", "back", "back"), router.calls)
        assertEquals(Activity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun loadingListenerFollowsTheFlag() {
        val loading = MutableStateFlow(false)
        show { UiLoadingListener(object : IUILoadingAction { override val uiLoading = loading }) { Text("loading $it") } }
        rule.onNodeWithText("loading false").assertExists()
        loading.value = true
        // onNodeWithText syncs with the composition, so the new flag shows without an explicit
        // wait.
        rule.onNodeWithText("loading true").assertExists()
    }

    @Test
    fun messageListenerShowsToastsAndSnackbars() {
        val message = MutableStateFlow(UIEvent<UIMessage?>(null))
        val zIndex = mutableStateOf(1f)
        show { UiMessageListener(object : IUIMessageAction { override val uiMessage = message }, zIndex.value) }
        message.value = UIEvent(UIMessage.Toast(UiText.DynamicString("toast")))
        rule.waitForIdle()
        assertEquals("toast", ShadowToast.getTextOfLatestToast())
        // Changing a parameter recomposes the listener while the same message is still in the
        // flow.
        zIndex.value = 2f
        rule.waitForIdle()
        // The toast count stays at one, so recomposing does not show the same event again.
        assertEquals(1, ShadowToast.shownToastCount())
        message.value = UIEvent(UIMessage.SnackBar(UiText.DynamicString("snack")))
        rule.onNodeWithText("snack").assertExists()
    }
}

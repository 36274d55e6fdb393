/*
 * Tests the core layer under Robolectric: the main dispatcher runs on the main looper, text
 * arguments are substituted, and the route listener sends screen and back routes to a router while
 * starting an Activity for intent routes. RecordingRouter turns each call into a string so that a
 * test can compare the calls as a list.
 */
package com.valvorix.mobilex.core

import android.app.Activity
import android.content.Context
import android.os.Looper
import com.valvorix.mobilex.core.platform.KDispatchers
import com.valvorix.mobilex.core.routing.IRouter
import com.valvorix.mobilex.core.ui.IUiRouteListener
import com.valvorix.mobilex.ktx_core.RouteInfo
import com.valvorix.mobilex.ktx_core.action.components.UiText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Records what reaches it, as an app's navigation would act on it. */
class RecordingRouter : IRouter<String> {
    /**
     * Each navigate adds the screen, clearBackStack and replaceScreen joined by spaces; each back
     * adds "back".
     */
    val calls = mutableListOf<String>()
    override fun navigate(screen: String, clearBackStack: Boolean, replaceScreen: Boolean) {
        calls += "$screen $clearBackStack $replaceScreen"
    }
    override fun back() {
        calls += "back"
    }
}

@RunWith(RobolectricTestRunner::class)
class CoreTest {
    @Test
    fun mainDispatcherRunsOnTheMainLooper() {
        var looper: Looper? = null
        CoroutineScope(KDispatchers.main).launch { looper = Looper.myLooper() }
        // Idling the main looper runs anything the launch posted there, so looper is set before
        // the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper(), looper)
    }

    @Test
    fun uiTextSubstitutesEveryArg() {
        assertEquals("Hi Ann, 3 new", UiText("Hi {name}, {n} new", "{name}" to "Ann", "{n}" to "3").asString())
    }

    @Test
    fun routeListenerNavigates() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val router = RecordingRouter()
        val listener = object : IUiRouteListener {
            override val navigationProvider = router
            override val contextProvider: () -> Context = { activity }
        }
        listener.navigate(RouteInfo.NextScreen("a", clearBackStack = true))
        listener.navigate(RouteInfo.PopBack)
        listener.navigate(RouteInfo.Intent(Activity::class.java))
        // The Intent route leaves the router untouched; it shows up only as the Activity started
        // on the context.
        assertEquals(listOf("a true false", "back"), router.calls)
        assertEquals(Activity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}

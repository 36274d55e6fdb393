/*
 * Runs a small screen end to end: a model whose state is a loading flag, an Activity that shows
 * that flag and the model's messages, and a Robolectric test that sends one intent. The intent
 * turns the flag from true to false and posts a snackbar, both through flows that the Compose
 * listeners collect. The test then waits for idle and prints the node tree.
 */
package com.valvorix.mobilex.example

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import com.valvorix.mobilex.core_compose.ui.UiLoadingListener
import com.valvorix.mobilex.core_compose.ui.UiMessageListener
import com.valvorix.mobilex.ktx_core.UiText
import com.valvorix.mobilex.ktx_core.ui.IUILoadingAction
import com.valvorix.mobilex.ktx_core.ui.IUIMessageAction
import com.valvorix.mobilex.ktx_core.ui.UIEvent
import com.valvorix.mobilex.ktx_core.ui.UIMessage
import com.valvorix.mobilex.mvi.ContainerHost
import com.valvorix.mobilex.mvi.DefaultContainer
import com.valvorix.mobilex.mvi.intent
import com.valvorix.mobilex.mvi.reduce
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The screen model: its state is the loading flag; each intent is a text to show as a snackbar. */
class ExampleModel : ContainerHost<Boolean, Unit, String>, IUIMessageAction, IUILoadingAction {
    /**
     * Starts as true, so the screen shows the loading text until the first intent arrives.
     */
    override val container = DefaultContainer<Boolean, Unit>(true)
    /**
     * This is the container's own state flow, so every reduce changes what the loading listener
     * sees.
     */
    override val uiLoading = container.mutableStateFlow
    override val uiMessage = MutableStateFlow(UIEvent<UIMessage?>(null))

    override fun onIntent(intent: String) {
        reduce { false }
        // Each intent creates a new UIEvent, so sending the same text twice still reaches the
        // listener.
        uiMessage.value = UIEvent(UIMessage.SnackBar(UiText.DynamicString(intent)))
    }
}

class ExampleActivity : ComponentActivity() {
    val model = ExampleModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            UiLoadingListener(model) { Text(if (it) "Loading…" else "Ready") }
            UiMessageListener(model)
        }
    }
}

/** Starts the Activity under Robolectric, sends a message and prints what the screen shows. */
@RunWith(RobolectricTestRunner::class)
class MessageExample {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun run() {
        val activity = Robolectric.buildActivity(ExampleActivity::class.java).setup().get()
        activity.model.intent { "Hello from the screen model" }
        rule.waitForIdle()
        // Prints the unmerged tree, listing each node on its own rather than merged into its
        // parent.
        println(rule.onRoot(useUnmergedTree = true).printToString())
    }
}

/*
 * Checks that a resource-backed UiText gives the same substituted text both outside Compose,
 * through the activity, and inside composition.
 */
package com.valvorix.mobilex.uitext

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import dev.icerock.moko.resources.StringResource
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiTextTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun mokoResourceResolvesWithArgs() {
        // The framework ok string reads "OK", and the pair replaces "OK" with "Fine".
        val text = UiText(StringResource(android.R.string.ok), "OK" to "Fine")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        assertEquals("Fine", text.asString(activity))
        var composed = ""
        // Composing needs an idle wait before composed holds the result.
        activity.setContent { composed = text.asComposableString() }
        rule.waitForIdle()
        assertEquals("Fine", composed)
    }
}

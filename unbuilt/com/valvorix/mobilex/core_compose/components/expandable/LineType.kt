/*
 * Describes a line style that composes a solid line, a dashed line or nothing, with a color for
 * drawn styles.
 */
package com.valvorix.mobilex.core_compose.components.expandable

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal sealed interface LineType {

    data class Solid(val color: Color) : LineType

    data class Dashed(val color: Color) : LineType

    object None : LineType

    @Composable
    fun Create() {
        // Exhaustive over the sealed subtypes; None emits nothing.
        when (this) {
            is Dashed -> DashedLine(color = color)
            is Solid -> Line(color = color)
            is None -> {}
        }
    }
}

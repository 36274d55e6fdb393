/*
 * A text that is either given directly or named by a string resource id.
 */
package com.valvorix.mobilex.ktx_core

sealed interface UiText {
    class DynamicString(val value: String) : UiText
    class StringResource(val resId: Int) : UiText
}

/*
 * Holds a raw string and its key-value pairs, and asString hands both to withArgs only when text
 * is needed.
 */
package com.valvorix.mobilex.ktx_core.action.components

sealed interface UiText {
    fun asString(): String {
        return when (this) {
            is DynamicString -> withArgs(value, *args)
        }
    }

    companion object {
        /**
         * Lets callers write UiText(raw, pairs) without naming DynamicString.
         */
        operator fun invoke(raw: String, vararg args: Pair<String, String>): UiText {
            return DynamicString(raw, *args)
        }
    }

    class DynamicString(val value: String, vararg val args: Pair<String, String>) : UiText
}

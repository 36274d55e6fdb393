/*
 * Keeps a resource id and key-to-arg pairs; only asString needs a context, where the resource is
 * read and each key is replaced in turn.
 */
package com.valvorix.mobilex.uitext

import android.content.Context
import com.valvorix.mobilex.ktx_core.action.components.withArgs

/**
 * A string resource resolved late, through the context, with each key replaced by its arg.
 */
class UiText(val resId: Int, vararg val args: Pair<String, String>) {
    fun asString(context: Context): String = withArgs(context.getString(resId), *args)

    companion object {
        operator fun invoke(resId: Int, vararg args: Pair<String, String>): UiText = UiText(resId, *args)
    }
}

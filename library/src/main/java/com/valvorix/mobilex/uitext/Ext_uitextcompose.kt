/*
 * Resolves a UiText inside composition by passing the composition's current LocalContext to
 * asString.
 */
package com.valvorix.mobilex.uitext

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun UiText.asComposableString(): String {
    val context = LocalContext.current
    return asString(context)
}

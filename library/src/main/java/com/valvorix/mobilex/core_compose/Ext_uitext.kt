/*
 * Resolves a UiText into a plain String during composition.
 */
package com.valvorix.mobilex.core_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valvorix.mobilex.ktx_core.UiText

/**
 * Must be Composable because stringResource reads the current composition's resources.
 */
@Composable
fun UiText.asComposableString(): String {
    return when (this) {
        is UiText.DynamicString -> value
        is UiText.StringResource -> stringResource(resId)
    }
}

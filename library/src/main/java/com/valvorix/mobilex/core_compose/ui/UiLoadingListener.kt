/*
 * Collects the action's uiLoading state flow and passes its current value to content, so content
 * recomposes whenever loading changes.
 */
package com.valvorix.mobilex.core_compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.valvorix.mobilex.ktx_core.ui.IUILoadingAction

@Composable
fun UiLoadingListener(action: IUILoadingAction, content: @Composable (isLoading: Boolean) -> Unit) {
    val isLoading by action.uiLoading.collectAsState()
    content(isLoading)
}

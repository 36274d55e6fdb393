/*
 * Shows dialog content only while the action's dialog state holds a message.
 */
package com.valvorix.mobilex.core_compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.valvorix.mobilex.ktx_core.UIDialogMessage
import com.valvorix.mobilex.ktx_core.ui.IUIDialogAction

@Composable
fun UIDialogListener(action: IUIDialogAction, content: @Composable (UIDialogMessage) -> Unit) {
    val message = action.uiDialog.collectAsState().value
    // A null message renders nothing, so clearing the state hides the dialog.
    if (message != null) {
        content(message)
    }
}

/*
 * A message to show, either as a snackbar or as a toast.
 */
package com.valvorix.mobilex.ktx_core.ui

import com.valvorix.mobilex.ktx_core.UiText

sealed interface UIMessage {
    class SnackBar(val uiText: UiText) : UIMessage
    class Toast(val uiText: UiText) : UIMessage
}

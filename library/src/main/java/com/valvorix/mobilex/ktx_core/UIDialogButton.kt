/*
 * Dialog button: a label plus a click action that defaults to doing nothing.
 */
package com.valvorix.mobilex.ktx_core

class UIDialogButton(
    val text: UiText,
    val onClick: () -> Unit = {},
)

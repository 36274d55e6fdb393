/*
 * Holds a dialog's title, body and buttons; the buttons default to none.
 */
package com.valvorix.mobilex.ktx_core

class UIDialogMessage(
    val title: UiText,
    val message: UiText,
    val buttons: List<UIDialogButton> = emptyList(),
)

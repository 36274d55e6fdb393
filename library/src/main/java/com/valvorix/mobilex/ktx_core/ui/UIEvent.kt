package com.valvorix.mobilex.ktx_core.ui

/**
 * Not a data class: each instance is a new StateFlow value, so the same value can be sent twice.
 */
class UIEvent<T>(val value: T)

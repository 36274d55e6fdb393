/*
 * Keeps state in a flow; updateState rewrites it only when the current value is a K, otherwise
 * does nothing.
 */
package com.valvorix.mobilex.ktx_core

import kotlinx.coroutines.flow.MutableStateFlow

abstract class State<T> {
    abstract val flow: MutableStateFlow<T>

    inline fun <reified K : T> updateState(block: (K) -> K) {
        (flow.value as? K)?.let { child ->
            flow.value = block(child)
        }
    }
}

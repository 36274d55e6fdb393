/*
 * Lets composable code read an INotifier's latest value, recomposing whenever its flow emits.
 */
package com.valvorix.mobilex.core_compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.valvorix.mobilex.ktx_core.architecture.INotifier

@Composable
fun <T> INotifier<T>.CollectLatest(block: (T) -> Unit) {
    // Passes initial until the flow first emits, then each newer value on recomposition.
    block(flow.collectAsState(initial).value)
}

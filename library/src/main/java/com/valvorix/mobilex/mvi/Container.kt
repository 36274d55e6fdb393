/*
 * Declares the contract that pairs a mutable state flow with a side-effect stream fed through
 * send.
 */
package com.valvorix.mobilex.mvi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface Container<STATE, SIDE_EFFECT> {
    val mutableStateFlow: MutableStateFlow<STATE>
    val sideEffectFlow: Flow<SIDE_EFFECT>
    suspend fun send(effect: SIDE_EFFECT)
}

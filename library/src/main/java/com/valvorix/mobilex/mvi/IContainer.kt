package com.valvorix.mobilex.mvi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base interface for containers holding [STATE] and emitting [SIDE_EFFECT]
 */
interface IContainer<STATE : Any, SIDE_EFFECT : Any> {
    /**
     * Flow of [STATE]
     */
    val mutableStateFlow: MutableStateFlow<STATE>

    /**
     * Flow of [SIDE_EFFECT]
     */
    val sideEffectFlow: Flow<SIDE_EFFECT>

    /**
     * Sends new [SIDE_EFFECT]
     */
    suspend fun send(effect: SIDE_EFFECT)
}

/*
 * Holds state in a flow seeded with the initial state and delivers side effects through a channel.
 */
package com.valvorix.mobilex.mvi

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class DefaultContainer<STATE : Any, SIDE_EFFECT>(
    initialState: STATE
) : Container<STATE, SIDE_EFFECT> {
    override val mutableStateFlow: MutableStateFlow<STATE> = MutableStateFlow(initialState)
    /**
     * The default channel has no buffer, so send suspends until a collector of sideEffectFlow
     * takes the effect, and each effect reaches only one collector.
     */
    private val _sideEffectChannel = Channel<SIDE_EFFECT>()
    override val sideEffectFlow: Flow<SIDE_EFFECT> = _sideEffectChannel.receiveAsFlow()
    override suspend fun send(effect: SIDE_EFFECT) {
        _sideEffectChannel.send(effect)
    }
}

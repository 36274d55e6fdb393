/*
 * Lets an intent handler reach its container and emit side effects through it.
 */
package com.valvorix.mobilex.mvi

interface ContainerHost<STATE, SIDE_EFFECT, INTENT> {
    val container: Container<STATE, SIDE_EFFECT>
    suspend fun SIDE_EFFECT.sendSideEffect() = container.send(this)
    fun onIntent(intent: INTENT)
}

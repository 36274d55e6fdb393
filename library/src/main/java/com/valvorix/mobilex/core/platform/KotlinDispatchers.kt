/*
 * Names four coroutine dispatchers as an interface, so code can receive them and implementations
 * can supply others.
 */
package com.valvorix.mobilex.core.platform

import kotlinx.coroutines.CoroutineDispatcher

interface KotlinDispatchers {
    val main: CoroutineDispatcher
    val IO: CoroutineDispatcher
    val default: CoroutineDispatcher
    val unconfined: CoroutineDispatcher
}

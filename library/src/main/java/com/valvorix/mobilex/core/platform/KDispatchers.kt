/*
 * Exposes the standard kotlinx.coroutines dispatchers through the KotlinDispatchers interface as
 * one shared object.
 */
package com.valvorix.mobilex.core.platform

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object KDispatchers : KotlinDispatchers {
    /**
     * Using this dispatcher requires a main-thread implementation, such as the Android one, on the
     * classpath.
     */
    override val main: CoroutineDispatcher = Dispatchers.Main
    override val IO: CoroutineDispatcher = Dispatchers.IO
    override val default: CoroutineDispatcher = Dispatchers.Default
    override val unconfined: CoroutineDispatcher = Dispatchers.Unconfined
}

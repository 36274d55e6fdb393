/*
 * Pairs a flow of values with the value to use before the flow emits.
 */
package com.valvorix.mobilex.ktx_core.architecture

import kotlinx.coroutines.flow.Flow

interface INotifier<T> {
    val flow: Flow<T>
    val initial: T
}

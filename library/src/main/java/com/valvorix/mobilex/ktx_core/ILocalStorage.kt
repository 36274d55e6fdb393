/*
 * Holds a value of type T in a subclass-supplied flow, with subclasses also defining key, default,
 * loading and clearing.
 */
package com.valvorix.mobilex.ktx_core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class ILocalStorage<T> {
    abstract val key: String
    abstract val default: T
    protected abstract val _mutableStateFlow: MutableStateFlow<T>
    /**
     * Typed as read-only, so callers change the value through setValue.
     */
    val stateFlow: StateFlow<T> get() = _mutableStateFlow
    open fun setValue(it: T) {
        _mutableStateFlow.value = it
    }
    abstract fun clear()
    abstract fun loadValue(): T
}

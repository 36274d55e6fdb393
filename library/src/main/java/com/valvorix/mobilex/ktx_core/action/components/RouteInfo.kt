/*
 * Sealed route steps: two carry a screen of any type, and PopBack carries none.
 */
package com.valvorix.mobilex.ktx_core.action.components

sealed interface RouteInfo {
    class NextScreen<T>(val screen: T) : RouteInfo
    class ReplaceScreen<T>(val screen: T) : RouteInfo
    object PopBack : RouteInfo
}

/*
 * Navigation requests: show a screen of any type, go back, or open a destination given by class.
 */
package com.valvorix.mobilex.ktx_core

sealed interface RouteInfo {
    class NextScreen<T>(
        val screen: T,
        val clearBackStack: Boolean = false,
        val replaceScreen: Boolean = false
    ) : RouteInfo

    object PopBack : RouteInfo
    class Intent<T>(val clazz: Class<T>) : RouteInfo
}

/*
 * Lets shared code move between screens of type T without knowing how the app navigates.
 */
package com.valvorix.mobilex.core.routing

interface IRouter<T> {
    fun navigate(screen: T, clearBackStack: Boolean, replaceScreen: Boolean)
    fun back()
}

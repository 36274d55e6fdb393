/*
 * Turns a RouteInfo into an action: screen and back routes go to the router, while an Intent route
 * starts an Activity of the given class from the context provider.
 */
package com.valvorix.mobilex.core.ui

import android.content.Context
import android.content.Intent
import com.valvorix.mobilex.core.routing.IRouter
import com.valvorix.mobilex.ktx_core.RouteInfo

interface IUiRouteListener {
    val navigationProvider: IRouter<*>
    val contextProvider: () -> Context

    @Suppress("UNCHECKED_CAST")
    fun navigate(route: RouteInfo) {
        // The cast is unchecked, so the route's screen must be of the type the router takes.
        val router = navigationProvider as IRouter<Any?>
        when (route) {
            is RouteInfo.NextScreen<*> -> router.navigate(route.screen, route.clearBackStack, route.replaceScreen)
            is RouteInfo.PopBack -> router.back()
            is RouteInfo.Intent<*> -> contextProvider().let { it.startActivity(Intent(it, route.clazz)) }
        }
    }
}

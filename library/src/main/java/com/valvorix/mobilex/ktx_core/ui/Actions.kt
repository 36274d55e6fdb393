/*
 * Each interface exposes one state flow that a screen model publishes for the UI: the loading
 * flag, a dialog, a route or a message; routes and messages are wrapped in UIEvent.
 */
package com.valvorix.mobilex.ktx_core.ui

import com.valvorix.mobilex.ktx_core.RouteInfo
import com.valvorix.mobilex.ktx_core.UIDialogMessage
import kotlinx.coroutines.flow.StateFlow

interface IUILoadingAction {
    val uiLoading: StateFlow<Boolean>
}

interface IUIDialogAction {
    val uiDialog: StateFlow<UIDialogMessage?>
}

interface IUIRouteAction {
    val uiRoute: StateFlow<UIEvent<RouteInfo?>>
}

interface IUIMessageAction {
    val uiMessage: StateFlow<UIEvent<UIMessage?>>
}

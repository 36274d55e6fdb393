/*
 * Shows the messages that an IUIMessageAction emits. The action's uiMessage state is collected: a
 * SnackBar entry is queued on a remembered SnackbarHostState, and a Toast entry is shown through
 * the current Context. Each message's text is resolved during composition with asComposableString.
 * The effects are keyed on the whole event, so each new event shows its message once. A
 * full-screen transparent Box, padded for the keyboard and system bars, hosts the snackbars at the
 * bottom centre, drawn over siblings that have a lower z-index.
 */
package com.valvorix.mobilex.core_compose.ui

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.zIndex
import com.valvorix.mobilex.core_compose.asComposableString
import com.valvorix.mobilex.ktx_core.ui.IUIMessageAction
import com.valvorix.mobilex.ktx_core.ui.UIMessage
import kotlinx.coroutines.launch

@Composable
fun UiMessageListener(action: IUIMessageAction, snackbarZIndex: Float = Float.MAX_VALUE) {
    val scope = rememberCoroutineScope()
    // This is remembered so the queue of pending snackbars survives recomposition. The
    // SnackbarHost below reads the same state object.
    val snackbarHostState = remember { SnackbarHostState() }
    val event by action.uiMessage.collectAsState()
    // A null value means there is no message to show, and only the Box and its host are emitted.
    event.value
        ?.apply {
            when (this) {
                is UIMessage.SnackBar -> {
                    val text = uiText.asComposableString()
                    // Shown once per message event, not on each recomposition. showSnackbar
                    // suspends until dismissed, so it runs in the composition's scope and is
                    // cancelled when this leaves composition.
                    LaunchedEffect(event) { scope.launch { snackbarHostState.showSnackbar(text) } }
                }

                is UIMessage.Toast -> {
                    // LocalContext is read here because composition locals are only readable
                    // during composition; the toast is shown once per message event.
                    val context = LocalContext.current
                    val text = uiText.asComposableString()
                    LaunchedEffect(event) { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
                }
            }
        }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .systemBarsPadding()
            .background(Color.Transparent)
            .zIndex(snackbarZIndex),
        contentAlignment = Alignment.BottomCenter
    ) {
        SnackbarHost(hostState = snackbarHostState)
    }
}

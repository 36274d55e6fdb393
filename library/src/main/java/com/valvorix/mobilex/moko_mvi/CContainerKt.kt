/*
 * An extension that wraps the receiver Container in a new CContainer; JvmName sets the Java facade
 * class name.
 */
@file:JvmName("CContainerKt")

package com.valvorix.mobilex.moko_mvi

import com.valvorix.mobilex.mvi.Container

fun <STATE, SIDE_EFFECT> Container<STATE, SIDE_EFFECT>.cContainer() = CContainer(this)

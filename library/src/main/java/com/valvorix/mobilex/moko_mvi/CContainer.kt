/*
 * An open class that forwards every Container member to the wrapped container through Kotlin
 * delegation.
 */
package com.valvorix.mobilex.moko_mvi

import com.valvorix.mobilex.mvi.Container

open class CContainer<STATE, SIDE_EFFECT>(
    private val container: Container<STATE, SIDE_EFFECT>,
) : Container<STATE, SIDE_EFFECT> by container

/*
 * Holds three composable lambdas for the multi-select dialog as single shared instances, each
 * built once with a fixed key and change tracking off, so every use gets the same object.
 */
package com.valvorix.mobilex.core_compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambda instances kept as singletons for DialogMultiSelect
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$DialogMultiSelectKt` {

    /**
     * Cast to the composer-and-flags shape of a composable with no parameters.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -176323170,
        false,
        `ComposableSingletons$DialogMultiSelectKt$1`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    /**
     * Kept uncast as a three-argument function, taking one value besides composer and flags.
     */
    internal val lambda_2: Function3<*, *, *, *> = composableLambdaInstance(
        -1295500133,
        false,
        `ComposableSingletons$DialogMultiSelectKt$2`.INSTANCE
    )

    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1550376097,
        false,
        `ComposableSingletons$DialogMultiSelectKt$3`.INSTANCE
    ) as Function2<Composer, Int, Unit>
}

package com.valvorix.mobilex.ktx_core

/**
 * [withGenericAttempt] executes [block] [maxAmount] [Int] times
 * if it returns null, block will be recalled again until it reaches [maxAmount]
 * @return block [T] result or null
 */
suspend fun <T> withGenericAttempt(maxAmount: Int, block: suspend () -> T?): T? {
    var attemptsLeft = maxAmount
    // The first call is not counted, so maxAmount 3 allows up to 4 calls; maxAmount 0 gives
    // exactly one.
    var result = block()
    while (result == null && attemptsLeft > 0) {
        result = block()
        attemptsLeft--
    }
    return result
}

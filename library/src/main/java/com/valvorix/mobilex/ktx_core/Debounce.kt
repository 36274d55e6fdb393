package com.valvorix.mobilex.ktx_core

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * [Debounce] class prevents block to execute each [millis] [Long] ms
 * It uses [currentTimeMillis] to get device's current time to check if [launch] was called last time after
 */
@Deprecated("Does this class violate something?")
class Debounce(private val millis: Long) {
    private var startedAt = 0L
    internal var job: Job? = null

    private fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
    suspend fun launch(block: () -> Unit) {
        if (job?.isActive == true) return
        // Calls within [millis] of the last accepted start are dropped, not queued; the window
        // counts from start time, not from when the block finishes.
        if (currentTimeMillis() - startedAt < millis) return
        startedAt = currentTimeMillis()
        job = coroutineScope {
            launch(coroutineContext) {
                block()
                job = null
            }
        }
    }
}

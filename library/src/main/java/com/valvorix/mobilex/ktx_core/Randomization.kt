package com.valvorix.mobilex.ktx_core

import java.util.UUID
import kotlin.random.Random

object Randomization {
    /**
     * Creates list of type [T]
     * @return list with [size] [Int] entities of [T] based on [builder]
     */
    fun <T> ofList(size: Int = 10, builder: () -> T): List<T> = (0 until size).map { builder() }

    /**
     * Randomize type [T]
     * @return random entity of [T]
     */
    inline fun <reified T : Any> randomize(): T {
        return randomize(T::class.java)
    }

    /**
     * Randomize type [T] based on [clazz]
     * @return random entity of [T]
     */
    fun <T : Any> randomize(clazz: Class<T>): T {
        // Any other class throws; the result is cast unchecked to T.
        return when (clazz) {
            // Reified Int resolves to the boxed class, so both forms are matched; results are in 0
            // until Int.MAX_VALUE.
            Int::class.javaObjectType, Int::class.java -> Random.nextInt(Int.MAX_VALUE)
            // Drawn from the Int range, so never above Int.MAX_VALUE.
            Long::class.javaObjectType, Long::class.java -> Random.nextInt(Int.MAX_VALUE).toLong()
            String::class.java -> UUID.randomUUID().toString()
            Double::class.javaObjectType, Double::class.java -> Random.nextDouble(Double.MAX_VALUE)
            Float::class.javaObjectType, Float::class.java -> Random.nextDouble(Float.MAX_VALUE.toDouble()).toFloat()
            // The first character of a UUID string is a lowercase hex digit.
            Char::class.javaObjectType, Char::class.java -> UUID.randomUUID().toString()[0]
            Boolean::class.javaObjectType, Boolean::class.java -> Random.nextBoolean()
            else -> throw Exception("Unknown type $clazz")
        } as T
    }
}

package com.valvorix.mobilex.ktx_core

inline fun <reified T : Enum<T>> valueOfOrNull(type: String): T? {
    return try {
        enumValueOf<T>(type)
    } catch (t: Throwable) {
        null
    }
}

inline fun <reified T : Enum<T>> T.addIndex(offset: Int): T {
    val values = enumValues<T>()
    var res = ordinal + offset
    // Wraps below zero from the end; with 3 values, prev() of the first gives the third.
    if (res <= -1) res = res % values.size + values.size
    return values[res % values.size]
}

inline fun <reified T : Enum<T>> T.next() = addIndex(1)
inline fun <reified T : Enum<T>> T.prev() = addIndex(-1)

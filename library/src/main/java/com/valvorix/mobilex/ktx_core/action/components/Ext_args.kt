package com.valvorix.mobilex.ktx_core.action.components

/**
 * Replaces each key in value with its arg.
 */
fun withArgs(value: String, vararg args: Pair<String, String>): String =
    args.fold(value) { text, (key, arg) -> text.replace(key, arg) }

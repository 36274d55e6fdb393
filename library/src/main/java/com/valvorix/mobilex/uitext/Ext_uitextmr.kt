/*
 * Lets a UiText be built from a moko StringResource by forwarding its resourceId and argument
 * pairs.
 */
package com.valvorix.mobilex.uitext

import dev.icerock.moko.resources.StringResource

@Suppress("unused")
operator fun UiText.Companion.invoke(resource: StringResource, vararg args: Pair<String, String>): UiText {
    // The spread operator passes the pairs on as separate vararg elements.
    return this(resource.resourceId, *args)
}

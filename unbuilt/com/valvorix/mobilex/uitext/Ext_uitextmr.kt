/*
 * Lets UiText be built from a moko-resources StringResource by forwarding its key, bundle name and
 * class loader.
 */
package com.valvorix.mobilex.uitext

import dev.icerock.moko.resources.StringResource

/**
 * The argument pairs are spread, so each one is passed on as a separate vararg element.
 */
operator fun UiText.Companion.invoke(resource: StringResource, vararg args: Pair<String, String>): UiText = UiText.invoke(
    key = resource.key,
    bundle = resource.bundleName,
    resourcesClassLoader = resource.resourcesClassLoader,
    args = *args,
)

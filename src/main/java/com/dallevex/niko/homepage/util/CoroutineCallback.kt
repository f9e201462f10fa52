/*
 * Mutable holder pairing a suspend block with an error handler, both no-ops by default.
 */
package com.dallevex.niko.homepage.util

data class CoroutineCallback(var block: suspend () -> Unit = {},
                             var onError: (Throwable) -> Unit = {})

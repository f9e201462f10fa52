/*
 * Adds an infix launcher to CoroutineScope that takes a builder lambda to fill in a
 * CoroutineCallback, then launches the block, with an exception handler that forwards uncaught
 * throwables to onError.
 */
package com.dallevex.niko.homepage.util

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// 启动协程执行block，未捕获的异常交给onError处理
infix fun CoroutineScope.safeLaunch(init: CoroutineCallback.() -> Unit): Job {
    val callback = CoroutineCallback()
    // The builder runs before launch, so block and onError are both set before the coroutine
    // starts.
    init(callback)
    val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        callback.onError(throwable)
    }
    return this.launch(coroutineExceptionHandler + GlobalScope.coroutineContext) {
        callback.block()
    }
}

/*
 * Suspends the caller until an Operation's result future completes, returning the value at once
 * when it is already done and otherwise resuming from a listener run directly on the completing
 * thread. Failures are rethrown as their underlying cause.
 */
@file:JvmName("OperationAwait")

package androidx.work

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend inline fun Operation.await(): Operation.State.SUCCESS {
    val future = result
    if (future.isDone) {
        return try {
            future.get()
        } catch (e: ExecutionException) {
            throw e.cause ?: e
        }
    }
    return suspendCancellableCoroutine { continuation ->
        future.addListener(Runnable {
            try {
                continuation.resume(future.get())
            } catch (throwable: Throwable) {
                val cause = throwable.cause ?: throwable
                // A cancelled future cancels the coroutine instead of resuming it with an error,
                // so the caller sees cancellation.
                if (throwable is CancellationException) {
                    continuation.cancel(cause)
                } else {
                    continuation.resumeWithException(cause)
                }
            }
        }, DirectExecutor.INSTANCE)
    }
}

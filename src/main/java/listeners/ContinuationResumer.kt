/*
 * Whichever comes first, a report or cancellation of the waiting call, runs cleanup. The
 * AtomicBoolean lets only the first resume through, so a second report is dropped, even one from
 * another thread.
 */
package listeners

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes a waiting call once. cleanup runs before the resume, and also when the waiting call is
 * cancelled, so no listener stays registered either way.
 */
class ContinuationResumer(
    private val continuation: CancellableContinuation<Any?>,
    private val cleanup: () -> Unit,
) {
    private val resumed = AtomicBoolean()

    init {
        continuation.invokeOnCancellation { cleanup() }
    }

    fun resume(value: Any?) {
        if (resumed.compareAndSet(false, true)) {
            cleanup()
            continuation.resume(value)
        }
    }
}

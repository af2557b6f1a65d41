package work

import kotlinx.coroutines.Deferred

/** Work already started, whose result can be awaited. */
class PendingWork(private val deferred: Deferred<Any?>) {
    /** Suspends until the work completes; returns its result or throws its failure. */
    suspend fun await(): Any? = deferred.await()
}

/*
 * Picks one of five suspend operations on target by caseIndex: a module query or command on the IO
 * dispatcher, waiting on a purchase-error or subscription-billing-issue listener, or awaiting
 * PendingWork. The two listener cases register a listener on the module and pass a
 * ContinuationResumer a callback that removes that listener again.
 */
package app.iap.coroutines

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import listeners.AwaitingPurchaseErrorListener
import listeners.AwaitingSubscriptionBillingIssueListener
import listeners.ContinuationResumer
import work.PendingWork

class OpenIapSuspendLambda(
    private val target: Any,
    private val caseIndex: Int,
) : suspend () -> Any? {
    /**
     * Target is cast separately in each case, so a caseIndex paired with a target of the wrong
     * type fails with ClassCastException.
     */
    override suspend fun invoke(): Any? =
        when (caseIndex) {
            0 -> withContext(Dispatchers.IO, ModuleIoQuery(target as OpenIapModule))

            1 -> {
                val module = target as OpenIapModule
                // Bound reference to the module's remover, shared by the listener and by the
                // resumer's cleanup callback.
                val removeListener = module::removePurchaseErrorListener
                suspendCancellableCoroutine<Any?> { continuation ->
                    val resumerRef = Ref.ObjectRef<ContinuationResumer>()
                    val listener = AwaitingPurchaseErrorListener(removeListener, resumerRef)
                    resumerRef.element = ContinuationResumer(continuation) { removeListener(listener) }
                    module.purchaseErrorListeners.add(listener)
                    // If the continuation is already done, the listener must not stay registered.
                    if (continuation.isCompleted) {
                        removeListener(listener)
                    }
                }
            }

            2 -> {
                // Whatever the command returns is discarded, so this case always yields Unit.
                withContext(Dispatchers.IO, ModuleIoCommand(target as OpenIapModule))
                Unit
            }

            3 -> {
                val module = target as OpenIapModule
                // Same registration pattern as case 1, applied to the subscription billing issue
                // listener list.
                val removeListener = module::removeSubscriptionBillingIssueListener
                suspendCancellableCoroutine<Any?> { continuation ->
                    val resumerRef = Ref.ObjectRef<ContinuationResumer>()
                    val listener = AwaitingSubscriptionBillingIssueListener(removeListener, resumerRef)
                    resumerRef.element = ContinuationResumer(continuation) { removeListener(listener) }
                    module.subscriptionBillingIssueListeners.add(listener)
                    // If the continuation is already done, the listener must not stay registered.
                    if (continuation.isCompleted) {
                        removeListener(listener)
                    }
                }
            }

            else -> (target as PendingWork).await()
        }
}

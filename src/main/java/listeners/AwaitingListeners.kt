/*
 * One-shot listeners. On the first report each one unregisters itself through the given remove
 * function, then passes the report to the resumer held in the shared Ref. The Ref lets a listener
 * exist before its resumer does, but element must be set before any report arrives, or the call
 * fails on null.
 */
package listeners

import app.iap.coroutines.Purchase
import app.iap.coroutines.PurchaseError
import app.iap.coroutines.PurchaseErrorListener
import app.iap.coroutines.SubscriptionBillingIssueListener
import kotlin.jvm.internal.Ref

// Listeners that wait for one report: each removes itself, then resumes the waiting call.

class AwaitingPurchaseErrorListener(
    private val removeListener: (PurchaseErrorListener) -> Unit,
    private val resumerRef: Ref.ObjectRef<ContinuationResumer>,
) : PurchaseErrorListener {
    override fun invoke(error: PurchaseError) {
        removeListener(this)
        resumerRef.element.resume(error)
    }
}

class AwaitingSubscriptionBillingIssueListener(
    private val removeListener: (SubscriptionBillingIssueListener) -> Unit,
    private val resumerRef: Ref.ObjectRef<ContinuationResumer>,
) : SubscriptionBillingIssueListener {
    override fun invoke(purchase: Purchase) {
        removeListener(this)
        resumerRef.element.resume(purchase)
    }
}

/*
 * Sits between callers and a Store so that failures reach listeners as well as the caller. A
 * refused purchase is caught, given to every purchase error listener, then returned. Every owned
 * subscription whose payment failed is given to every billing issue listener before the owned list
 * is returned. Listeners hear only what happens while they are registered, so one added later
 * misses earlier reports.
 */
package app.iap.coroutines

import iap.ErrorCode
import java.util.concurrent.CopyOnWriteArraySet

typealias PurchaseErrorListener = (PurchaseError) -> Unit
typealias SubscriptionBillingIssueListener = (Purchase) -> Unit

/** A purchase that the user owns or has just paid for. */
data class Purchase(val productId: String, val isSubscription: Boolean, val paymentFailed: Boolean)

/** What the store reports when it refuses a purchase. */
class PurchaseError(val code: ErrorCode, message: String) : Exception(message)

/** The purchase request. */
data class ActionInput(val productId: String)

/** The in-app purchase module: asks the store, and tells its listeners what went wrong. */
class OpenIapModule(private val store: Store) {
    /** The app store's billing service. */
    interface Store {
        fun ownedPurchases(): List<Purchase>

        /** Buys the product and returns the paid purchase, or throws the store's refusal. */
        fun buy(productId: String): Purchase

        fun endConnection()
    }

    // Iteration runs over a snapshot, so a listener may remove itself while it is called.
    val purchaseErrorListeners: MutableSet<PurchaseErrorListener> = CopyOnWriteArraySet()
    val subscriptionBillingIssueListeners: MutableSet<SubscriptionBillingIssueListener> = CopyOnWriteArraySet()

    fun removePurchaseErrorListener(listener: PurchaseErrorListener) {
        purchaseErrorListeners.remove(listener)
    }

    fun removeSubscriptionBillingIssueListener(listener: SubscriptionBillingIssueListener) {
        subscriptionBillingIssueListeners.remove(listener)
    }

    /** The paid purchase, or the store's refusal, which every purchase error listener is given too. */
    fun requestPurchase(input: ActionInput): Any =
        try {
            store.buy(input.productId)
        } catch (error: PurchaseError) {
            // Listeners run on the calling thread, in the order they were added, before
            // requestPurchase returns. If one throws, the rest are skipped and its exception
            // leaves requestPurchase instead of the error.
            purchaseErrorListeners.forEach { it(error) }
            error
        }

    /** What the user owns; each subscription whose payment failed goes to the billing issue listeners. */
    fun getAvailablePurchases(): List<Purchase> {
        val owned = store.ownedPurchases()
        // Nothing remembers earlier reports, so each call reports again every subscription that
        // still has both flags set.
        for (purchase in owned.filter { it.isSubscription && it.paymentFailed }) {
            subscriptionBillingIssueListeners.forEach { it(purchase) }
        }
        return owned
    }

    fun endConnection() {
        store.endConnection()
    }
}

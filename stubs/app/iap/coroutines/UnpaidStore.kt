package app.iap.coroutines

import iap.ErrorCode

/**
 * Stand-in for the app store's billing service, which is not rebuilt here. It answers unpaid: it
 * owns nothing and refuses every purchase with ErrorCode.BillingUnavailable. Only a test's own
 * call to own() gives it an owned purchase.
 */
class UnpaidStore : OpenIapModule.Store {
    private val owned = mutableListOf<Purchase>()
    var connectionEnded = false
        private set

    fun own(purchase: Purchase) {
        owned += purchase
    }

    override fun ownedPurchases(): List<Purchase> = owned.toList()

    override fun buy(productId: String): Purchase =
        throw PurchaseError(ErrorCode.BillingUnavailable, "Billing is unavailable: $productId was not bought")

    override fun endConnection() {
        connectionEnded = true
    }
}

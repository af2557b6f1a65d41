/*
 * Each class turns one OpenIapModule call into a suspend function of a CoroutineScope. The scope
 * is ignored, and the module's result is returned as it is.
 */
package app.iap.coroutines

import kotlinx.coroutines.CoroutineScope

// The blocks that withContext runs. An extension function type can't be a supertype, so each
// takes the scope as a plain parameter.

class ScopeActionBlock(
    private val module: OpenIapModule,
    private val input: ActionInput,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The result is either the paid Purchase or the caught PurchaseError; a refusal is never
     * thrown from here.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = module.requestPurchase(input)
}

class ModuleIoQuery(
    private val module: OpenIapModule,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = module.getAvailablePurchases()
}

class ModuleIoCommand(
    private val module: OpenIapModule,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = module.endConnection()
}

/*
 * Runs a ScopeActionBlock for the module and input on the IO dispatcher, returning its result.
 */
package app.iap.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenIapScopeAction(
    private val module: OpenIapModule,
) : suspend (ActionInput) -> Any? {
    override suspend fun invoke(input: ActionInput): Any? =
        withContext(Dispatchers.IO, ScopeActionBlock(module, input))
}

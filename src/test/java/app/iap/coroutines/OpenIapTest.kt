/*
 * Drives OpenIapModule through OpenIapScopeAction and OpenIapSuspendLambda against an UnpaidStore,
 * to which a test adds owned purchases with own(). As the tests use it, the integer given to
 * OpenIapSuspendLambda picks the operation: 0 lists owned purchases, 1 waits for the next purchase
 * error, 2 ends the connection, 3 waits for a subscription whose payment failed, and 4 awaits the
 * PendingWork passed in place of the module. The waiting operations add a listener to the module's
 * lists and must remove it once they resume or are cancelled, which the tests check by counting
 * the lists.
 */
package app.iap.coroutines

import iap.ErrorCode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import work.PendingWork

class OpenIapTest {
    /**
     * JUnit builds a new test instance for each test method, so every test starts with an empty
     * store and a module with no listeners.
     */
    private val store = UnpaidStore()
    private val module = OpenIapModule(store)

    @Test
    fun requestPurchaseOnTheUnpaidStoreReturnsItsRefusal() = runBlocking {
        // The store's buy throws PurchaseError, and the action is expected to return that error as
        // its result rather than let it propagate, hence the cast.
        val result = OpenIapScopeAction(module)(ActionInput("premium")) as PurchaseError
        assertEquals(ErrorCode.BillingUnavailable, result.code)
    }

    @Test
    fun availablePurchasesAreWhatTheStoreOwns() = runBlocking {
        assertEquals(emptyList<Purchase>(), OpenIapSuspendLambda(module, 0)())
        val owned = Purchase("coins", isSubscription = false, paymentFailed = false)
        store.own(owned)
        assertEquals(listOf(owned), OpenIapSuspendLambda(module, 0)())
    }

    @Test
    fun awaitingCallGetsTheNextPurchaseErrorAndLeavesNoListener() = runBlocking {
        // runBlocking runs everything on one thread, so yield is what lets the async block run
        // until it suspends; without it the listener would not be registered yet and the size
        // check would see 0.
        val waiting = async { OpenIapSuspendLambda(module, 1)() }
        yield()
        assertEquals(1, module.purchaseErrorListeners.size)
        // The refused purchase is the event the waiting call resumes with, and assertSame proves
        // it receives that same instance.
        val error = OpenIapScopeAction(module)(ActionInput("premium"))
        assertSame(error, waiting.await())
        assertTrue(module.purchaseErrorListeners.isEmpty())
    }

    @Test
    fun endConnectionEndsTheStoreConnection() = runBlocking {
        assertEquals(Unit, OpenIapSuspendLambda(module, 2)())
        assertTrue(store.connectionEnded)
    }

    @Test
    fun awaitingCallGetsOnlyASubscriptionWhosePaymentFailed() = runBlocking {
        val failed = Purchase("pro", isSubscription = true, paymentFailed = true)
        // Only the last purchase is both a subscription and failed; each of the other two misses
        // one condition and must be skipped.
        store.own(Purchase("coins", isSubscription = false, paymentFailed = true))
        store.own(Purchase("basic", isSubscription = true, paymentFailed = false))
        store.own(failed)
        val reported = mutableListOf<Purchase>()
        module.subscriptionBillingIssueListeners.add { reported += it }
        val waiting = async { OpenIapSuspendLambda(module, 3)() }
        yield()
        // The waiting call can only resume after this listing, so listing owned purchases is
        // expected to report failed subscriptions to the listeners.
        OpenIapSuspendLambda(module, 0)()
        assertSame(failed, waiting.await())
        assertEquals(listOf(failed), reported)
        // The listener added by the test itself stays, so one entry remains: only the waiting
        // call's own listener is removed.
        assertEquals(1, module.subscriptionBillingIssueListeners.size)
    }

    @Test
    fun cancelledAwaitingCallsLeaveNoListener() = runBlocking {
        val waiting = listOf(launch { OpenIapSuspendLambda(module, 1)() }, launch { OpenIapSuspendLambda(module, 3)() })
        yield()
        assertEquals(1, module.purchaseErrorListeners.size)
        assertEquals(1, module.subscriptionBillingIssueListeners.size)
        // cancelAndJoin waits for each cancelled coroutine to finish, so its listener removal has
        // run before the checks below.
        waiting.forEach { it.cancelAndJoin() }
        assertTrue(module.purchaseErrorListeners.isEmpty())
        assertTrue(module.subscriptionBillingIssueListeners.isEmpty())
    }

    @Test
    fun pendingWorkGivesItsResultOrThrowsItsFailure() = runBlocking {
        // A deferred that is already complete yields its value directly.
        assertEquals(5, OpenIapSuspendLambda(PendingWork(CompletableDeferred(5)), 4)())
        val failing = CompletableDeferred<Any?>().apply { completeExceptionally(IllegalStateException("store down")) }
        // The deferred's exception is rethrown by the await, and runCatching captures it so that
        // its message can be compared.
        val thrown = runCatching { OpenIapSuspendLambda(PendingWork(failing), 4)() }.exceptionOrNull()
        assertEquals("store down", thrown?.message)
    }
}

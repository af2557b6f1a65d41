/*
 * The constants are declared in alphabetical order, so an ordinal says nothing about the kind of
 * error. Enum.valueOf needs the exact spelling, such as SkuNotFound, and throws
 * IllegalArgumentException for anything else.
 */
package iap;

/** The codes of the errors that billing calls report. */
public enum ErrorCode {
    ActivityUnavailable, AlreadyOwned, AlreadyPrepared, BillingResponseJsonParseError,
    BillingUnavailable, ConnectionClosed, DeferredPayment, DeveloperError, DuplicatePurchase,
    EmptySkuList, FeatureNotSupported, IapNotAvailable, InitConnection, Interrupted, ItemNotOwned,
    ItemUnavailable, NetworkError, NotEnded, NotPrepared, Pending, PurchaseError,
    PurchaseVerificationFailed, PurchaseVerificationFinishFailed, PurchaseVerificationFinished,
    QueryProduct, ReceiptFailed, ReceiptFinished, ReceiptFinishedFailed, RemoteError,
    ServiceDisconnected, ServiceError, ServiceTimeout, SkuNotFound, SkuOfferMismatch, SyncError,
    TransactionValidationFailed, Unknown, UserCancelled, UserError
}

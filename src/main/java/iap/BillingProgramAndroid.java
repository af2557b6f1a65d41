/*
 * Declaration order fixes each ordinal, so adding a constant in the middle shifts the later ones.
 */
package iap;

public enum BillingProgramAndroid {
    ExternalContentLink, ExternalOffer, ExternalPayments, Unspecified, UserChoiceBilling
}

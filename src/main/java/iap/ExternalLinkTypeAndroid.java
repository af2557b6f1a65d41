/*
 * Two external link types plus Unspecified, declared in alphabetical order.
 */
package iap;

public enum ExternalLinkTypeAndroid {
    LinkToAppDownload, LinkToDigitalContentOffer, Unspecified
}

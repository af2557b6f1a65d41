/*
 * Shares its constant names with DeveloperBillingLaunchModeAndroid, but the two types do not
 * convert into each other.
 */
package iap;

public enum ExternalLinkLaunchModeAndroid {
    CallerWillLaunchLink, LaunchInExternalBrowserOrApp, Unspecified
}

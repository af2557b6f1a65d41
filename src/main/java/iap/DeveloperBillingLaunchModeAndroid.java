/*
 * Uses the same three names as ExternalLinkLaunchModeAndroid but is a separate type.
 */
package iap;

public enum DeveloperBillingLaunchModeAndroid {
    CallerWillLaunchLink, LaunchInExternalBrowserOrApp, Unspecified
}

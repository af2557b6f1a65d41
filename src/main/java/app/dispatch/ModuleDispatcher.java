/*
 * Bundles several unrelated callback and factory roles into one class whose only state is the
 * final kind value chosen by the constructor. With kind 6 it acts as a subtitle parser factory for
 * a fixed set of MIME types, and every other kind takes a default branch. The static helpers stand
 * apart from that state. One marshals a list of items plus a timestamp into parcel bytes, and the
 * others turn wire strings into billing enums, accepting two spellings per constant. The remaining
 * overrides write GIF bytes to a file, read one line from a stream, start listeners at once, or
 * only check arguments for null.
 */
package app.dispatch;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import androidx.fragment.app.V_2;

import bytes.ByteBuffers;
import channels.MessageChannel;
import checks.ParameterChecks;
import collect.ImmutableItems;
import common.CompositeHandler;
import datasource.DataSourceStream;
import dvb.DvbCueParser;
import encoding.EncodeOptions;
import encoding.ResourceWriter;
import functions.BundleFunction;
import gif.AnimatedGifDrawable;
import gif.GifFrameSource;
import iap.BillingProgramAndroid;
import iap.DeveloperBillingLaunchModeAndroid;
import iap.ErrorCode;
import iap.ExternalLinkLaunchModeAndroid;
import iap.ExternalLinkTypeAndroid;
import lifecycle.LifecycleSource;
import lifecycle.ListenerRegistry;
import lifecycle.RequestTreeNode;
import lifecycle.StartListener;
import loading.StreamParser;
import media.TrackFormat;
import menu.MenuCallback;
import menu.MenuModel;
import permissions.PermissionCallback;
import resource.ResourceHolder;
import ssa.SsaCueParser;
import strings.StringHelpers;
import subrip.SubripCueParser;
import text.CueParser;
import text.CueParserFactory;
import ttml.TtmlCueParser;
import tx3g.Tx3gCueParser;
import util.MediaUtil;
import webvtt.Mp4VttParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * One instance serves every implemented interface at once. Only getReplacementBehavior,
 * createParser and supportsFormat branch on kind, so the other overrides behave the same no matter
 * which constructor built the object.
 */
public final class ModuleDispatcher implements CueParserFactory, ResourceWriter, LifecycleSource, RequestTreeNode, ListenerRegistry, PermissionCallback, MenuCallback, StreamParser {
    /**
     * Fixed for the object's lifetime. Only the value 6 selects the subtitle branches below. The
     * constructors further down assign 17 and 11, which fall into the default branches, so objects
     * built by them support no subtitle format.
     */
    public final int kind;

    /**
     * Stores the caller's kind as given, with no range check. Any value other than 6 gets the
     * default subtitle behavior.
     */
    public ModuleDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Converts every item with the same BundleFunction and collects the results into a Bundle list
     * stored under key "c", with time under key "d". The Bundle is then flattened through a Parcel
     * into raw bytes. A reader must unmarshall those bytes into a Parcel, rewind it and read the
     * Bundle back using the same two keys. An empty items collection still yields a valid payload
     * holding an empty list and the time.
     */
    public static byte[] encodeItems(long time, ImmutableItems items) {
        BundleFunction toBundle = new BundleFunction(19);
        // Presizing to items.size() means the list never has to grow while it is filled, because
        // each item adds exactly one bundle.
        ArrayList<Bundle> bundles = new ArrayList<>(items.size());
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            // The cast requires the function to return a Bundle for every element. Any other
            // result throws ClassCastException and aborts the whole encoding, leaving no partial
            // output.
            bundles.add((Bundle) toBundle.apply(iterator.next()));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", bundles);
        bundle.putLong("d", time);
        // Parcels come from a shared pool, so this one must be handed back with recycle once its
        // bytes have been taken.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        // marshall returns a new byte array. The returned bytes therefore stay valid after the
        // parcel is recycled on the next line.
        byte[] bytes = parcel.marshall();
        // Must come after marshall. A recycled parcel may be reused by other code, so reading it
        // after this point would see unrelated data.
        parcel.recycle();
        return bytes;
    }

    /**
     * Matches str by String.hashCode first and then confirms with equals, because distinct strings
     * can share a hash. For each constant it accepts a lowercase hyphenated form and the
     * constant's own name. Example: "external-offer" and "ExternalOffer" both yield ExternalOffer,
     * while "EXTERNAL_OFFER" matches no case and throws. The match is case-sensitive, and a null
     * str fails at hashCode before any comparison.
     */
    public static BillingProgramAndroid billingProgramFromValue(String str) {
        switch (str.hashCode()) {
            case -1797848176:
                if (str.equals("external-content-link")) {
                    return BillingProgramAndroid.ExternalContentLink;
                }
                // Reached when the hash matched but the text did not. Breaking out leads to the
                // exception below instead of returning a wrong constant.
                break;
            case -1626174665:
                if (str.equals("unspecified")) {
                    return BillingProgramAndroid.Unspecified;
                }
                break;
            case -1555411494:
                if (str.equals("external-offer")) {
                    return BillingProgramAndroid.ExternalOffer;
                }
                break;
            case -1005305105:
                if (str.equals("external-payments")) {
                    return BillingProgramAndroid.ExternalPayments;
                }
                break;
            case 41693975:
                if (str.equals("Unspecified")) {
                    return BillingProgramAndroid.Unspecified;
                }
                break;
            case 446743336:
                if (str.equals("ExternalContentLink")) {
                    return BillingProgramAndroid.ExternalContentLink;
                }
                break;
            case 570112879:
                if (str.equals("UserChoiceBilling")) {
                    return BillingProgramAndroid.UserChoiceBilling;
                }
                break;
            case 779918641:
                if (str.equals("ExternalOffer")) {
                    return BillingProgramAndroid.ExternalOffer;
                }
                break;
            case 926254225:
                if (str.equals("user-choice-billing")) {
                    return BillingProgramAndroid.UserChoiceBilling;
                }
                break;
            case 934486072:
                if (str.equals("ExternalPayments")) {
                    return BillingProgramAndroid.ExternalPayments;
                }
                break;
        }
        // The rejected input is appended to the message, so the failing value shows up in the
        // exception text.
        throw new IllegalArgumentException("Unknown BillingProgramAndroid value: ".concat(str));
    }

    /**
     * Same hash-then-equals lookup for three launch modes, each accepted as hyphenated lowercase
     * or as the constant name. Example: "caller-will-launch-link" and "CallerWillLaunchLink" both
     * map to CallerWillLaunchLink. Any other text, including other capitalizations, throws
     * IllegalArgumentException.
     */
    public static DeveloperBillingLaunchModeAndroid developerBillingLaunchModeFromValue(String str) {
        switch (str.hashCode()) {
            case -1626174665:
                if (str.equals("unspecified")) {
                    return DeveloperBillingLaunchModeAndroid.Unspecified;
                }
                break;
            case -1443034407:
                if (str.equals("LaunchInExternalBrowserOrApp")) {
                    return DeveloperBillingLaunchModeAndroid.LaunchInExternalBrowserOrApp;
                }
                break;
            case -1052017590:
                if (str.equals("CallerWillLaunchLink")) {
                    return DeveloperBillingLaunchModeAndroid.CallerWillLaunchLink;
                }
                break;
            case 41693975:
                if (str.equals("Unspecified")) {
                    return DeveloperBillingLaunchModeAndroid.Unspecified;
                }
                break;
            case 228880752:
                if (str.equals("launch-in-external-browser-or-app")) {
                    return DeveloperBillingLaunchModeAndroid.LaunchInExternalBrowserOrApp;
                }
                break;
            case 1981211227:
                if (str.equals("caller-will-launch-link")) {
                    return DeveloperBillingLaunchModeAndroid.CallerWillLaunchLink;
                }
                break;
        }
        throw new IllegalArgumentException("Unknown DeveloperBillingLaunchModeAndroid value: ".concat(str));
    }

    /**
     * Looks up an ErrorCode from either its hyphenated lowercase form or its constant name.
     * Example: "network-error" and "NetworkError" both return NetworkError, and
     * "receipt-finished-failed" returns ReceiptFinishedFailed. Input matching no listed case
     * throws IllegalArgumentException that names the value.
     */
    public static ErrorCode errorCodeFromValue(String str) {
        // Validates the argument under the name "value" before str.hashCode is reached.
        ParameterChecks.checkNotNull(str, "value");
        // The case labels are the hashCode values of the literals checked inside them. Adding a
        // spelling therefore needs both a new case label computed from that exact string and a
        // matching equals check.
        switch (str.hashCode()) {
            case -2125705996:
                if (str.equals("TransactionValidationFailed")) {
                    return ErrorCode.TransactionValidationFailed;
                }
                break;
            case -2070993780:
                if (str.equals("SkuNotFound")) {
                    return ErrorCode.SkuNotFound;
                }
                break;
            case -2069606034:
                if (str.equals("EmptySkuList")) {
                    return ErrorCode.EmptySkuList;
                }
                break;
            case -2048694871:
                if (str.equals("network-error")) {
                    return ErrorCode.NetworkError;
                }
                break;
            case -2004214414:
                if (str.equals("receipt-failed")) {
                    return ErrorCode.ReceiptFailed;
                }
                break;
            case -1975534371:
                if (str.equals("UserError")) {
                    return ErrorCode.UserError;
                }
                break;
            case -1947652542:
                if (str.equals("interrupted")) {
                    return ErrorCode.Interrupted;
                }
                break;
            case -1940352027:
                if (str.equals("ItemNotOwned")) {
                    return ErrorCode.ItemNotOwned;
                }
                break;
            case -1875591534:
                if (str.equals("activity-unavailable")) {
                    return ErrorCode.ActivityUnavailable;
                }
                break;
            case -1820504051:
                if (str.equals("SyncError")) {
                    return ErrorCode.SyncError;
                }
                break;
            case -1809505507:
                if (str.equals("ItemUnavailable")) {
                    return ErrorCode.ItemUnavailable;
                }
                break;
            case -1760074802:
                if (str.equals("empty-sku-list")) {
                    return ErrorCode.EmptySkuList;
                }
                break;
            case -1754234646:
                if (str.equals("query-product")) {
                    return ErrorCode.QueryProduct;
                }
                break;
            case -1725642728:
                if (str.equals("purchase-verification-finished")) {
                    return ErrorCode.PurchaseVerificationFinished;
                }
                break;
            case -1646973954:
                if (str.equals("billing-unavailable")) {
                    return ErrorCode.BillingUnavailable;
                }
                break;
            case -1593116262:
                if (str.equals("iap-not-available")) {
                    return ErrorCode.IapNotAvailable;
                }
                break;
            case -1495183803:
                if (str.equals("developer-error")) {
                    return ErrorCode.DeveloperError;
                }
                break;
            case -1491273661:
                if (str.equals("billing-response-json-parse-error")) {
                    return ErrorCode.BillingResponseJsonParseError;
                }
                break;
            case -1436117703:
                if (str.equals("PurchaseVerificationFailed")) {
                    return ErrorCode.PurchaseVerificationFailed;
                }
                break;
            case -1145826879:
                if (str.equals("remote-error")) {
                    return ErrorCode.RemoteError;
                }
                break;
            case -1055415898:
                if (str.equals("UserCancelled")) {
                    return ErrorCode.UserCancelled;
                }
                break;
            case -1024143848:
                if (str.equals("deferred-payment")) {
                    return ErrorCode.DeferredPayment;
                }
                break;
            case -1015548465:
                if (str.equals("user-cancelled")) {
                    return ErrorCode.UserCancelled;
                }
                break;
            case -861964242:
                if (str.equals("InitConnection")) {
                    return ErrorCode.InitConnection;
                }
                break;
            case -750578562:
                if (str.equals("DeveloperError")) {
                    return ErrorCode.DeveloperError;
                }
                break;
            case -682587753:
                if (str.equals("pending")) {
                    return ErrorCode.Pending;
                }
                break;
            case -548928153:
                if (str.equals("PurchaseError")) {
                    return ErrorCode.PurchaseError;
                }
                break;
            case -451978669:
                if (str.equals("service-disconnected")) {
                    return ErrorCode.ServiceDisconnected;
                }
                break;
            case -443081395:
                if (str.equals("AlreadyOwned")) {
                    return ErrorCode.AlreadyOwned;
                }
                break;
            case -439062006:
                if (str.equals("ConnectionClosed")) {
                    return ErrorCode.ConnectionClosed;
                }
                break;
            case -424751806:
                if (str.equals("RemoteError")) {
                    return ErrorCode.RemoteError;
                }
                break;
            case -284840886:
                if (str.equals("unknown")) {
                    return ErrorCode.Unknown;
                }
                break;
            case -279783902:
                if (str.equals("Interrupted")) {
                    return ErrorCode.Interrupted;
                }
                break;
            case -226772212:
                if (str.equals("DuplicatePurchase")) {
                    return ErrorCode.DuplicatePurchase;
                }
                break;
            case -59448052:
                if (str.equals("ServiceTimeout")) {
                    return ErrorCode.ServiceTimeout;
                }
                break;
            case -50558827:
                if (str.equals("AlreadyPrepared")) {
                    return ErrorCode.AlreadyPrepared;
                }
                break;
            case 120785050:
                if (str.equals("NetworkError")) {
                    return ErrorCode.NetworkError;
                }
                break;
            case 183099200:
                if (str.equals("not-ended")) {
                    return ErrorCode.NotEnded;
                }
                break;
            case 213557837:
                if (str.equals("SkuOfferMismatch")) {
                    return ErrorCode.SkuOfferMismatch;
                }
                break;
            case 289730439:
                if (str.equals("ReceiptFinishedFailed")) {
                    return ErrorCode.ReceiptFinishedFailed;
                }
                break;
            case 325864803:
                if (str.equals("purchase-verification-failed")) {
                    return ErrorCode.PurchaseVerificationFailed;
                }
                break;
            case 421159062:
                if (str.equals("item-unavailable")) {
                    return ErrorCode.ItemUnavailable;
                }
                break;
            case 424197021:
                if (str.equals("feature-not-supported")) {
                    return ErrorCode.FeatureNotSupported;
                }
                break;
            case 465987132:
                if (str.equals("purchase-error")) {
                    return ErrorCode.PurchaseError;
                }
                break;
            case 475830389:
                if (str.equals("ReceiptFailed")) {
                    return ErrorCode.ReceiptFailed;
                }
                break;
            case 490376582:
                if (str.equals("user-error")) {
                    return ErrorCode.UserError;
                }
                break;
            case 500324467:
                if (str.equals("ServiceError")) {
                    return ErrorCode.ServiceError;
                }
                break;
            case 573630705:
                if (str.equals("item-not-owned")) {
                    return ErrorCode.ItemNotOwned;
                }
                break;
            case 630663536:
                if (str.equals("ServiceDisconnected")) {
                    return ErrorCode.ServiceDisconnected;
                }
                break;
            case 657364650:
                if (str.equals("ReceiptFinished")) {
                    return ErrorCode.ReceiptFinished;
                }
                break;
            case 807323664:
                if (str.equals("NotPrepared")) {
                    return ErrorCode.NotPrepared;
                }
                break;
            case 911162467:
                if (str.equals("receipt-finished-failed")) {
                    return ErrorCode.ReceiptFinishedFailed;
                }
                break;
            case 914340795:
                if (str.equals("init-connection")) {
                    return ErrorCode.InitConnection;
                }
                break;
            case 969175625:
                if (str.equals("service-timeout")) {
                    return ErrorCode.ServiceTimeout;
                }
                break;
            case 982065527:
                if (str.equals("Pending")) {
                    return ErrorCode.Pending;
                }
                break;
            case 1001349206:
                if (str.equals("sync-error")) {
                    return ErrorCode.SyncError;
                }
                break;
            case 1012033196:
                if (str.equals("PurchaseVerificationFinishFailed")) {
                    return ErrorCode.PurchaseVerificationFinishFailed;
                }
                break;
            case 1041158247:
                if (str.equals("receipt-finished")) {
                    return ErrorCode.ReceiptFinished;
                }
                break;
            case 1050367183:
                if (str.equals("sku-offer-mismatch")) {
                    return ErrorCode.SkuOfferMismatch;
                }
                break;
            case 1127092464:
                if (str.equals("service-error")) {
                    return ErrorCode.ServiceError;
                }
                break;
            case 1239437045:
                if (str.equals("BillingUnavailable")) {
                    return ErrorCode.BillingUnavailable;
                }
                break;
            case 1298312999:
                if (str.equals("QueryProduct")) {
                    return ErrorCode.QueryProduct;
                }
                break;
            case 1319434043:
                if (str.equals("connection-closed")) {
                    return ErrorCode.ConnectionClosed;
                }
                break;
            case 1336550817:
                if (str.equals("ActivityUnavailable")) {
                    return ErrorCode.ActivityUnavailable;
                }
                break;
            case 1379812394:
                if (str.equals("Unknown")) {
                    return ErrorCode.Unknown;
                }
                break;
            case 1384704503:
                if (str.equals("not-prepared")) {
                    return ErrorCode.NotPrepared;
                }
                break;
            case 1518253955:
                if (str.equals("duplicate-purchase")) {
                    return ErrorCode.DuplicatePurchase;
                }
                break;
            case 1521250926:
                if (str.equals("PurchaseVerificationFinished")) {
                    return ErrorCode.PurchaseVerificationFinished;
                }
                break;
            case 1567246866:
                if (str.equals("already-prepared")) {
                    return ErrorCode.AlreadyPrepared;
                }
                break;
            case 1596759313:
                if (str.equals("FeatureNotSupported")) {
                    return ErrorCode.FeatureNotSupported;
                }
                break;
            case 1616994247:
                if (str.equals("NotEnded")) {
                    return ErrorCode.NotEnded;
                }
                break;
            case 1644872418:
                if (str.equals("transaction-validation-failed")) {
                    return ErrorCode.TransactionValidationFailed;
                }
                break;
            case 1664881904:
                if (str.equals("already-owned")) {
                    return ErrorCode.AlreadyOwned;
                }
                break;
            case 1686326104:
                if (str.equals("sku-not-found")) {
                    return ErrorCode.SkuNotFound;
                }
                break;
            case 1713473233:
                if (str.equals("purchase-verification-finish-failed")) {
                    return ErrorCode.PurchaseVerificationFinishFailed;
                }
                break;
            case 1776922887:
                if (str.equals("DeferredPayment")) {
                    return ErrorCode.DeferredPayment;
                }
                break;
            case 1915902862:
                if (str.equals("IapNotAvailable")) {
                    return ErrorCode.IapNotAvailable;
                }
                break;
            case 2057076985:
                if (str.equals("BillingResponseJsonParseError")) {
                    return ErrorCode.BillingResponseJsonParseError;
                }
                break;
        }
        // Reached both for unmatched hashes and for hash collisions whose text did not match.
        throw new IllegalArgumentException("Unknown ErrorCode value: ".concat(str));
    }

    /**
     * The second accepted spelling here is upper case with underscores rather than the constant
     * name. Example: "LAUNCH_IN_EXTERNAL_BROWSER_OR_APP" and "launch-in-external-browser-or-app"
     * both return LaunchInExternalBrowserOrApp. By contrast, "LaunchInExternalBrowserOrApp" and
     * "Unspecified" throw here, even though developerBillingLaunchModeFromValue accepts those
     * spellings.
     */
    public static ExternalLinkLaunchModeAndroid externalLinkLaunchModeFromValue(String str) {
        switch (str.hashCode()) {
            case -1626174665:
                if (str.equals("unspecified")) {
                    return ExternalLinkLaunchModeAndroid.Unspecified;
                }
                break;
            case -834134878:
                if (str.equals("LAUNCH_IN_EXTERNAL_BROWSER_OR_APP")) {
                    return ExternalLinkLaunchModeAndroid.LaunchInExternalBrowserOrApp;
                }
                break;
            case -583128499:
                if (str.equals("CALLER_WILL_LAUNCH_LINK")) {
                    return ExternalLinkLaunchModeAndroid.CallerWillLaunchLink;
                }
                break;
            case 228880752:
                if (str.equals("launch-in-external-browser-or-app")) {
                    return ExternalLinkLaunchModeAndroid.LaunchInExternalBrowserOrApp;
                }
                break;
            case 526786327:
                if (str.equals("UNSPECIFIED")) {
                    return ExternalLinkLaunchModeAndroid.Unspecified;
                }
                break;
            case 1981211227:
                if (str.equals("caller-will-launch-link")) {
                    return ExternalLinkLaunchModeAndroid.CallerWillLaunchLink;
                }
                break;
        }
        throw new IllegalArgumentException("Unknown ExternalLinkLaunchModeAndroid value: ".concat(str));
    }

    /**
     * Two link types plus Unspecified, each accepted in hyphenated lowercase or as the constant
     * name. Example: "link-to-app-download" returns LinkToAppDownload, and "LINK_TO_APP_DOWNLOAD"
     * throws.
     */
    public static ExternalLinkTypeAndroid externalLinkTypeFromValue(String str) {
        switch (str.hashCode()) {
            case -1626174665:
                if (str.equals("unspecified")) {
                    return ExternalLinkTypeAndroid.Unspecified;
                }
                break;
            case -1476112090:
                if (str.equals("LinkToDigitalContentOffer")) {
                    return ExternalLinkTypeAndroid.LinkToDigitalContentOffer;
                }
                break;
            case -826550029:
                if (str.equals("link-to-app-download")) {
                    return ExternalLinkTypeAndroid.LinkToAppDownload;
                }
                break;
            case -111523244:
                if (str.equals("LinkToAppDownload")) {
                    return ExternalLinkTypeAndroid.LinkToAppDownload;
                }
                break;
            case 41693975:
                if (str.equals("Unspecified")) {
                    return ExternalLinkTypeAndroid.Unspecified;
                }
                break;
            case 1913134516:
                if (str.equals("link-to-digital-content-offer")) {
                    return ExternalLinkTypeAndroid.LinkToDigitalContentOffer;
                }
                break;
        }
        throw new IllegalArgumentException("Unknown ExternalLinkTypeAndroid value: ".concat(str));
    }

    /**
     * Does nothing for any menu, whether or not all menus are closing.
     */
    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
    }

    /**
     * Returns false for every submenu, independent of kind, and touches no state.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        return false;
    }

    /**
     * For kind 6, text-style formats (vtt, ssa, subrip, ttml) return 1 and the others (dvbsubs,
     * pgs, mp4-vtt, tx3g) return 2, while a null or unlisted MIME type throws. Every other kind
     * returns 1 without reading format at all. Example: kind 6 with "application/pgs" yields 2,
     * and kind 11 with the same format yields 1.
     */
    @Override
    public int getReplacementBehavior(TrackFormat format) {
        switch (this.kind) {
            case 6:
                String str = format.mimeType;
                // A switch on a null String would throw NullPointerException, so null is rejected
                // here and reported the same way as an unsupported type.
                if (str == null) {
                    throw new IllegalArgumentException(StringHelpers.concat("Unsupported MIME type: ", str));
                }
                // String switch matching is exact and case-sensitive. "TEXT/VTT" reaches the
                // default branch and throws.
                switch (str) {
                    case "text/vtt":
                    case "text/x-ssa":
                    case "application/x-subrip":
                    case "application/ttml+xml":
                        return 1;
                    case "application/dvbsubs":
                    case "application/pgs":
                    case "application/x-mp4-vtt":
                    case "application/x-quicktime-tx3g":
                        return 2;
                    default:
                        throw new IllegalArgumentException(StringHelpers.concat("Unsupported MIME type: ", str));
                }
            default:
                // This branch accepts any format, so for kinds other than 6 this method never
                // throws.
                return 1;
        }
    }

    /**
     * Ignores uri and kind. The stream is decoded with the platform default charset, only its
     * first line is read, and that line goes to MediaUtil.parseDateTime. The rest of the stream is
     * not consumed. An empty stream makes readLine return null, and that null is passed on
     * unchanged.
     */
    @Override
    public Object parse(Uri uri, DataSourceStream stream) throws IOException {
        return MediaUtil.parseDateTime(new BufferedReader(new InputStreamReader(stream)).readLine());
    }

    /**
     * Calls onStart right away on the calling thread and keeps no reference to the listener. Every
     * listener therefore sees the start event exactly once per call, and removeListener has
     * nothing to undo.
     */
    @Override
    public void addListener(StartListener listener) {
        listener.onStart();
    }

    /**
     * Nothing is kept by addListener, so there is nothing to remove.
     */
    @Override
    public void removeListener(StartListener listener) {
    }

    /**
     * Each call builds a new parser. SSA, DVB and tx3g parsers receive format.initData, and the
     * others are built with fixed arguments. The MIME list matches supportsFormat and
     * getReplacementBehavior, so adding a format means changing all three. Any kind other than 6
     * throws IllegalStateException for every format. Callers should therefore check supportsFormat
     * first, which returns false in that case.
     */
    @Override
    public CueParser createParser(TrackFormat format) {
        switch (this.kind) {
            case 6:
                String str = format.mimeType;
                // Reports a missing MIME type as an unsupported type rather than letting the
                // string switch throw NullPointerException.
                if (str == null) {
                    throw new IllegalArgumentException(StringHelpers.concat("Unsupported MIME type: ", str));
                }
                switch (str) {
                    case "text/vtt":
                        return new CompositeHandler(24);
                    case "text/x-ssa":
                        return new SsaCueParser(format.initData);
                    case "application/x-subrip":
                        return new SubripCueParser();
                    case "application/ttml+xml":
                        return new TtmlCueParser();
                    case "application/dvbsubs":
                        return new DvbCueParser(format.initData);
                    case "application/pgs":
                        return new MessageChannel(18);
                    case "application/x-mp4-vtt":
                        return new Mp4VttParser(13);
                    case "application/x-quicktime-tx3g":
                        return new Tx3gCueParser(format.initData);
                    default:
                        throw new IllegalArgumentException(StringHelpers.concat("Unsupported MIME type: ", str));
                }
            default:
                throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
        }
    }

    /**
     * Unlike the other two subtitle methods, this never throws. Objects.equals tolerates null, so
     * a null mimeType just returns false. Example: kind 6 with "text/x-ssa" is true, and any kind
     * other than 6 is false even for that type.
     */
    @Override
    public boolean supportsFormat(TrackFormat format) {
        switch (this.kind) {
            case 6:
                String str = format.mimeType;
                return Objects.equals(str, "text/x-ssa") || Objects.equals(str, "text/vtt") || Objects.equals(str, "application/x-mp4-vtt") || Objects.equals(str, "application/x-subrip") || Objects.equals(str, "application/x-quicktime-tx3g") || Objects.equals(str, "application/pgs") || Objects.equals(str, "application/dvbsubs") || Objects.equals(str, "application/ttml+xml");
            default:
                return false;
        }
    }

    /**
     * Returns 1 for every options value without reading it.
     */
    @Override
    public int getEncodeStrategy(EncodeOptions options) {
        return 1;
    }

    /**
     * Expects obj to be a ResourceHolder whose get returns an AnimatedGifDrawable. A wrong type
     * throws ClassCastException, which is not caught here. It writes the decoder's stored bytes
     * straight to file without re-encoding frames, and it ignores options. An IOException is
     * turned into a false return instead of being propagated.
     */
    @Override
    public boolean encode(Object obj, File file, EncodeOptions options) {
        AnimatedGifDrawable drawable = (AnimatedGifDrawable) ((ResourceHolder) obj).get();
        try {
            // asReadOnlyBuffer makes a view with its own position and limit over the same content.
            // Writing it out therefore leaves the decoder's buffer position unchanged for later
            // reads.
            ByteBuffers.writeToFile(((GifFrameSource) drawable.state.frameLoader).decoder.data.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            // Log.WARN is the same level used by Log.w below. The failure is reported
            // only through the false return when that tag is not loggable.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            // The caller learns of the write failure only through this return value.
            return false;
        }
    }

    /**
     * Performs only the null check and has no other effect.
     */
    @Override
    public void onPermissionsNeeded(ArrayList needPermissions) {
        ParameterChecks.checkNotNull(needPermissions, "needPermissions");
    }

    /**
     * Checks the three lists in declaration order, so when several are null the denied list is the
     * one reported first. No permission state is changed.
     */
    @Override
    public void onPermissionsResult(ArrayList deniedPermissions, ArrayList grantedPermissions, ArrayList needPermissions) {
        ParameterChecks.checkNotNull(deniedPermissions, "deniedPermissions");
        ParameterChecks.checkNotNull(grantedPermissions, "grantedPermissions");
        ParameterChecks.checkNotNull(needPermissions, "needPermissions");
    }

    /**
     * Neither argument is stored or read, and kind is fixed at 17. Both subtitle methods therefore
     * take their default branches for objects built this way.
     */
    public ModuleDispatcher(CompositeHandler handler, V_2 v_2) {
        this.kind = 17;
    }

    /**
     * Sets kind to 11. The getApplicationContext result is discarded, but the call still
     * dereferences context, so a null context fails here during construction.
     */
    public ModuleDispatcher(Context context) {
        this.kind = 11;
        context.getApplicationContext();
    }
}

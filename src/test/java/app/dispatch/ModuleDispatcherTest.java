/*
 * Checks ModuleDispatcher in each role it is built for: a subtitle parser factory keyed by MIME
 * type, a cue encoder whose bytes read back as a Bundle, a parser for a date-time on the first
 * line, a GIF writer, a lifecycle source, string-to-enum parsers, and permission and menu
 * callbacks. Robolectric supplies Bundle, Parcel and the application context. Most tests use kind
 * 6; the other two constructors are checked only for refusing subtitle work.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import androidx.fragment.app.V_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import channels.MessageChannel;
import collect.ImmutableItems;
import common.CompositeHandler;
import datasource.DataSourceStream;
import dvb.DvbCueParser;
import gif.AnimatedGifDrawable;
import gif.GifFrameSource;
import iap.BillingProgramAndroid;
import iap.DeveloperBillingLaunchModeAndroid;
import iap.ErrorCode;
import iap.ExternalLinkLaunchModeAndroid;
import iap.ExternalLinkTypeAndroid;
import lifecycle.StartListener;
import media.TrackFormat;
import menu.MenuModel;
import resource.ResourceHolder;
import ssa.SsaCueParser;
import subrip.SubripCueParser;
import ttml.TtmlCueParser;
import tx3g.Tx3gCueParser;
import webvtt.Mp4VttParser;

@RunWith(RobolectricTestRunner.class)
public class ModuleDispatcherTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * One shared list, so each built parser can be checked by identity against it.
     */
    private static final List<byte[]> INIT_DATA = Collections.singletonList(new byte[] {1, 2});

    private static TrackFormat format(String mimeType) {
        return new TrackFormat(mimeType, INIT_DATA);
    }

    @Test
    public void subtitleFactoryBuildsAParserForEachSupportedType() {
        ModuleDispatcher factory = new ModuleDispatcher(6);
        // Each row holds a MIME type, the expected parser class and the expected replacement
        // behaviour. The first four types expect 1 and the last four expect 2.
        Object[][] cases = {
                {"text/vtt", CompositeHandler.class, 1}, {"text/x-ssa", SsaCueParser.class, 1},
                {"application/x-subrip", SubripCueParser.class, 1}, {"application/ttml+xml", TtmlCueParser.class, 1},
                {"application/dvbsubs", DvbCueParser.class, 2}, {"application/pgs", MessageChannel.class, 2},
                {"application/x-mp4-vtt", Mp4VttParser.class, 2}, {"application/x-quicktime-tx3g", Tx3gCueParser.class, 2},
        };
        for (Object[] c : cases) {
            TrackFormat format = format((String) c[0]);
            assertTrue(factory.supportsFormat(format));
            assertEquals(c[1], factory.createParser(format).getClass());
            assertEquals(c[2], factory.getReplacementBehavior(format));
        }
        // assertSame shows that the parser keeps the very list, not a copy.
        assertSame(INIT_DATA, ((SsaCueParser) factory.createParser(format("text/x-ssa"))).initData);
        // text/vtt gets a CompositeHandler of kind 24, not the factory's own kind 6.
        assertEquals(24, ((CompositeHandler) factory.createParser(format("text/vtt"))).kind);
    }

    @Test
    public void subtitleFactoryRefusesOtherTypesAndOtherKinds() {
        ModuleDispatcher factory = new ModuleDispatcher(6);
        // null is a format without a MIME type. It is refused like an unknown type, and
        // concatenation makes the message "Unsupported MIME type: null".
        for (String mimeType : Arrays.asList("text/plain", null)) {
            TrackFormat format = format(mimeType);
            assertFalse(factory.supportsFormat(format));
            String message = assertThrows(IllegalArgumentException.class, () -> factory.createParser(format)).getMessage();
            assertEquals("Unsupported MIME type: " + mimeType, message);
            assertThrows(IllegalArgumentException.class, () -> factory.getReplacementBehavior(format));
        }
        // The two other constructors each set their own kind: one takes a CompositeHandler of kind
        // 24 and a V_2, the other takes the application context.
        ModuleDispatcher[] others = {new ModuleDispatcher(new CompositeHandler(24), new V_2()),
                new ModuleDispatcher(RuntimeEnvironment.getApplication())};
        assertEquals(17, others[0].kind);
        assertEquals(11, others[1].kind);
        for (ModuleDispatcher other : others) {
            assertFalse(other.supportsFormat(format("text/vtt")));
            // Unlike kind 6, these kinds return 1 even for a null MIME type instead of throwing.
            assertEquals(1, other.getReplacementBehavior(format(null)));
            // Here createParser throws IllegalStateException, not the IllegalArgumentException
            // that kind 6 throws for unknown types.
            assertThrows(IllegalStateException.class, () -> other.createParser(format("text/vtt")));
        }
    }

    @Test
    public void encodedItemsReadBackAsBundle() {
        // Two text items and a long go in, and the bytes that come out are a marshalled Parcel
        // holding one Bundle.
        byte[] bytes = ModuleDispatcher.encodeItems(42L, new ImmutableItems<>(Arrays.asList("first", "second")));
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the position at the end, so it is reset before reading.
        parcel.setDataPosition(0);
        Bundle bundle = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();
        // Key "c" holds one Bundle per item, in order, with the text under "a" as BundleFunction
        // writes it; key "d" holds the long.
        ArrayList<Bundle> items = bundle.getParcelableArrayList("c");
        assertEquals(2, items.size());
        assertEquals("first", items.get(0).getCharSequence("a"));
        assertEquals("second", items.get(1).getCharSequence("a"));
        assertEquals(42L, bundle.getLong("d"));
    }

    /**
     * Feeds the text in as a data source's stream, with a null Uri.
     */
    private static Object parse(String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        return new ModuleDispatcher(6).parse(null, new DataSourceStream(new ByteArrayInputStream(bytes)));
    }

    @Test
    public void parseReadsTheDateTimeOnTheFirstLine() throws IOException {
        // Only the first line counts: 2024-03-01T12:30:05Z is 1709296205000 ms, and the later date
        // on the second line is ignored.
        assertEquals(1709296205000L, parse("2024-03-01T12:30:05Z\n2025-01-01T00:00:00Z\n"));
        // +01:00 is an hour ahead of UTC, so subtract 3600000 ms and then add 250 ms, giving
        // 1709292605250.
        assertEquals(1709296205000L - 3600_000L + 250L, parse("2024-03-01T12:30:05.250+01:00"));
        assertEquals(1709296205000L, parse("2024-03-01T12:30:05"));
        // Empty text has no first line. The expected message quotes null, as
        // MediaUtil.parseDateTime words it for a null value.
        assertTrue(assertThrows(IOException.class, () -> parse("")).getMessage().contains("\"null\""));
        assertTrue(assertThrows(IOException.class, () -> parse("yesterday")).getMessage().contains("\"yesterday\""));
    }

    @Test
    public void encodeWritesTheGifBytesOrReturnsFalse() throws IOException {
        // Nine ASCII bytes, with the position moved to 3 to show that encode ignores the position.
        ByteBuffer data = ByteBuffer.wrap("GIF89a...".getBytes(StandardCharsets.US_ASCII));
        data.position(3);
        ResourceHolder holder = new ResourceHolder(new AnimatedGifDrawable(new GifFrameSource(data)));
        ModuleDispatcher writer = new ModuleDispatcher(6);
        File file = folder.newFile();
        // The file is prefilled with 64 zero bytes, so the comparison below shows the old content
        // was replaced.
        Files.write(file.toPath(), new byte[64]);

        assertEquals(1, writer.getEncodeStrategy(null));
        assertTrue(writer.encode(holder, file, null));
        // All nine bytes from index 0 are written, and the file ends right after them.
        assertArrayEquals(data.array(), Files.readAllBytes(file.toPath()));
        // The caller's buffer position is left at 3.
        assertEquals(3, data.position());
        // A directory cannot be opened as a file, so encode is expected to return false rather
        // than throw.
        assertFalse(writer.encode(holder, folder.getRoot(), null));
    }

    @Test
    public void addListenerStartsTheListenerAtOnce() {
        int[] starts = {0};
        StartListener listener = () -> starts[0]++;
        ModuleDispatcher source = new ModuleDispatcher(6);
        source.addListener(listener);
        source.removeListener(listener);
        // Exactly one start in total, across addListener and removeListener.
        assertEquals(1, starts[0]);
    }

    @Test
    public void valueParsersAcceptBothSpellingsAndRejectOthers() {
        // Each parser accepts the constant name or its kebab-case form, such as UserChoiceBilling
        // or user-choice-billing.
        assertEquals(BillingProgramAndroid.UserChoiceBilling, ModuleDispatcher.billingProgramFromValue("UserChoiceBilling"));
        assertEquals(BillingProgramAndroid.UserChoiceBilling, ModuleDispatcher.billingProgramFromValue("user-choice-billing"));
        assertEquals(DeveloperBillingLaunchModeAndroid.CallerWillLaunchLink, ModuleDispatcher.developerBillingLaunchModeFromValue("CallerWillLaunchLink"));
        assertEquals(DeveloperBillingLaunchModeAndroid.CallerWillLaunchLink, ModuleDispatcher.developerBillingLaunchModeFromValue("caller-will-launch-link"));
        assertEquals(ErrorCode.SkuNotFound, ModuleDispatcher.errorCodeFromValue("SkuNotFound"));
        assertEquals(ErrorCode.SkuNotFound, ModuleDispatcher.errorCodeFromValue("sku-not-found"));
        // The external link launch mode differs: it takes upper snake case,
        // CALLER_WILL_LAUNCH_LINK, instead of the constant name.
        assertEquals(ExternalLinkLaunchModeAndroid.CallerWillLaunchLink, ModuleDispatcher.externalLinkLaunchModeFromValue("CALLER_WILL_LAUNCH_LINK"));
        assertEquals(ExternalLinkLaunchModeAndroid.CallerWillLaunchLink, ModuleDispatcher.externalLinkLaunchModeFromValue("caller-will-launch-link"));
        assertEquals(ExternalLinkTypeAndroid.LinkToAppDownload, ModuleDispatcher.externalLinkTypeFromValue("LinkToAppDownload"));
        assertEquals(ExternalLinkTypeAndroid.LinkToAppDownload, ModuleDispatcher.externalLinkTypeFromValue("link-to-app-download"));

        // Other spellings throw IllegalArgumentException: upper snake case for most parsers, and
        // the plain constant name for the external link launch mode.
        assertThrows(IllegalArgumentException.class, () -> ModuleDispatcher.billingProgramFromValue("USER_CHOICE_BILLING"));
        assertThrows(IllegalArgumentException.class, () -> ModuleDispatcher.developerBillingLaunchModeFromValue("CALLER_WILL_LAUNCH_LINK"));
        assertThrows(IllegalArgumentException.class, () -> ModuleDispatcher.errorCodeFromValue("SKU_NOT_FOUND"));
        assertThrows(IllegalArgumentException.class, () -> ModuleDispatcher.externalLinkLaunchModeFromValue("CallerWillLaunchLink"));
        assertThrows(IllegalArgumentException.class, () -> ModuleDispatcher.externalLinkTypeFromValue("UNSPECIFIED"));
        // A null value throws NullPointerException with a message that names value, the wording
        // that ParameterChecks.checkNotNull produces.
        assertTrue(assertThrows(NullPointerException.class, () -> ModuleDispatcher.errorCodeFromValue(null)).getMessage().contains("value"));
    }

    @Test
    public void permissionCallbacksNameTheMissingList() {
        ModuleDispatcher callback = new ModuleDispatcher(6);
        ArrayList<String> list = new ArrayList<>();
        callback.onPermissionsNeeded(list);
        callback.onPermissionsResult(list, list, list);
        // A null list throws NullPointerException naming that parameter, needPermissions or
        // grantedPermissions.
        assertTrue(assertThrows(NullPointerException.class, () -> callback.onPermissionsNeeded(null)).getMessage().contains("needPermissions"));
        assertTrue(assertThrows(NullPointerException.class, () -> callback.onPermissionsResult(list, null, list)).getMessage().contains("grantedPermissions"));
    }

    @Test
    public void menuCallbacksOpenNoSubMenu() {
        ModuleDispatcher callback = new ModuleDispatcher(6);
        callback.onCloseMenu(new MenuModel(), true);
        assertFalse(callback.onOpenSubMenu(new MenuModel()));
    }
}

/*
 * Exercises the static helpers of PigeonHelpers: index-to-name lookups and how they fail out of
 * range, name-to-value parsing, a request code that needs Initializer first, event dispatch,
 * string joining, and registration of the camera message channels. The channel tests pair
 * StubBinaryMessenger with StubCameraApi. Each call is encoded with MessageCodec.INSTANCE and sent
 * on PREFIX plus the method name, and its decoded reply is compared with what the API method
 * returns when called directly. The API's calls list then shows which method ran and with which
 * arguments.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import camera.MessageCodec;
import errors.UnsupportedValueException;
import handler.ApiHandler;
import handler.StubCameraApi;
import messenger.StubBinaryMessenger;
import model.Event;
import startup.Initializer;

public class PigeonHelpersTest {
    /**
     * Every channel name is this prefix plus an ApiHandler method name, so a wrong prefix would
     * make every send reach no handler and reply null.
     */
    private static final String PREFIX = "dev.flutter.pigeon.camera_android.CameraApi.";

    @Test
    public void lookupsMapEachIndexAndRejectTheBounds() {
        // Valid indexes start at 1; at 0 and 5 the data-type lookup gives the text "null" instead
        // of throwing, unlike the lookups below.
        assertEquals("USER_DATA", PigeonHelpers.getDataTypeName(1));
        assertEquals("CUSTOM_EVENTS", PigeonHelpers.getDataTypeName(4));
        assertEquals("null", PigeonHelpers.getDataTypeName(0));
        assertEquals("null", PigeonHelpers.getDataTypeName(5));
        assertEquals("value", PigeonHelpers.getParamName(1));
        assertEquals("currency", PigeonHelpers.getParamName(17));
        // Here the valid range is 1 to 17, and both 0 and 18 throw NullPointerException.
        assertThrows(NullPointerException.class, () -> PigeonHelpers.getParamName(0));
        assertThrows(NullPointerException.class, () -> PigeonHelpers.getParamName(18));
        assertEquals("anon_id", PigeonHelpers.getUserDataKey(1));
        assertEquals("url_schemes", PigeonHelpers.getUserDataKey(17));
        assertThrows(NullPointerException.class, () -> PigeonHelpers.getUserDataKey(0));
        assertThrows(NullPointerException.class, () -> PigeonHelpers.getUserDataKey(18));
        assertEquals("integrity_detect", PigeonHelpers.getEventFeatureName(1));
        assertEquals("app_event_pred", PigeonHelpers.getEventFeatureName(2));
        // The feature lookups accept only 1 and 2, and both 0 and 3 throw
        // UnsupportedValueException.
        assertThrows(UnsupportedValueException.class, () -> PigeonHelpers.getEventFeatureName(0));
        assertThrows(UnsupportedValueException.class, () -> PigeonHelpers.getEventFeatureName(3));
        assertEquals("MTML_INTEGRITY_DETECT", PigeonHelpers.getMtmlFeatureName(1));
        assertEquals("MTML_APP_EVENT_PRED", PigeonHelpers.getMtmlFeatureName(2));
        assertThrows(UnsupportedValueException.class, () -> PigeonHelpers.getMtmlFeatureName(0));
        assertThrows(UnsupportedValueException.class, () -> PigeonHelpers.getMtmlFeatureName(3));
    }

    @Test
    public void namesParseToTheirValues() {
        // The full prefixed name is required: a bare "lightImpact" throws NoSuchFieldException, as
        // does null for brightness or sound, while a null haptic type gives 1.
        assertEquals(1, PigeonHelpers.brightnessFromName("Brightness.light"));
        assertEquals(2, PigeonHelpers.brightnessFromName("Brightness.dark"));
        assertEquals(1, PigeonHelpers.hapticTypeFromName(null));
        assertEquals(5, PigeonHelpers.hapticTypeFromName("HapticFeedbackType.selectionClick"));
        assertEquals(2, PigeonHelpers.soundTypeFromName("SystemSoundType.alert"));
        assertThrows(NoSuchFieldException.class, () -> PigeonHelpers.brightnessFromName(null));
        assertThrows(NoSuchFieldException.class, () -> PigeonHelpers.hapticTypeFromName("lightImpact"));
        assertThrows(NoSuchFieldException.class, () -> PigeonHelpers.soundTypeFromName(null));
    }

    @Test
    public void requestCodeNeedsInitializeThenAddsTheOffset() {
        // Before Initializer.initialize the request code throws. After initializing with 100,
        // index 4 gives 103, which is the offset plus the index minus one.
        assertThrows(IllegalStateException.class, () -> PigeonHelpers.getRequestCode(4));
        Initializer.initialize(100);
        assertEquals(103, PigeonHelpers.getRequestCode(4));
    }

    @Test
    public void dispatchEventHandsTheEventOn() {
        Event event = new Event();
        List<Object> sent = new ArrayList<>();
        // The lambda records what reaches the target: the event and type pass through unchanged,
        // and the flags come out as 0.
        PigeonHelpers.dispatchEvent((e, type, flags) -> sent.addAll(Arrays.asList(e, type, flags)), event, 7);
        assertEquals(Arrays.asList(event, 7, 0), sent);
    }

    @Test
    public void stringHelpersJoinInTheirOrder() {
        assertEquals("abc", PigeonHelpers.concatThreeStrings("a", "b", "c"));
        // A null string is appended as the text "null", as Java string concatenation does.
        assertEquals("anull", PigeonHelpers.concatTwoStrings("a", null));
        assertEquals("x5y", PigeonHelpers.concatIntAndStrings(5, "x", "y"));
        StringBuilder sb = new StringBuilder(">");
        // Both append helpers write into the same builder and return its text, so the second
        // result includes the first, and the last check confirms the builder itself was changed.
        assertEquals(">3s", PigeonHelpers.appendIntAndString(sb, 3, "s"));
        assertEquals(">3sab", PigeonHelpers.appendTwoStrings(sb, "a", "b"));
        assertEquals(">3sab", sb.toString());
        // Strings and ints are joined in argument order.
        assertEquals("a1b2c", PigeonHelpers.buildMixedString("a", 1, "b", 2, "c").toString());
        // An empty string still counts as not null.
        assertTrue(PigeonHelpers.isNotNull(""));
        assertFalse(PigeonHelpers.isNotNull(null));
    }

    /** Sends the call on the channel as the host engine would, and returns the decoded reply. */
    private static Object send(StubBinaryMessenger messenger, String method, Object... args) {
        // The reply comes back through a callback, so a one-element array carries it out of the
        // lambda; if no reply is made, "no reply" is returned and fails the comparison.
        Object[] reply = {"no reply"};
        // The arguments go out as one encoded list.
        messenger.send(PREFIX + method, MessageCodec.INSTANCE.encodeMessage(Arrays.asList(args)),
                bytes -> reply[0] = MessageCodec.INSTANCE.decodeMessage(bytes));
        return reply[0];
    }

    @Test
    public void eachCameraChannelReachesItsMethodAndReturnsItsResult() throws Exception {
        StubBinaryMessenger messenger = new StubBinaryMessenger();
        StubCameraApi camera = new StubCameraApi();
        PigeonHelpers.registerCameraApiChannels(messenger, camera);
        // getMethods on an interface lists only its public methods, so the count of 28 fails as
        // soon as a method is added to or removed from ApiHandler.
        Method[] methods = ApiHandler.class.getMethods();
        assertEquals(28, methods.length);
        for (Method method : methods) {
            List<Object> args = new ArrayList<>();
            for (Class<?> type : method.getParameterTypes()) {
                // Each parameter gets a value of its type: "back" for String, 1.5 for Double and
                // true for any other type. 1.5 lies within the zoom range of 1.0 to 8.0 and the
                // exposure range of -2.0 to 2.0, so no call throws and setExposureOffset returns
                // 1.5 unchanged.
                args.add(type == String.class ? "back" : type == Double.class ? (Object) 1.5 : (Object) true);
            }
            // A separate StubCameraApi gives the direct result, so the registered instance's calls
            // list holds only the calls that arrived over the channel.
            Object expected = method.invoke(new StubCameraApi(), args.toArray());
            // A successful reply is a one-element list holding the result, and a void method gives
            // a list holding null; the method name labels a failing check.
            assertEquals(method.getName(), Arrays.asList(expected), send(messenger, method.getName(), args.toArray()));
            // The last recorded call must be the method name followed by the same arguments,
            // showing that the channel decoded them and passed them on in order.
            List<Object> call = new ArrayList<>(args);
            call.add(0, method.getName());
            assertEquals(call, camera.calls.get(camera.calls.size() - 1));
        }
    }

    @Test
    public void aThrowingCameraMethodRepliesWithTheError() {
        StubBinaryMessenger messenger = new StubBinaryMessenger();
        PigeonHelpers.registerCameraApiChannels(messenger, new StubCameraApi());
        // 9.0 is above the maximum zoom of 8.0, so the reply is a three-element error list: the
        // exception's simple class name, its message, and null.
        assertEquals(Arrays.asList("IllegalArgumentException", "Zoom level out of range: 9.0", null),
                send(messenger, "setZoomLevel", 9.0));
    }

    @Test
    public void aNullApiLeavesEveryCameraChannelWithoutAHandler() {
        StubBinaryMessenger messenger = new StubBinaryMessenger();
        PigeonHelpers.registerCameraApiChannels(messenger, new StubCameraApi());
        // Registering null must remove the handlers set just before, so every channel then replies
        // null, as StubBinaryMessenger does when a channel has no handler.
        PigeonHelpers.registerCameraApiChannels(messenger, null);
        for (Method method : ApiHandler.class.getMethods()) {
            assertNull(send(messenger, method.getName()));
        }
    }
}

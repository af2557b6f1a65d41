/*
 * Static helpers that translate small integer codes into fixed strings, translate names back into
 * codes, build strings, forward events, and attach a handler to a set of camera message channels.
 * Code-to-name lookups switch on the code directly or on ValueTable.ordinal of it, and
 * name-to-code lookups walk the codes that ValueTable.values returns. An unknown code fails with a
 * NullPointerException from throw null or with an UnsupportedValueException, and an unmatched name
 * fails with a NoSuchFieldException passed through sneakyThrow. The only outside state read is
 * Config.requestCodeOffset, and only after Initializer.ensureInitialized has run.
 */
package app.platform;

import camera.MessageCodec;

import camera.ReplyWrapper;

import events.EventSink;

import handler.ApiHandler;

import messenger.BinaryMessenger;

import channel.MessageChannel;

import enums.ValueTable;

import model.Event;

import config.Config;

import startup.Initializer;

import errors.UnsupportedValueException;

/**
 * Abstract and made only of static members, so callers use the methods through the class name and
 * never create an instance.
 */
public abstract class PigeonHelpers {

    /**
     * Covers codes 1 to 4 only; for example 3 gives "CUSTOM_DATA".
     */
    public static String getDataTypeName(int dataType) {
        switch (dataType) {
            case 1:
                return "USER_DATA";
            case 2:
                return "APP_DATA";
            case 3:
                return "CUSTOM_DATA";
            case 4:
                return "CUSTOM_EVENTS";
            // Any other code, such as 0 or 5, gets the four-letter text "null" back rather than a
            // null reference, so callers cannot detect an unknown code with a null check.
            default:
                return "null";
        }
    }

    /**
     * The request code is the configured offset plus ValueTable.ordinal of the action; with an
     * offset of 100 and an ordinal of 3 the result is 103. The int addition wraps silently if the
     * sum passes Integer.MAX_VALUE.
     */
    public static int getRequestCode(int actionType) {
        // Must be initialized before the offset is read.
        Initializer.ensureInitialized();
        return Config.requestCodeOffset + ValueTable.ordinal(actionType);
    }

    /**
     * Maps a parameter index from 1 to 17 to its key; for example 2 gives "event_time" and 17
     * gives "currency".
     */
    public static String getParamName(int paramIndex) {
        switch (paramIndex) {
            case 1:
                return "value";
            case 2:
                return "event_time";
            case 3:
                return "event_name";
            case 4:
                return "content_ids";
            case 5:
                return "contents";
            case 6:
                return "content_type";
            case 7:
                return "description";
            case 8:
                return "level";
            case 9:
                return "max_rating_value";
            case 10:
                return "num_items";
            case 11:
                return "payment_info_available";
            case 12:
                return "registration_method";
            case 13:
                return "search_string";
            case 14:
                return "success";
            case 15:
                return "order_id";
            case 16:
                return "ad_type";
            case 17:
                return "currency";
            // Index 0, index 18 or any other unlisted value throws a NullPointerException, because
            // throw null throws one.
            default:
                throw null;
        }
    }

    /**
     * Reverse lookup: returns the first code from ValueTable.values(2) whose display name equals
     * the given text, so "Brightness.dark" gives 2 once the loop reaches code 2.
     */
    public static int brightnessFromName(String name) {
        // Each code this loop yields must be 1 or 2, or the switch below stops the search with a
        // NullPointerException.
        for (int brightness : ValueTable.values(2)) {
            String brightnessName;
            switch (brightness) {
                case 1:
                    brightnessName = "Brightness.light";
                    break;
                case 2:
                    brightnessName = "Brightness.dark";
                    break;
                default:
                    throw null;
            }
            // equals is called on the fixed name, not on the input, so a null name does no harm
            // here; it matches nothing and reaches the throw below.
            if (brightnessName.equals(name)) {
                return brightness;
            }
        }
        // The return type of sneakyThrow lets this method end in a throw statement, while the
        // checked NoSuchFieldException reaches the caller unchecked.
        throw sneakyThrow(new NoSuchFieldException("No such Brightness: " + name));
    }

    /**
     * Maps a data type from 1 to 17 to its key; for example 6 gives "ud" and 14 gives
     * "install_referrer". Any other value throws a NullPointerException from the default branch.
     */
    public static String getUserDataKey(int dataType) {
        switch (dataType) {
            case 1:
                return "anon_id";
            case 2:
                return "fb_login_id";
            case 3:
                return "madid";
            case 4:
                return "page_id";
            case 5:
                return "page_scoped_user_id";
            case 6:
                return "ud";
            case 7:
                return "advertiser_tracking_enabled";
            case 8:
                return "application_tracking_enabled";
            case 9:
                return "consider_views";
            case 10:
                return "device_token";
            case 11:
                return "extInfo";
            case 12:
                return "include_dwell_data";
            case 13:
                return "include_video_data";
            case 14:
                return "install_referrer";
            case 15:
                return "installer_package";
            case 16:
                return "receipt_data";
            case 17:
                return "url_schemes";
            default:
                throw null;
        }
    }

    /**
     * Switches on the ordinal rather than on the raw value, so only inputs whose ordinal is 0 or 1
     * resolve; ordinal 1 gives "app_event_pred".
     */
    public static String getEventFeatureName(int featureIndex) {
        switch (ValueTable.ordinal(featureIndex)) {
            case 0:
                return "integrity_detect";
            case 1:
                return "app_event_pred";
            // A third ordinal, or any higher one, ends here, and the caller gets an
            // UnsupportedValueException instead of a name.
            default:
                throw new UnsupportedValueException();
        }
    }

    /**
     * Works like brightnessFromName over ValueTable.values(5), but code 1 has no name, so a null
     * input is what selects code 1.
     */
    public static int hapticTypeFromName(String name) {
        for (int hapticType : ValueTable.values(5)) {
            String expectedName;
            switch (hapticType) {
                case 1:
                    // A null name stands in for code 1, so the match test below has to handle null
                    // on both sides.
                    expectedName = null;
                    break;
                case 2:
                    expectedName = "HapticFeedbackType.lightImpact";
                    break;
                case 3:
                    expectedName = "HapticFeedbackType.mediumImpact";
                    break;
                case 4:
                    expectedName = "HapticFeedbackType.heavyImpact";
                    break;
                case 5:
                    expectedName = "HapticFeedbackType.selectionClick";
                    break;
                default:
                    throw null;
            }
            // Matches when both names are null, or when the expected name is present and equal.
            // For example, null returns 1 and "HapticFeedbackType.heavyImpact" returns 4; a
            // non-null name never matches code 1.
            if (expectedName == null && name == null || expectedName != null && expectedName.equals(name)) {
                return hapticType;
            }
        }
        // Both a null name that never meets code 1 and an unknown text end here, and the message
        // shows the text or "null".
        throw sneakyThrow(new NoSuchFieldException("No such HapticFeedbackType: " + name));
    }

    /**
     * Forwards the event and its type to the sink with the last argument fixed at 0; a null sink
     * throws a NullPointerException.
     */
    public static void dispatchEvent(EventSink eventSink, Event event, int type) {
        eventSink.send(event, type, 0);
    }

    /**
     * A null argument is written as "null" by string concatenation, so concatThreeStrings(null,
     * "a", "b") gives "nullab".
     */
    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Appends to the caller's builder, so the builder keeps the added text after the call, and
     * returns a snapshot of its whole content, not just the new part.
     */
    public static String appendIntAndString(StringBuilder sb, int num, String suffix) {
        return sb.append(num).append(suffix).toString();
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * Returns a fresh builder the caller can keep extending; for ("x", 1, "y", 2, "z") it holds
     * "x1y2z". A null first argument throws a NullPointerException from the StringBuilder
     * constructor.
     */
    public static StringBuilder buildMixedString(String a, int num1, String b, int num2, String c) {
        return new StringBuilder(a).append(num1).append(b).append(num2).append(c);
    }

    /**
     * The number goes between the two strings even though it is the first parameter, so (5, "a",
     * "b") gives "a5b".
     */
    public static String concatIntAndStrings(int num, String a, String b) {
        return a + num + b;
    }

    /**
     * Uses the same ordinal test as getEventFeatureName, so one input gives matching names from
     * both methods, such as "MTML_APP_EVENT_PRED" and "app_event_pred" for ordinal 1.
     */
    public static String getMtmlFeatureName(int featureIndex) {
        switch (ValueTable.ordinal(featureIndex)) {
            case 0:
                return "MTML_INTEGRITY_DETECT";
            case 1:
                return "MTML_APP_EVENT_PRED";
            default:
                throw new UnsupportedValueException();
        }
    }

    /**
     * Like appendIntAndString, this changes the given builder and returns all of its text.
     */
    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /**
     * Same pattern as brightnessFromName over ValueTable.values(2): "SystemSoundType.click" gives
     * 1 and "SystemSoundType.alert" gives 2, and codes outside 1 and 2 throw a
     * NullPointerException.
     */
    public static int soundTypeFromName(String name) {
        for (int soundType : ValueTable.values(2)) {
            String typeName;
            switch (soundType) {
                case 1:
                    typeName = "SystemSoundType.click";
                    break;
                case 2:
                    typeName = "SystemSoundType.alert";
                    break;
                default:
                    throw null;
            }
            if (typeName.equals(name)) {
                return soundType;
            }
        }
        throw sneakyThrow(new NoSuchFieldException("No such SoundType: " + name));
    }

    public static String concatTwoStrings(String a, String b) {
        return a + b;
    }

    /**
     * Creates one channel per camera operation on the given messenger, each named by a fixed
     * string and sharing one codec. Each channel either gets a ReplyWrapper built from the handler
     * and its own number or is given null when the handler is null, so a null handler still visits
     * every channel.
     */
    public static void registerCameraApiChannels(BinaryMessenger binaryMessenger, ApiHandler apiHandler) {
        // One codec instance is passed to every channel below, so all of them use the same message
        // encoding.
        MessageCodec codec = MessageCodec.INSTANCE;

        MessageChannel getAvailableCamerasChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.getAvailableCameras", codec, null, 4);
        // The same null test repeats for every channel; keep each channel's branch in step with
        // the others when adding or removing operations.
        if (apiHandler != null) {
            getAvailableCamerasChannel.setHandler(new ReplyWrapper(apiHandler, 0));
        } else {
            getAvailableCamerasChannel.setHandler(null);
        }

        MessageChannel createChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.create", codec, null, 4);
        if (apiHandler != null) {
            createChannel.setHandler(new ReplyWrapper(apiHandler, 2));
        } else {
            createChannel.setHandler(null);
        }

        MessageChannel initializeChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.initialize", codec, null, 4);
        if (apiHandler != null) {
            initializeChannel.setHandler(new ReplyWrapper(apiHandler, 12));
        } else {
            initializeChannel.setHandler(null);
        }

        MessageChannel disposeChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.dispose", codec, null, 4);
        if (apiHandler != null) {
            disposeChannel.setHandler(new ReplyWrapper(apiHandler, 13));
        } else {
            disposeChannel.setHandler(null);
        }

        MessageChannel lockCaptureOrientationChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.lockCaptureOrientation", codec, null, 4);
        if (apiHandler != null) {
            lockCaptureOrientationChannel.setHandler(new ReplyWrapper(apiHandler, 14));
        } else {
            lockCaptureOrientationChannel.setHandler(null);
        }

        MessageChannel unlockCaptureOrientationChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.unlockCaptureOrientation", codec, null, 4);
        if (apiHandler != null) {
            unlockCaptureOrientationChannel.setHandler(new ReplyWrapper(apiHandler, 15));
        } else {
            unlockCaptureOrientationChannel.setHandler(null);
        }

        MessageChannel takePictureChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.takePicture", codec, null, 4);
        if (apiHandler != null) {
            takePictureChannel.setHandler(new ReplyWrapper(apiHandler, 16));
        } else {
            takePictureChannel.setHandler(null);
        }

        MessageChannel startVideoRecordingChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.startVideoRecording", codec, null, 4);
        if (apiHandler != null) {
            startVideoRecordingChannel.setHandler(new ReplyWrapper(apiHandler, 17));
        } else {
            startVideoRecordingChannel.setHandler(null);
        }

        MessageChannel stopVideoRecordingChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.stopVideoRecording", codec, null, 4);
        if (apiHandler != null) {
            stopVideoRecordingChannel.setHandler(new ReplyWrapper(apiHandler, 18));
        } else {
            stopVideoRecordingChannel.setHandler(null);
        }

        MessageChannel pauseVideoRecordingChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.pauseVideoRecording", codec, null, 4);
        if (apiHandler != null) {
            pauseVideoRecordingChannel.setHandler(new ReplyWrapper(apiHandler, 19));
        } else {
            pauseVideoRecordingChannel.setHandler(null);
        }

        MessageChannel resumeVideoRecordingChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.resumeVideoRecording", codec, null, 4);
        // The wrapper numbers do not follow the registration order: getAvailableCameras uses 0,
        // create uses 2 and this channel uses 11. Each channel's number must move with its own
        // block if the blocks are reordered.
        if (apiHandler != null) {
            resumeVideoRecordingChannel.setHandler(new ReplyWrapper(apiHandler, 11));
        } else {
            resumeVideoRecordingChannel.setHandler(null);
        }

        MessageChannel startImageStreamChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.startImageStream", codec, null, 4);
        if (apiHandler != null) {
            startImageStreamChannel.setHandler(new ReplyWrapper(apiHandler, 20));
        } else {
            startImageStreamChannel.setHandler(null);
        }

        MessageChannel stopImageStreamChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.stopImageStream", codec, null, 4);
        if (apiHandler != null) {
            stopImageStreamChannel.setHandler(new ReplyWrapper(apiHandler, 21));
        } else {
            stopImageStreamChannel.setHandler(null);
        }

        MessageChannel setFlashModeChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.setFlashMode", codec, null, 4);
        if (apiHandler != null) {
            setFlashModeChannel.setHandler(new ReplyWrapper(apiHandler, 22));
        } else {
            setFlashModeChannel.setHandler(null);
        }

        MessageChannel setExposureModeChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.setExposureMode", codec, null, 4);
        if (apiHandler != null) {
            setExposureModeChannel.setHandler(new ReplyWrapper(apiHandler, 23));
        } else {
            setExposureModeChannel.setHandler(null);
        }

        MessageChannel setExposurePointChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.setExposurePoint", codec, null, 4);
        if (apiHandler != null) {
            setExposurePointChannel.setHandler(new ReplyWrapper(apiHandler, 24));
        } else {
            setExposurePointChannel.setHandler(null);
        }

        MessageChannel getMinExposureOffsetChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.getMinExposureOffset", codec, null, 4);
        if (apiHandler != null) {
            getMinExposureOffsetChannel.setHandler(new ReplyWrapper(apiHandler, 25));
        } else {
            getMinExposureOffsetChannel.setHandler(null);
        }

        MessageChannel getMaxExposureOffsetChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.getMaxExposureOffset", codec, null, 4);
        if (apiHandler != null) {
            getMaxExposureOffsetChannel.setHandler(new ReplyWrapper(apiHandler, 26));
        } else {
            getMaxExposureOffsetChannel.setHandler(null);
        }

        MessageChannel getExposureOffsetStepSizeChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.getExposureOffsetStepSize", codec, null, 4);
        if (apiHandler != null) {
            getExposureOffsetStepSizeChannel.setHandler(new ReplyWrapper(apiHandler, 27));
        } else {
            getExposureOffsetStepSizeChannel.setHandler(null);
        }

        MessageChannel setExposureOffsetChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.setExposureOffset", codec, null, 4);
        if (apiHandler != null) {
            // setExposureOffset takes number 1, and the blocks after it count up from 3 to 10, so
            // the numbers are tied to the channels and not to their positions.
            setExposureOffsetChannel.setHandler(new ReplyWrapper(apiHandler, 1));
        } else {
            setExposureOffsetChannel.setHandler(null);
        }

        MessageChannel setFocusModeChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.setFocusMode", codec, null, 4);
        if (apiHandler != null) {
            setFocusModeChannel.setHandler(new ReplyWrapper(apiHandler, 3));
        } else {
            setFocusModeChannel.setHandler(null);
        }

        MessageChannel setFocusPointChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.setFocusPoint", codec, null, 4);
        if (apiHandler != null) {
            setFocusPointChannel.setHandler(new ReplyWrapper(apiHandler, 4));
        } else {
            setFocusPointChannel.setHandler(null);
        }

        MessageChannel getMaxZoomLevelChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.getMaxZoomLevel", codec, null, 4);
        if (apiHandler != null) {
            getMaxZoomLevelChannel.setHandler(new ReplyWrapper(apiHandler, 5));
        } else {
            getMaxZoomLevelChannel.setHandler(null);
        }

        MessageChannel getMinZoomLevelChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.getMinZoomLevel", codec, null, 4);
        if (apiHandler != null) {
            getMinZoomLevelChannel.setHandler(new ReplyWrapper(apiHandler, 6));
        } else {
            getMinZoomLevelChannel.setHandler(null);
        }

        MessageChannel setZoomLevelChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.setZoomLevel", codec, null, 4);
        if (apiHandler != null) {
            setZoomLevelChannel.setHandler(new ReplyWrapper(apiHandler, 7));
        } else {
            setZoomLevelChannel.setHandler(null);
        }

        MessageChannel pausePreviewChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.pausePreview", codec, null, 4);
        if (apiHandler != null) {
            pausePreviewChannel.setHandler(new ReplyWrapper(apiHandler, 8));
        } else {
            pausePreviewChannel.setHandler(null);
        }

        MessageChannel resumePreviewChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.resumePreview", codec, null, 4);
        if (apiHandler != null) {
            resumePreviewChannel.setHandler(new ReplyWrapper(apiHandler, 9));
        } else {
            resumePreviewChannel.setHandler(null);
        }

        MessageChannel setDescriptionWhileRecordingChannel = new MessageChannel(binaryMessenger,
                "dev.flutter.pigeon.camera_android.CameraApi.setDescriptionWhileRecording", codec, null, 4);
        if (apiHandler != null) {
            // This last channel takes number 10, which completes the set: together the blocks use
            // every number from 0 to 27 exactly once.
            setDescriptionWhileRecordingChannel.setHandler(new ReplyWrapper(apiHandler, 10));
        } else {
            setDescriptionWhileRecordingChannel.setHandler(null);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure, the cast to T is not checked at run time, so any Throwable
        // passes through unchanged. At the call sites T is inferred as RuntimeException, so
        // callers need no throws clause, and the method never actually returns a value.
        throw (T) thrown;
    }
}

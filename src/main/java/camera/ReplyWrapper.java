/*
 * Adapts one ApiHandler method to a MessageChannel handler. onMessage treats the decoded message
 * as the argument list, call dispatches on the index fixed at construction, and the outcome is
 * wrapped before the reply is sent. A success reply has one item, which is null for methods
 * without a result; an error reply has three.
 */
package camera;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import channel.MessageChannel;
import errors.UnsupportedValueException;
import handler.ApiHandler;

/**
 * Handles one camera channel: the message is the list of the call's arguments, and index picks the
 * API method, as registerCameraApiChannels pairs them with the channels. The reply is a list
 * holding the result, or, when the method throws, the exception's class name, its message and
 * null.
 */
public final class ReplyWrapper implements MessageChannel.MessageHandler {
    private final ApiHandler api;
    private final int index;

    public ReplyWrapper(ApiHandler api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(Object message, MessageChannel.Reply reply) {
        List<Object> wrapped;
        try {
            // The unchecked cast fails only when call uses the list. Too few arguments throw
            // IndexOutOfBoundsException, and a Long where a Double is expected throws
            // ClassCastException; both become error replies.
            wrapped = Collections.singletonList(call((List<Object>) message));
        } catch (Exception e) {
            // For an IllegalStateException with message "busy" the reply is
            // ["IllegalStateException", "busy", null]. An Error is not caught, so no reply is sent
            // for it.
            wrapped = Arrays.asList(e.getClass().getSimpleName(), e.getMessage(), null);
        }
        reply.reply(wrapped);
    }

    /**
     * Arguments stay boxed, so a null argument reaches the API as null instead of failing here.
     */
    private Object call(List<Object> args) {
        switch (this.index) {
            // Index 0 reads no arguments, so any message is accepted for it, even null.
            case 0:
                return this.api.getAvailableCameras();
            case 1:
                return this.api.setExposureOffset((Double) args.get(0));
            case 2:
                return this.api.create((String) args.get(0), (Boolean) args.get(1));
            case 3:
                this.api.setFocusMode((String) args.get(0));
                return null;
            case 4:
                this.api.setFocusPoint((Double) args.get(0), (Double) args.get(1));
                return null;
            case 5:
                return this.api.getMaxZoomLevel();
            case 6:
                return this.api.getMinZoomLevel();
            case 7:
                this.api.setZoomLevel((Double) args.get(0));
                return null;
            case 8:
                this.api.pausePreview();
                return null;
            case 9:
                this.api.resumePreview();
                return null;
            case 10:
                this.api.setDescriptionWhileRecording((String) args.get(0));
                return null;
            case 11:
                this.api.resumeVideoRecording();
                return null;
            case 12:
                this.api.initialize();
                return null;
            case 13:
                this.api.dispose();
                return null;
            case 14:
                this.api.lockCaptureOrientation((String) args.get(0));
                return null;
            case 15:
                this.api.unlockCaptureOrientation();
                return null;
            case 16:
                return this.api.takePicture();
            case 17:
                this.api.startVideoRecording((Boolean) args.get(0));
                return null;
            case 18:
                return this.api.stopVideoRecording();
            case 19:
                this.api.pauseVideoRecording();
                return null;
            case 20:
                this.api.startImageStream();
                return null;
            case 21:
                this.api.stopImageStream();
                return null;
            case 22:
                this.api.setFlashMode((String) args.get(0));
                return null;
            case 23:
                this.api.setExposureMode((String) args.get(0));
                return null;
            case 24:
                this.api.setExposurePoint((Double) args.get(0), (Double) args.get(1));
                return null;
            case 25:
                return this.api.getMinExposureOffset();
            case 26:
                return this.api.getMaxExposureOffset();
            case 27:
                return this.api.getExposureOffsetStepSize();
            default:
                // An index outside 0 to 27 is noticed only when a message arrives. The reply then
                // names UnsupportedValueException and carries a null message.
                throw new UnsupportedValueException();
        }
    }
}

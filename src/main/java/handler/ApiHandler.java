/*
 * Declares the camera operations that ReplyWrapper calls by index. Arguments and results are boxed
 * types that match what MessageCodec decodes and encodes: whole numbers as Long and decimals as
 * Double.
 */
package handler;

import java.util.List;

/**
 * The camera API that the caller hands in: one method per camera channel, named as the channel's
 * last part, taking the call's arguments in the order the message lists them.
 */
public interface ApiHandler {
    /**
     * Each element must be a value MessageCodec can encode, or encoding the reply throws
     * IllegalArgumentException.
     */
    List<Object> getAvailableCameras();

    /** Returns the id of the new camera. */
    Long create(String cameraName, Boolean enableAudio);

    void initialize();

    void dispose();

    void lockCaptureOrientation(String orientation);

    void unlockCaptureOrientation();

    /** Returns the path of the picture. */
    String takePicture();

    void startVideoRecording(Boolean enableStream);

    /** Returns the path of the video. */
    String stopVideoRecording();

    void pauseVideoRecording();

    void resumeVideoRecording();

    void startImageStream();

    void stopImageStream();

    void setFlashMode(String mode);

    void setExposureMode(String mode);

    /**
     * Arguments arrive boxed and are null when the message holds null.
     */
    void setExposurePoint(Double x, Double y);

    Double getMinExposureOffset();

    Double getMaxExposureOffset();

    Double getExposureOffsetStepSize();

    /** Returns the offset that was set. */
    Double setExposureOffset(Double offset);

    void setFocusMode(String mode);

    void setFocusPoint(Double x, Double y);

    Double getMaxZoomLevel();

    Double getMinZoomLevel();

    void setZoomLevel(Double zoom);

    void pausePreview();

    void resumePreview();

    void setDescriptionWhileRecording(String cameraName);
}

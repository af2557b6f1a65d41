/*
 * Every method first appends its own call to calls and only then answers, so a zoom level that is
 * refused still shows up there. Answers come from fixed values: the camera names back and front,
 * picture.jpg, video.mp4, a step of 0.5, and ids from create counting up from 1. An offset of 3.0
 * is clamped and returned as 2.0.
 */
package handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the camera device, which is not rebuilt here: it records each call as its method
 * name and arguments, keeps an offset within its range and refuses a zoom level outside its range.
 */
public final class StubCameraApi implements ApiHandler {
    private static final double MIN_ZOOM = 1.0, MAX_ZOOM = 8.0, MIN_EXPOSURE = -2.0, MAX_EXPOSURE = 2.0;

    /** Each call so far, as its method name followed by its arguments. */
    public final List<List<Object>> calls = new ArrayList<>();
    private long cameraCount;

    private void record(String method, Object... args) {
        List<Object> call = new ArrayList<>();
        call.add(method);
        call.addAll(Arrays.asList(args));
        this.calls.add(call);
    }

    @Override
    public List<Object> getAvailableCameras() {
        record("getAvailableCameras");
        return Arrays.asList("back", "front");
    }

    @Override
    public Long create(String cameraName, Boolean enableAudio) {
        record("create", cameraName, enableAudio);
        return ++this.cameraCount;
    }

    @Override
    public void initialize() {
        record("initialize");
    }

    @Override
    public void dispose() {
        record("dispose");
    }

    @Override
    public void lockCaptureOrientation(String orientation) {
        record("lockCaptureOrientation", orientation);
    }

    @Override
    public void unlockCaptureOrientation() {
        record("unlockCaptureOrientation");
    }

    @Override
    public String takePicture() {
        record("takePicture");
        return "picture.jpg";
    }

    @Override
    public void startVideoRecording(Boolean enableStream) {
        record("startVideoRecording", enableStream);
    }

    @Override
    public String stopVideoRecording() {
        record("stopVideoRecording");
        return "video.mp4";
    }

    @Override
    public void pauseVideoRecording() {
        record("pauseVideoRecording");
    }

    @Override
    public void resumeVideoRecording() {
        record("resumeVideoRecording");
    }

    @Override
    public void startImageStream() {
        record("startImageStream");
    }

    @Override
    public void stopImageStream() {
        record("stopImageStream");
    }

    @Override
    public void setFlashMode(String mode) {
        record("setFlashMode", mode);
    }

    @Override
    public void setExposureMode(String mode) {
        record("setExposureMode", mode);
    }

    @Override
    public void setExposurePoint(Double x, Double y) {
        record("setExposurePoint", x, y);
    }

    @Override
    public Double getMinExposureOffset() {
        record("getMinExposureOffset");
        return MIN_EXPOSURE;
    }

    @Override
    public Double getMaxExposureOffset() {
        record("getMaxExposureOffset");
        return MAX_EXPOSURE;
    }

    @Override
    public Double getExposureOffsetStepSize() {
        record("getExposureOffsetStepSize");
        return 0.5;
    }

    @Override
    public Double setExposureOffset(Double offset) {
        record("setExposureOffset", offset);
        return Math.max(MIN_EXPOSURE, Math.min(MAX_EXPOSURE, offset));
    }

    @Override
    public void setFocusMode(String mode) {
        record("setFocusMode", mode);
    }

    @Override
    public void setFocusPoint(Double x, Double y) {
        record("setFocusPoint", x, y);
    }

    @Override
    public Double getMaxZoomLevel() {
        record("getMaxZoomLevel");
        return MAX_ZOOM;
    }

    @Override
    public Double getMinZoomLevel() {
        record("getMinZoomLevel");
        return MIN_ZOOM;
    }

    @Override
    public void setZoomLevel(Double zoom) {
        record("setZoomLevel", zoom);
        if (zoom < MIN_ZOOM || zoom > MAX_ZOOM) {
            throw new IllegalArgumentException("Zoom level out of range: " + zoom);
        }
    }

    @Override
    public void pausePreview() {
        record("pausePreview");
    }

    @Override
    public void resumePreview() {
        record("resumePreview");
    }

    @Override
    public void setDescriptionWhileRecording(String cameraName) {
        record("setDescriptionWhileRecording", cameraName);
    }
}

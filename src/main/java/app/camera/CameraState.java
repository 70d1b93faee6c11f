/*
 * Runs camera commands one at a time on the camera thread's looper, reading and writing the
 * device, session and request builder held on the shared CameraThread. Message 1 only starts
 * opening the camera. DeviceCallback fills in the device, builder and session once the camera is
 * open, so messages 3 to 5 do nothing until then. Every camera or runtime exception in a command
 * goes to the preview holder's error handler.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Size;

import java.util.Arrays;
import java.util.Collections;

/**
 * The camera thread's handler: 1 opens the camera for a preview of width x height, 2 closes it
 * and ends the thread, 3 triggers a focus, 4 toggles the torch, 5 returns to continuous focus.
 */
public final class CameraState extends Handler {
    public int width;
    public int height;
    public float scaleX;
    public float scaleY;
    /**
     * Cleared by message 2, after which any message still queued returns at the first check.
     */
    public CameraThread owner;

    @Override
    public void handleMessage(Message msg) {
        CameraThread thread = owner;
        if (thread == null) {
            return;
        }
        try {
            switch (msg.what) {
                case 1:
                    startPreview(thread);
                    break;
                case 2:
                    if (thread.captureSession != null) {
                        thread.captureSession.close();
                        thread.captureSession = null;
                    }
                    if (thread.cameraDevice != null) {
                        thread.cameraDevice.close();
                        thread.cameraDevice = null;
                    }
                    thread.stopped = true;
                    owner = null;
                    // handleMessage runs on this handler's looper, so quitting it ends the camera
                    // thread's loop after the device is released.
                    Looper.myLooper().quit();
                    break;
                case 3:
                    if (thread.requestBuilder != null && thread.captureSession != null) {
                        thread.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                        thread.captureSession.capture(thread.requestBuilder.build(), null, this);
                        // The trigger is reset on the shared builder so that the repeating
                        // requests messages 4 and 5 later build from it do not carry START again.
                        thread.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                    }
                    break;
                case 4: {
                    Integer mode = thread.requestBuilder == null ? null : thread.requestBuilder.get(CaptureRequest.FLASH_MODE);
                    // Follows the mode the builder holds rather than a separate flag. An unset
                    // mode counts as off, so the first message 4 turns the torch on.
                    boolean torch = mode != null && mode == CaptureRequest.FLASH_MODE_TORCH;
                    repeat(thread, CaptureRequest.FLASH_MODE, torch ? CaptureRequest.FLASH_MODE_OFF : CaptureRequest.FLASH_MODE_TORCH);
                    break;
                }
                case 5:
                    repeat(thread, CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                    break;
                default:
                    break;
            }
        } catch (CameraAccessException | RuntimeException e) {
            // No usable camera (none, or taken by another app): the screen reports it and closes.
            notifyError(thread, e);
        }
    }

    private void startPreview(CameraThread thread) throws CameraAccessException {
        String cameraId = null;
        for (String id : thread.cameraManager.getCameraIdList()) {
            Integer facing = thread.cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            // The first id whose LENS_FACING equals thread.sensorOrientation is used; if none
            // matches, the IllegalStateException below reaches the catch in handleMessage.
            if (facing != null && facing == thread.sensorOrientation) {
                cameraId = id;
                break;
            }
        }
        if (cameraId == null) {
            throw new IllegalStateException("No camera facing " + thread.sensorOrientation);
        }
        CameraCharacteristics characteristics = thread.cameraManager.getCameraCharacteristics(cameraId);
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size size = new Size(width, height);
        // Without a configuration map or any SurfaceTexture sizes, the requested width x height is
        // used as is.
        if (map != null && map.getOutputSizes(SurfaceTexture.class) != null) {
            Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
            // The supported size closest to the wanted one.
            size = Collections.min(Arrays.asList(sizes), new SizeComparator(width, height));
        }
        thread.previewSize = size;
        thread.clipRect = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        // Opening is asynchronous: deviceCallback reports on this handler's thread and continues
        // in DeviceCallback.onOpened.
        thread.cameraManager.openCamera(cameraId, thread.deviceCallback, this);
    }

    private void repeat(CameraThread thread, CaptureRequest.Key<Integer> key, int value) throws CameraAccessException {
        // Messages 4 and 5 that arrive before onOpened, or after message 2 cleared the session,
        // change nothing.
        if (thread.requestBuilder == null || thread.captureSession == null) {
            return;
        }
        thread.requestBuilder.set(key, value);
        thread.captureSession.setRepeatingRequest(thread.requestBuilder.build(), null, this);
    }

    /**
     * Package-wide so that DeviceCallback reports errors through the same route.
     */
    static void notifyError(CameraThread thread, Exception e) {
        thread.previewHolder.this$0.onError(e);
    }
}

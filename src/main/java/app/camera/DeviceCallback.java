/*
 * Continues message 1 of CameraState on the camera thread once the camera opens. It stores the
 * device on the shared CameraThread and builds the single request builder that CameraState's later
 * messages edit and resend. It then opens the session through sessionCallback and tells the
 * preview holder the chosen size and whether a flash exists.
 */
package app.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.view.Surface;

import java.util.Collections;

/**
 * Once the camera opens, points a preview request at the renderer's SurfaceTexture and opens the
 * capture session; a lost or failing camera is closed.
 */
public final class DeviceCallback extends CameraDevice.StateCallback {
    public final CameraThread thread;

    public DeviceCallback(CameraThread thread) {
        this.thread = thread;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        thread.cameraDevice = camera;
        try {
            // Sizes the texture's buffers to the chosen previewSize before the Surface built on it
            // is handed to the session.
            thread.surfaceTexture.setDefaultBufferSize(thread.previewSize.getWidth(), thread.previewSize.getHeight());
            Surface surface = new Surface(thread.surfaceTexture);
            thread.requestBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            thread.requestBuilder.addTarget(surface);
            // The session reports on this camera thread, as a null handler would on a device.
            camera.createCaptureSession(Collections.singletonList(surface), thread.sessionCallback, new android.os.Handler(android.os.Looper.myLooper()));
            thread.previewHolder.onStart(thread.previewSize, thread.cameraManager.getCameraCharacteristics(camera.getId()).get(android.hardware.camera2.CameraCharacteristics.FLASH_INFO_AVAILABLE));
        } catch (CameraAccessException | RuntimeException e) {
            CameraState.notifyError(thread, e);
        }
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        camera.close();
        // Cleared so that message 2 does not close this device a second time.
        thread.cameraDevice = null;
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        camera.close();
        thread.cameraDevice = null;
    }
}

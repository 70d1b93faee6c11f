package app.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * Session callback that saves the session on its camera thread and then starts a repeating preview
 * request.
 */
public final class CameraSessionCallback extends CameraCaptureSession.StateCallback {
    public final /* synthetic */ CameraThread this$0;

    public CameraSessionCallback(CameraThread cameraThread) {
        this.this$0 = cameraThread;
    }

    @Override // android.hardware.camera2.CameraCaptureSession.StateCallback
    public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
    }

    @Override // android.hardware.camera2.CameraCaptureSession.StateCallback
    public final void onConfigured(CameraCaptureSession cameraCaptureSession) {
        CameraThread cameraThread = this.this$0;
        // The session is stored even when no request builder exists yet, so it can still be
        // reached later.
        cameraThread.captureSession = cameraCaptureSession;
        CaptureRequest.Builder builder = cameraThread.requestBuilder;
        if (builder == null || cameraCaptureSession == null) {
            return;
        }
        // Continuous-video autofocus is set before the request is built.
        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
        // A new handler thread is started on every configure, and it is stopped once the repeating
        // request is set, as no capture callback is posted to it.
        HandlerThread handlerThread = new HandlerThread("CameraPreview");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        try {
            cameraCaptureSession.setRepeatingRequest(builder.build(), null, handler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } finally {
            handlerThread.quitSafely();
        }
    }
}

/*
 * Runs a dedicated camera thread with its own Looper and shares the state it creates with other
 * threads through a lock. run prepares the looper, publishes a zeroed CameraState under the lock
 * and wakes awaitState, then blocks in Looper.loop until the looper quits. After that it tells the
 * recording activity to stop if it is still recording, and it clears the state. The device and
 * session callbacks share the camera fields: the session callback writes captureSession and reads
 * requestBuilder.
 */
package app.camera;

import app.actions.RecordViewRunnable;
import billing.ResumeCallback;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Looper;
import android.util.Log;
import android.util.Size;

import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity;

public final class CameraThread extends Thread {
    public final CameraManager cameraManager;
    public final PreviewHolder previewHolder;
    public final ResumeCallback resumeCallback;
    public final int sensorOrientation;
    public final SurfaceTexture surfaceTexture;
    /**
     * Guards currentState. awaitState waits on this monitor and run notifies it.
     */
    public final Object lock = new Object();
    public boolean running = false;
    public final DeviceCallback deviceCallback = new DeviceCallback(this);
    public final CameraSessionCallback sessionCallback = new CameraSessionCallback(this);
    public CameraCaptureSession captureSession = null;
    public CameraDevice cameraDevice = null;
    public CaptureRequest.Builder requestBuilder = null;
    public CameraState currentState = null;
    public Rect clipRect = null;
    public Size previewSize = null;
    public boolean stopped = false;

    public CameraThread(ResumeCallback resumeCallback, PreviewHolder previewHolder, SurfaceTexture surfaceTexture, CameraManager cameraManager, int sensorOrientation) {
        super("Camera thread");
        this.previewHolder = previewHolder;
        this.resumeCallback = resumeCallback;
        this.surfaceTexture = surfaceTexture;
        this.cameraManager = cameraManager;
        this.sensorOrientation = sensorOrientation;
    }

    /**
     * Blocks until run() has published its state; returns at once if it is already published.
     */
    public final CameraState awaitState() {
        synchronized (this.lock) {
            try {
                // The wait sits in a loop on the null check, so a spurious wakeup cannot return
                // before the state exists.
                while (this.currentState == null) {
                    this.lock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return this.currentState;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        Log.d("CameraThread", "Camera thread start");
        Looper.prepare();
        synchronized (this.lock) {
            CameraState cameraState = new CameraState();
            cameraState.width = 0;
            cameraState.height = 0;
            cameraState.scaleX = 0.0f;
            cameraState.scaleY = 0.0f;
            cameraState.owner = this;
            this.currentState = cameraState;
            this.lock.notify();
        }
        Looper.loop();
        Log.d("CameraThread", "Camera thread finish");
        // Once the looper has quit, the callback's target is cast to RecordVideoActivity. Only if
        // it is still recording is the flag cleared and a RecordViewRunnable with code 3 posted to
        // its UI thread.
        if (this.resumeCallback != null) {
            RecordVideoActivity activity = (RecordVideoActivity) this.resumeCallback.target;
            if (activity.isRecording) {
                activity.isRecording = false;
                activity.runOnUiThread(new RecordViewRunnable(activity, 3));
            }
        }
        synchronized (this.lock) {
            // Cleared so that a later awaitState blocks again instead of returning a finished
            // thread's state.
            this.currentState = null;
        }
    }


}

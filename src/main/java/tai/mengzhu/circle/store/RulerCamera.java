/*
 * Shows a live preview from a back-facing camera on a TextureView using Camera2. start() opens the
 * camera at once if the view's surface already exists, or else sets a listener that opens it when
 * the surface arrives. open() picks a camera, and once the device is open preview() starts a
 * session that repeats a preview request into that surface. stop() sets stopped and closes the
 * session and then the device, so callbacks that come in after it release what they receive
 * instead of keeping it.
 */
package tai.mengzhu.circle.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;
import android.view.TextureView;

import java.util.Collections;

/**
 * Camera2 preview of the back camera on a TextureView, from start() (once the view's surface is
 * there) until stop(). The caller holds the camera permission.
 */
public class RulerCamera {
    private final Context context;
    private final TextureView textureView;
    private CameraDevice camera;
    /**
     * Set only in onConfigured and cleared only by stop().
     */
    private CameraCaptureSession session;
    /** Set by stop(), so a camera that opens afterwards is closed at once. */
    private boolean stopped;

    public RulerCamera(Context context, TextureView textureView) {
        this.context = context;
        this.textureView = textureView;
    }

    public void start() {
        // Cleared so that a start() after a stop() can open the camera again.
        stopped = false;
        // A surface that already exists is used at once; otherwise the listener below waits for
        // one.
        if (textureView.isAvailable()) {
            open();
            return;
        }
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                open();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * No permission check is made here; openCamera throws a SecurityException if the permission is
     * missing.
     */
    @SuppressLint("MissingPermission")
    private void open() {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            // With no cameras, nothing opens and no callback runs.
            if (ids.length == 0) {
                return;
            }
            // Falls back to the first listed camera when none reports LENS_FACING_BACK; with ids
            // {"0", "1"} where only "1" faces back, "1" is chosen.
            String id = ids[0];
            for (String each : ids) {
                // LENS_FACING may be null, so it is checked before it is unboxed for the
                // comparison.
                Integer facing = manager.getCameraCharacteristics(each).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    id = each;
                    break;
                }
            }
            // A null handler makes the callbacks run on the calling thread's looper.
            manager.openCamera(id, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice device) {
                    // Covers a stop() that came while the open was pending: the device is closed
                    // rather than stored, so it is not left open.
                    if (stopped) {
                        device.close();
                        return;
                    }
                    camera = device;
                    preview();
                }

                @Override
                public void onDisconnected(CameraDevice device) {
                    device.close();
                    // Cleared so that stop() does not close the same device a second time.
                    camera = null;
                }

                @Override
                public void onError(CameraDevice device, int error) {
                    device.close();
                    camera = null;
                }
            }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private void preview() {
        // This one surface is both the request's target and the session's only output, since a
        // request may only target outputs of its session.
        Surface surface = new Surface(textureView.getSurfaceTexture());
        try {
            CaptureRequest.Builder request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            request.addTarget(surface);
            camera.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession configured) {
                    // camera is null if stop(), a disconnect or an error came while the session
                    // was being configured, so the new session is closed instead of kept.
                    if (camera == null) {
                        configured.close();
                        return;
                    }
                    session = configured;
                    try {
                        // The repeating request keeps frames coming until the session closes; no
                        // capture callback is needed for a preview.
                        session.setRepeatingRequest(request.build(), null, null);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession failed) {
                }
            }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        // Set first, so a camera that is still opening gets closed in onOpened.
        stopped = true;
        if (session != null) {
            // The session is closed before the device it runs on.
            session.close();
            session = null;
        }
        if (camera != null) {
            camera.close();
            camera = null;
        }
    }
}

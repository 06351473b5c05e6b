/*
 * start() sets startRequested and the surface callback sets surfaceAvailable, on separate paths.
 * startIfReady checks both flags, so whichever arrives second starts the camera, and onLayout also
 * retries. After a successful start, startRequested is cleared, so later layouts or a recreated
 * surface don't start the camera again. stop halts the source but keeps it, while release drops
 * it.
 */
package eu.dalmelia.classevivastudente.misc.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

/**
 * Shows the camera preview on a surface and tells the overlay the preview size. The source starts
 * once both start has been called and the surface exists, whichever comes last.
 */
public class CameraSourcePreview extends ViewGroup {
    private final SurfaceView surfaceView;
    /**
     * Set by start and cleared only once the camera has actually started.
     */
    private boolean startRequested;
    /**
     * Tracks whether the surface exists: true from surfaceCreated and false from surfaceDestroyed.
     */
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    private GraphicOverlay overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        // The callback is registered in the constructor, before the view is attached, so the first
        // surfaceCreated is not missed.
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        this.overlay = overlay;
        this.cameraSource = cameraSource;
        // A null source is still stored along with the new overlay, but nothing is started.
        if (cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    /**
     * The source can be started again afterwards.
     */
    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    /**
     * Frees the source; a new one must be passed to start after this.
     */
    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            // If start throws, startRequested stays true, so a later layout or surface creation
            // tries again. From start() the IOException reaches the caller, while the other paths
            // log it.
            cameraSource.start(surfaceView.getHolder());
            if (overlay != null) {
                Size size = cameraSource.getPreviewSize();
                // The overlay scales against the preview as it is shown in portrait, with the
                // shorter side across.
                overlay.setCameraInfo(Math.min(size.getWidth(), size.getHeight()),
                        Math.max(size.getWidth(), size.getHeight()), cameraSource.getCameraFacing());
                overlay.clear();
            }
            startRequested = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Every child, the surface and any overlay placed inside, fills the whole view.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }

        try {
            // Layout is another chance to start the camera. onLayout can't throw a checked
            // exception, so a failure is logged.
            startIfReady();
        } catch (IOException e) {
            Log.e("CameraSourcePreview", "Could not start camera source.", e);
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException e) {
                Log.e("CameraSourcePreview", "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // A later surfaceCreated restarts the camera only if start() was called again, because
            // startRequested was cleared after the first start.
            surfaceAvailable = false;
        }

        /**
         * Size changes are ignored, since onLayout sizes the children.
         */
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }
}

// Stand-in for Play services Vision's CameraSource. There is no camera here: starting it shows no
// preview and sends no frames to its detector by itself; a test holds a picture up to the camera
// (show), which hands it to the detector of the source last made and not released.
// d.b.a.b.j.a is the same class by its minified name.
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraSource {

    public static final int CAMERA_FACING_BACK = 0;

    private final d.b.a.b.j.b<?> detector;
    private final int facing;
    private final Size previewSize;

    /** The source last made and not yet released: the camera a picture is held up to. */
    private static CameraSource current;

    protected CameraSource(d.b.a.b.j.b<?> detector, int facing, int width, int height) {
        this.detector = detector;
        this.facing = facing;
        this.previewSize = new Size(width, height);
        current = this;
    }

    /** Holds a picture up to the camera: the current source's detector gets it as one frame. */
    public static void show(Bitmap picture) {
        if (current != null) {
            current.detector.receiveFrame(new Frame.Builder().setBitmap(picture).build());
        }
    }

    public CameraSource start(SurfaceHolder holder) throws IOException {
        return this;
    }

    public void stop() {
    }

    public void release() {
        detector.release();
        if (current == this) current = null;
    }

    /**
     * Gives the requested size as is, whereas Play services' source gives the size the camera
     * actually picked once started.
     */
    public Size getPreviewSize() {
        return previewSize;
    }

    public int getCameraFacing() {
        return facing;
    }

    public static class Builder {
        private final d.b.a.b.j.b<?> detector;
        private int facing = CAMERA_FACING_BACK;
        private int width = 1024;
        private int height = 768;

        public Builder(Context context, d.b.a.b.j.b<?> detector) {
            this.detector = detector;
        }

        public Builder setFacing(int facing) {
            this.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * The frame rate and autofocus requests are dropped, whereas Play services' builder
         * applies them to the camera it opens.
         */
        public Builder setRequestedFps(float fps) {
            return this;
        }

        public Builder setAutoFocusEnabled(boolean autoFocus) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector, facing, width, height);
        }
    }
}

// Stand-in for Play services Vision's CameraSource, minified name d.b.a.b.j.a, over
// com.google.android.gms.vision.CameraSource.
package d.b.a.b.j;

import android.content.Context;

import com.google.android.gms.vision.CameraSource;

public class a extends CameraSource {

    private a(b<?> detector, int facing, int width, int height) {
        super(detector, facing, width, height);
    }

    /** release() */
    public void c() {
        release();
    }

    /** Builder */
    public static class a_2 {
        private final b<?> detector;
        private int facing = CAMERA_FACING_BACK;
        private int width = 1024;
        private int height = 768;

        public a_2(Context context, b<?> detector) {
            this.detector = detector;
        }

        /** setFacing */
        public a_2 a(int facing) {
            this.facing = facing;
            return this;
        }

        /** setRequestedPreviewSize */
        public a_2 a(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** setRequestedFps */
        public a_2 a(float fps) {
            // The rate is dropped here, unlike the real builder, which passes it on to the camera
            // source.
            return this;
        }

        /** setAutoFocusEnabled */
        public a_2 a(boolean autoFocus) {
            // Autofocus is ignored here, while the real builder applies it to the camera.
            return this;
        }

        /** build() */
        public a a() {
            return new a(detector, facing, width, height);
        }
    }
}

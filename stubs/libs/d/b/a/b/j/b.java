// Stand-in for Play services Vision's Detector, minified name d.b.a.b.j.b: each frame handed to
// receiveFrame is searched and what it finds goes to the processor. There is no camera here, so
// frames come only from a caller (a test).
package d.b.a.b.j;

import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

public abstract class b<T> {

    private Processor<T> processor;

    /** setProcessor */
    public void a(Processor<T> processor) {
        this.processor = processor;
    }

    public boolean isOperational() {
        return true;
    }

    public abstract SparseArray<T> detect(Frame frame);

    public void receiveFrame(Frame frame) {
        SparseArray<T> items = detect(frame);
        if (processor != null) processor.receiveDetections(new a<>(items));
    }

    public void release() {
        if (processor != null) processor.release();
        processor = null;
    }

    /** Detections: the items found in one frame, keyed by their tracking id. */
    public static class a<T> {
        private final SparseArray<T> items;

        public a(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }

    public interface Processor<T> {
        void receiveDetections(a<T> detections);

        void release();
    }
}

// Stand-in for Play services Vision's MultiProcessor, minified name d.b.a.b.j.e_2: gives each
// detected item its own tracker from the factory, updates it while the item is seen and ends it
// when the item is gone.
package d.b.a.b.j;

import android.util.SparseArray;

public class e_2<T> implements d.b.a.b.j.b.Processor<T> {

    private final b<T> factory;
    private final SparseArray<f_2<T>> trackers = new SparseArray<>();

    protected e_2(b<T> factory) {
        this.factory = factory;
    }

    @Override
    public void receiveDetections(d.b.a.b.j.b.a<T> detections) {
        SparseArray<T> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); i++) {
            int id = items.keyAt(i);
            T item = items.valueAt(i);
            f_2<T> tracker = trackers.get(id);
            if (tracker == null) {
                tracker = factory.a(item);
                trackers.put(id, tracker);
                tracker.a(id, item);
            }
            tracker.a(detections, item);
        }
        for (int i = trackers.size() - 1; i >= 0; i--) {
            if (items.get(trackers.keyAt(i)) == null) {
                f_2<T> tracker = trackers.valueAt(i);
                trackers.removeAt(i);
                tracker.a(detections);
                tracker.a();
            }
        }
    }

    @Override
    public void release() {
        for (int i = 0; i < trackers.size(); i++) trackers.valueAt(i).a();
        trackers.clear();
    }

    /** Builder */
    public static class a<T> {
        private final b<T> factory;

        public a(b<T> factory) {
            this.factory = factory;
        }

        /** build() */
        public e_2<T> a() {
            return new e_2<>(factory);
        }
    }

    /** Factory */
    public interface b<T> {
        /** create(item) */
        f_2<T> a(T item);
    }
}

// Stand-in for Play services Vision's Tracker, minified name d.b.a.b.j.f_2: follows one detected
// item across frames.
package d.b.a.b.j;

public class f_2<T> {

    /** onNewItem */
    public void a(int id, T item) {
    }

    /** onUpdate */
    public void a(b.a<T> detections, T item) {
    }

    /** onMissing */
    public void a(b.a<T> detections) {
    }

    /** onDone */
    public void a() {
    }
}

// Stand-in for the Firebase Realtime Database client: the value listener (ValueEventListener).
package c.d.b.i;

public interface k {
    /** Called on the main thread with the snapshot at the listened path. */
    void onDataChange(a_2 snapshot);
}

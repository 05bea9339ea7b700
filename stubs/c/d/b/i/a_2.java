// Stand-in for the Firebase Realtime Database client: the snapshot under its shrunk name; every
// snapshot is one of these, so it is also a DataSnapshot.
package c.d.b.i;

import com.google.firebase.database.DataSnapshot;

public class a_2 extends DataSnapshot {
    public a_2(String key, Object node) {
        super(key, node);
    }

    /** child */
    public a_2 a(String path) {
        return (a_2) child(path);
    }

    /** getChildren */
    public a_2$a b() {
        return new a_2$a(this);
    }

    /** getKey */
    public String c() {
        return getKey();
    }

    /** getValue */
    public Object d() {
        return getValue();
    }
}

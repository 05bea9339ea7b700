// Stand-in for the Firebase Realtime Database client: a snapshot's children.
package c.d.b.i;

import com.google.firebase.database.DataSnapshot;

import java.util.Iterator;

public class a_2$a implements Iterable<a_2> {
    public final Iterable<DataSnapshot> children;

    public a_2$a(a_2 parent) {
        this.children = parent.getChildren();
    }

    @Override
    public Iterator<a_2> iterator() {
        return new a_2$a$a(this);
    }
}

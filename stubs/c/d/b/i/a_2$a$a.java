// Stand-in for the Firebase Realtime Database client: the iterator over a snapshot's children.
package c.d.b.i;

import com.google.firebase.database.DataSnapshot;

import java.util.Iterator;

public class a_2$a$a implements Iterator<a_2> {
    public final Iterator<DataSnapshot> iterator;

    public a_2$a$a(a_2$a children) {
        this.iterator = children.children.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public a_2 next() {
        return (a_2) iterator.next();
    }
}

// Stand-in for the Firebase Realtime Database client: a query's spec (QuerySpec). The app makes
// only default specs: the whole node at a path.
package c.d.b.i.o.x0;

public class k {
    /** The path. */
    public final String a;

    public k(String path) {
        this.a = path;
    }

    /** The default spec at path. */
    public static k a(String path) {
        return new k(path);
    }

    /** Whether it is the default spec. */
    public boolean c() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof k && a.equals(((k) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}

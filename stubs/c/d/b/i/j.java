// Stand-in for the Firebase Realtime Database client: a query, here always the whole node at a path.
package c.d.b.i;

import c.d.b.i.o.Repo;
import c.d.b.i.o.x0.k;

public class j {
    public final Repo a;
    public final String path;

    public j(Repo repo, String path) {
        this.a = repo;
        this.path = path;
    }

    /** The query's spec. */
    public k a() {
        return k.a(path);
    }
}

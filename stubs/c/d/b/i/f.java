// Stand-in for the Firebase Realtime Database client (FirebaseDatabase), which is not served: one
// in-process database over the JSON tree in the file that the system property "felvi.database" names.
package c.d.b.i;

import c.d.b.i.o.Repo;
import c.d.b.i.o.h;

public class f {
    /** The instance a() hands out; null until the first call. */
    public static f instance;

    /** The repo, created at first use; null before. */
    public Repo c_4;
    /** The config; frozen (i) at first use. */
    public final h b = new h();

    public static synchronized f a() {
        if (instance == null) {
            instance = new f();
        }
        return instance;
    }

    /** A reference to path; the first call puts the database in use. */
    public synchronized d_2 b(String path) {
        if (c_4 == null) {
            b.i = true;
            c_4 = new Repo(System.getProperty("felvi.database"));
        }
        return new d_2(c_4, path);
    }
}

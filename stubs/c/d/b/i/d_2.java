// Stand-in for the Firebase Realtime Database client: a reference (DatabaseReference).
package c.d.b.i;

import c.d.b.i.o.Repo;

public class d_2 extends j {
    public d_2(Repo repo, String path) {
        super(repo, path);
    }

    /** keepSynced: the in-process tree is always in sync, so there is nothing to keep. */
    public void b(boolean keepSynced) {
    }
}

// Stand-in for the Firebase Realtime Database client: the database's config (DatabaseConfig).
package c.d.b.i.o;

public class h {
    /** In use: set at the database's first use, after which the config may not change. */
    public boolean i;
    /** Persistence: the in-process tree is read from its file, so it is there offline too. */
    public boolean g;
}

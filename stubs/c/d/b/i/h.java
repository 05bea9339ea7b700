// Stand-in for the Firebase Realtime Database client: the work that detaches a registration.
package c.d.b.i;

public class h implements Runnable {
    public final j query;
    public final c.d.b.i.o.j registration;

    public h(j query, c.d.b.i.o.j registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.a.remove(registration);
    }
}

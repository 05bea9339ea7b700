// Stand-in for the Firebase Realtime Database client: the work that attaches a registration.
package c.d.b.i;

public class i implements Runnable {
    public final j query;
    public final c.d.b.i.o.j registration;

    public i(j query, c.d.b.i.o.j registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.a.add(registration);
    }
}

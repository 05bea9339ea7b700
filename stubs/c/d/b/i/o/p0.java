// Stand-in for the Firebase Realtime Database client: a value listener's registration.
package c.d.b.i.o;

import c.d.b.i.a_2;
import c.d.b.i.k;

import java.util.Objects;

public class p0 extends j {
    public final Repo repo;
    public final k listener;
    public final c.d.b.i.o.x0.k spec;

    public p0(Repo repo, k listener, c.d.b.i.o.x0.k spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }

    @Override
    public c.d.b.i.o.x0.k e() {
        return spec;
    }

    @Override
    public j a(c.d.b.i.o.x0.k spec) {
        return new p0(repo, listener, spec);
    }

    @Override
    public void deliver(a_2 snapshot) {
        listener.onDataChange(snapshot);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof p0)) {
            return false;
        }
        p0 other = (p0) o;
        return repo == other.repo && listener.equals(other.listener) && spec.equals(other.spec);
    }

    @Override
    public int hashCode() {
        return Objects.hash(System.identityHashCode(repo), listener, spec);
    }
}

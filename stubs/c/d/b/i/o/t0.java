// Stand-in for the Firebase Realtime Database client: the tracker of live registrations.
package c.d.b.i.o;

import c.d.b.i.o.x0.k;

import java.util.HashMap;
import java.util.List;

public class t0 {
    public static final t0 b = new t0();

    /** Registration -> the registrations filed under it; callers lock on it. */
    public final HashMap<j, List<j>> a = new HashMap<>();

    /** Forgets a released registration, under its own spec and, if that is not the default one, the default spec. */
    public void release(j registration) {
        synchronized (a) {
            forget(registration, registration);
            if (!registration.e().c()) {
                forget(registration.a(k.a(registration.e().a)), registration);
            }
        }
    }

    private void forget(j key, j registration) {
        List<j> registrations = a.get(key);
        if (registrations != null) {
            registrations.removeIf(each -> each == registration);
            if (registrations.isEmpty()) {
                a.remove(key);
            }
        }
    }
}

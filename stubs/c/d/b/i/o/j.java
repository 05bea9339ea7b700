// Stand-in for the Firebase Realtime Database client: a listener's registration (EventRegistration).
package c.d.b.i.o;

import c.d.b.i.a_2;
import c.d.b.i.o.x0.k;

public abstract class j {
    /** True while the tracker b holds this registration. */
    public boolean c_4;
    public t0 b;

    /** The spec it listens at. */
    public abstract k e();

    /** A copy of it at another spec. */
    public abstract j a(k spec);

    /** Hands the snapshot to the listener. */
    public abstract void deliver(a_2 snapshot);

    /** Releases it: its tracker forgets it. */
    public void i() {
        c_4 = false;
        if (b != null) {
            b.release(this);
        }
    }
}

package photoview;

import c.d.b.h.v;

import java.util.Set;

public final class b_2 implements c.d.b.h.f {
  public static final b_2 a = new b_2();

  @Override
  public Object a(c.d.b.h.e container) {
    // Every e registered in the container goes into the summary.
    Set versions = ((v) container).c(e.class);
    // Lazily create the shared registry (double-checked locking)
    d_2 registry = d_2.b;
    if (registry == null) {
      synchronized (d_2.class) {
        // Re-read under the lock so two threads cannot each create a registry. The field is
        // volatile, so the unlocked read above sees a fully built instance.
        registry = d_2.b;
        if (registry == null) {
          registry = new d_2();
          d_2.b = registry;
        }
      }
    }
    return new c_2(versions, registry);
  }
}

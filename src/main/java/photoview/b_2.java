/*
 * Singleton component factory that builds an f from every e in the container plus one registry
 * shared process-wide.
 */
package photoview;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

public final class b_2 implements ComponentFactory<f> {
  public static final b_2 a = new b_2();

  @Override
  public f create(ComponentContainer container) {
    Set<e> versions = container.setOf(e.class);
    // Lazily create the shared registry (double-checked locking)
    d_2 registry = d_2.b;
    // The volatile field lets the unlocked first read see a fully built registry, and the locked
    // re-read stops two threads from each creating one.
    if (registry == null) {
      synchronized (d_2.class) {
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

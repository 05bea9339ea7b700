/*
 * Builds a version string: the set given at construction is joined once, and each a() call appends
 * the current contents of the shared registry.
 */
package photoview;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class c_2 implements f {
  public final String a;
  public final d_2 b;

  @Override
  public String a() {
    Set<e> registered;
    synchronized (b.a) {
      registered = Collections.unmodifiableSet(b.a);
    }
    // With an empty registry only the fixed string is returned; otherwise a space and the
    // registry's entries follow, so "core/1.0" with registry {ui/2.0} gives "core/1.0 ui/2.0".
    if (registered.isEmpty()) {
      return a;
    }
    StringBuilder info = new StringBuilder().append(a).append(' ');
    Set<e> current;
    synchronized (b.a) {
      current = Collections.unmodifiableSet(b.a);
    }
    return info.append(b(current)).toString();
  }

  public c_2(Set<e> versionSet, d_2 registry){
    a = b(versionSet);
    this.b = registry;
  }

  /**
   * Joins the versions as "name/version" entries separated by spaces.
   */
  public static String b(Set<e> versions) {
    StringBuilder info = new StringBuilder();
    // Entries follow the set's iteration order, a space goes only between them, and an empty set
    // yields "".
    for (Iterator<e> iter = versions.iterator(); iter.hasNext();) {
      e version = iter.next();
      info.append(version.a()).append('/').append(version.b());
      if (iter.hasNext()) {
        info.append(' ');
      }
    }
    return info.toString();
  }
}

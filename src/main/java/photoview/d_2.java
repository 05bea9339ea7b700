package photoview;

import java.util.HashSet;
import java.util.Set;

/**
 * Shared set of registered library versions.
 */
public class d_2 {
  /**
   * Written only under the d_2 class lock; volatile for the unlocked first read.
   */
  public static volatile d_2 b;
  /**
   * HashSet is unsynchronized; callers lock on this set.
   */
  public final Set<e> a = new HashSet<>();
}

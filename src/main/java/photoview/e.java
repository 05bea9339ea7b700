package photoview;

import javax.annotation.Nonnull;

/**
 * A library name and its version.
 */
public abstract class e {
  /**
   * The name of a library.
   */
  @Nonnull public abstract String a();

  /**
   * The version of a library.
   */
  @Nonnull public abstract String b();
}

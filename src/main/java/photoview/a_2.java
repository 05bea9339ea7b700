/*
 * Immutable pair of a library name and version that implements e, with value-based equality and a
 * readable string form.
 */
package photoview;

import javax.annotation.Nonnull;

/**
 * Immutable value holding a library name and its version.
 */
public final class a_2 extends e {
  public final String a;
  public final String b;

  public a_2(String libraryName, String version) {
    // Both arguments are required: a null throws NullPointerException naming the field, and the
    // name is checked first.
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.a = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.b = version;
  }

  @Nonnull
  @Override
  public String a() {
    return a;
  }

  @Nonnull
  @Override
  public String b() {
    return b;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any e, not only a_2, through its accessors, so different implementations with equal
    // name and version compare equal.
    if (o instanceof e) {
      e that = (e) o;
      return this.a.equals(that.a())
           && this.b.equals(that.b());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= a.hashCode();
    h$ *= 1000003;
    h$ ^= b.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // For example, new a_2("core", "1.0") prints LibraryVersion{libraryName=core, version=1.0}.
    return "LibraryVersion{"
        + "libraryName=" + a + ", "
        + "version=" + b
        + "}";
  }
}

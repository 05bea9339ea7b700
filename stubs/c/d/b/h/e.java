// Stand-in for Firebase components: a component container.
package c.d.b.h;

public interface e {
}

// Stand-in for Firebase components: a component factory, making a component from its container.
package c.d.b.h;

public interface f {
    Object a(e container);
}

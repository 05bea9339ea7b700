// Stand-in for Firebase components: a container over the components registered in it.
package c.d.b.h;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class v implements e {
    public final List<Object> components;

    public v(Object... components) {
        this.components = Arrays.asList(components);
    }

    /** The components registered that are of the given class. */
    public <T> Set<T> c(Class<T> type) {
        Set<T> instances = new HashSet<>();
        for (Object component : components) {
            if (type.isInstance(component)) {
                instances.add(type.cast(component));
            }
        }
        return instances;
    }
}

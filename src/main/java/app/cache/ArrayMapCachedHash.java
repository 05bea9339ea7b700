package app.cache;

public final class ArrayMapCachedHash<K, V> extends b.e.a_2<K, V> {
    /**
     * Zero means "not computed", so a map whose real hash is 0 is rehashed on every call.
     */
    public int cachedHash;

    @Override
    public V k(int index, V object) {
        // Every override here clears the cache before delegating, so hashCode() never returns a
        // stale value.
        cachedHash = 0;
        // values are stored right after their keys in the backing array
        int valueIndex = (index << 1) + 1;
        Object[] array = this.d;
        Object old = array[valueIndex];
        array[valueIndex] = object;
        return (V) old;
    }

    @Override
    public void clear() {
        cachedHash = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        if (cachedHash == 0) {
            cachedHash = super.hashCode();
        }
        return cachedHash;
    }

    @Override
    public void i(b.e.h<? extends K, ? extends V> array) {
        cachedHash = 0;
        super.i(array);
    }

    @Override
    public V j(int index) {
        cachedHash = 0;
        return super.j(index);
    }

    @Override
    public V put(K key, V value) {
        cachedHash = 0;
        return super.put(key, value);
    }
}

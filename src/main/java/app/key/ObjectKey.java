/*
 * Wraps a non-null object as a Glide Key whose equality and hash follow the object's own, while
 * its disk cache key comes from the object's toString() bytes.
 */
package app.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        if (object == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.object = object;
    }

	@Override
	public void updateDiskCacheKey(MessageDigest mdigest) {
		// Two objects with equal toString() output give the same disk key even if equals() tells
		// them apart.
		mdigest.update(object.toString().getBytes(Key.CHARSET));	
	}

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;

            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}

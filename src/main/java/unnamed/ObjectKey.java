/*
 * Wraps any non-null object as a Glide cache key, with equality and hashing taken from the wrapped
 * object.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {
    public final Object key;

    public ObjectKey(@NonNull Object key) {
        this.key = Checks.checkNotNull(key);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey)o;
            return this.key.equals(other.key);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk cache key comes from toString, not equals, so objects with the same string form
        // map to the same disk entry.
        messageDigest.update(this.key.toString().getBytes(Key.CHARSET));
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.key + '}';
    }
}

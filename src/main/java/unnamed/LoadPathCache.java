/*
 * Caches Glide load paths keyed by the triple of data, resource and transcode classes. When put
 * gets no path, it stores a shared EMPTY_PATH sentinel so the miss is remembered. Callers use get,
 * test the result with isEmptyPath, and call put when nothing was cached. Lookup keys are recycled
 * through tempKey so most lookups allocate no key, while stored keys are always new objects.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.util.MultiClassKey;

public class LoadPathCache {

    public static final LoadPath<?, ?, ?> EMPTY_PATH;
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache =
            new ArrayMap<MultiClassKey, LoadPath<?, ?, ?>>();
    public final AtomicReference<MultiClassKey> tempKey = new AtomicReference<MultiClassKey>();

    static {
        // Sentinel path over Object whose only decode path has no decoders; isEmptyPath compares
        // against it.
        UnitTranscoder transcoder = new UnitTranscoder<Object>();
        EMPTY_PATH = new LoadPath<Object, Object, Object>(Object.class, Object.class,
                Object.class, Collections.singletonList(new DecodePath<Object, Object, Object>(
                Object.class, Object.class, Object.class, Collections.emptyList(), transcoder, null)), null);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <Data, Resource, Transcode> LoadPath<Data, Resource, Transcode> get(
            Class<Data> dataClass, Class<Resource> resourceClass, Class<Transcode> transcodeClass) {
        LoadPath<Data, Resource, Transcode> result;
        MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
        // ArrayMap is not thread-safe, so reads and writes both lock on the map itself.
        synchronized (cache) {
            result = (LoadPath<Data, Resource, Transcode>) cache.get(key);
        }

        // Returns the key to the pool after the lookup so the next getKey can reuse it.
        tempKey.set(key);
        return result;
    }

    public final MultiClassKey getKey(Class<?> dataClass, Class<?> resourceClass,
                                      Class<?> transcodeClass) {
        // getAndSet(null) hands the pooled key to a single caller. A thread that finds the pool
        // empty allocates its own, so two threads never mutate one key.
        MultiClassKey key = tempKey.getAndSet(null);
        if(key == null) {
            key = new MultiClassKey();
        }

        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
                    @Nullable LoadPath<?, ?, ?> path) {
        synchronized (cache) {
            // A new key is built because the pooled one is mutated on every lookup and would
            // change this entry. A null path is stored as EMPTY_PATH, so get returns null only for
            // triples never put.
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    path != null ? path : EMPTY_PATH);
        }
    }

    public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> path) {
        return EMPTY_PATH.equals(path);
    }
}

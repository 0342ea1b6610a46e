/*
 * Captures a full generic type, such as List<String>, from the type argument of an anonymous
 * subclass. It interns the type in a static concurrent cache so equal types share one instance.
 * The no-argument constructor uses the captured type as it is. The varargs constructor first
 * replaces type variables with the given types in order, descending depth-first into nested
 * parameterized types and turning generic array types into array classes through ArrayTypes. It
 * then interns the rebuilt outer type.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TypeReference<T> {
    /**
     * Shared by every instance; the code here only ever adds entries to it.
     */
    public static ConcurrentMap<Type, Type> typeCache = new ConcurrentHashMap<>(16, 0.75f, 1);

    public final Type resolvedType;
    public static final Type stringListType = new TypeReference<List<String>>() { }.getType();

    public TypeReference() {
        Type superType = getClass().getGenericSuperclass();
        // Works only in a subclass that gives a concrete type argument. On a plain TypeReference
        // the generic superclass is Object, which is not a ParameterizedType, so the cast throws.
        Type runtimeType = ((ParameterizedType) superType).getActualTypeArguments()[0];
        Type cached = typeCache.get(runtimeType);
        if (cached == null) {
            // Because putIfAbsent runs before get, two threads racing on an equal type both
            // receive whichever instance was stored first.
            typeCache.putIfAbsent(runtimeType, runtimeType);
            cached = typeCache.get(runtimeType);
        }
        resolvedType = cached;
    }

    // Substitutes the given types for the type variables of the captured generic type.
    public TypeReference(Type... values) {
        Class<?> currentClz = this.getClass();
        ParameterizedType parameterizedType = (ParameterizedType)
                ((ParameterizedType) this.getClass().getGenericSuperclass())
                        .getActualTypeArguments()[0];
        Type type = parameterizedType.getRawType();
        Type[] types = parameterizedType.getActualTypeArguments();
        // For example, Map<K, List<V>> with values String and Integer works as follows. K takes
        // String, and the nested call gives V Integer, producing Map<String, List<Integer>>.
        // Surplus values are ignored, and variables beyond the supplied values stay as they are.
        int[] index = {0}; // shared with resolveParameterized, so nested type variables use up their values
        for (int i = 0; i < types.length; i++) {
            if (types[i] instanceof TypeVariable && index[0] < values.length) {
                types[i] = values[index[0]++];
            }
            // This check runs after substitution, so a supplied value that is itself a generic
            // array or a parameterized type is processed as well.
            if (types[i] instanceof GenericArrayType) {
                types[i] = ArrayTypes.toArrayClass((GenericArrayType) types[i]);
            }
            if (types[i] instanceof ParameterizedType) {
                types[i] = resolveParameterized((ParameterizedType) types[i], values, index);
            }
        }
        ParameterizedTypeImpl key = new ParameterizedTypeImpl(types, currentClz, type);
        // Interning relies on ParameterizedTypeImpl's equality, so equal argument lists, owner and
        // raw type return one shared instance.
        Type interned = internType(key);
        resolvedType = interned;
    }

    public static Type internType(ParameterizedTypeImpl key) {
        Type existing;
        Type stored = existing = typeCache.get(key);
        if (stored == null) {
            typeCache.putIfAbsent(key, key);
            existing = typeCache.get(key);
        }
        return existing;
    }

    public Type getType(){
        return resolvedType;
    }

    public final Type resolveParameterized(ParameterizedType parameterizedType, Type[] values, int[] index){
        Class<?> currentClz = this.getClass();
        Type type = parameterizedType.getRawType();
        Type[] types = parameterizedType.getActualTypeArguments();
        for (int i = 0; i < types.length; i++) {
            if (types[i] instanceof TypeVariable && index[0] < values.length) {
                types[i] = values[index[0]++];
            }
            if (types[i] instanceof GenericArrayType) {
                types[i] = ArrayTypes.toArrayClass((GenericArrayType) types[i]);
            }
            if (types[i] instanceof ParameterizedType) {
                types[i] = resolveParameterized((ParameterizedType) types[i], values, index);
            }
        }
        // Nested results are not interned; only the outer type built in the constructor goes
        // through the cache.
        return new ParameterizedTypeImpl(types, currentClz, type);
    }
}

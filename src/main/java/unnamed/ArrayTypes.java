/*
 * Turns a generic array type into a concrete array class when its component type is a plain class.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

/** fastjson's type helper: a generic array of a plain class as that array class (int[] for T[] with T = int). */
public final class ArrayTypes {
    private ArrayTypes() {
    }

    public static Type toArrayClass(GenericArrayType type) {
        Type component = type.getGenericComponentType();
        // A zero-length array is created only to get its class. A component that is itself generic
        // comes back as the type unchanged.
        return component instanceof Class ? Array.newInstance((Class<?>) component, 0).getClass() : type;
    }
}

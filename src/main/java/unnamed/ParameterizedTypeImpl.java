/*
 * Stores a generic type's arguments, owner and raw class exactly as given and answers them back.
 * equals and hashCode both use all three parts, so two instances built from equal parts match as
 * keys in a hash map.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

/** A ParameterizedType made from its parts (fastjson's ParameterizedTypeImpl), equal to another with the same parts. */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Type[] actualTypeArguments;
    private final Type ownerType;
    private final Type rawType;

    public ParameterizedTypeImpl(Type[] actualTypeArguments, Type ownerType, Type rawType) {
        this.actualTypeArguments = actualTypeArguments;
        this.ownerType = ownerType;
        this.rawType = rawType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        // The stored array itself is returned and is shared with the constructor's caller, so
        // changing it also changes equals and hashCode.
        return actualTypeArguments;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public boolean equals(Object other) {
        // Only another instance of this class can be equal, not the JDK's own ParameterizedType
        // with the same parts.
        if (!(other instanceof ParameterizedTypeImpl)) {
            return false;
        }
        ParameterizedTypeImpl that = (ParameterizedTypeImpl) other;
        return Arrays.equals(actualTypeArguments, that.actualTypeArguments)
                && Objects.equals(ownerType, that.ownerType) && Objects.equals(rawType, that.rawType);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(actualTypeArguments) ^ Objects.hashCode(ownerType) ^ Objects.hashCode(rawType);
    }
}

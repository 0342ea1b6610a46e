package unnamed;

import kotlin.jvm.internal.Reflection;

/** kotlin.jvm.internal.Reflection under the decompiled code's name: refOf = getOrCreateKotlinClass. */
public final class TypeTokens {
    private TypeTokens() {
    }

    public static ClassRef refOf(Class<?> type) {
        return new ClassRef(Reflection.getOrCreateKotlinClass(type));
    }
}

package unnamed;

/** The decompiled code's name for kotlin.reflect.KType (no member is used here). */
public interface ParameterType {
}

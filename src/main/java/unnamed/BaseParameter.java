package unnamed;

/** The decompiled code's name for kotlin.reflect.KAnnotatedElement (no member is used here). */
public interface BaseParameter {
}

package unnamed;

/** The decompiled code's name for kotlin.annotation.AnnotationRetention (the value named in this tree). */
public enum RetentionLevel {
    BINARY
}

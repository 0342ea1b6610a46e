package unnamed;

/** The decompiled code's name for kotlin.annotation.AnnotationTarget (the targets named in this tree). */
public enum AnnotationTargetKind {
    FUNCTION, CONSTRUCTOR
}

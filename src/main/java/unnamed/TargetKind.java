package unnamed;

/** kotlin.annotation.AnnotationTarget under another name (the targets named in this tree). */
public enum TargetKind {
    FUNCTION, PROPERTY, TYPE_PARAMETER
}

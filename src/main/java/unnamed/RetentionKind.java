package unnamed;

/** kotlin.annotation.AnnotationRetention under the name {@link RetentionRule} takes (the value named in this tree). */
public enum RetentionKind {
    BINARY
}

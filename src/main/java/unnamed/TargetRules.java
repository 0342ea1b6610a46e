package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import kotlin.annotation.AnnotationTarget;

/** The decompiled code's name for kotlin.annotation.Target, as a meta-annotation (a marker, nothing reads it). */
@Retention(RetentionPolicy.CLASS)
public @interface TargetRules {
    AnnotationTarget[] allowedTargets();
}

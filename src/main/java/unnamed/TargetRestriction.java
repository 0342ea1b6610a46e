package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationTarget;

/** kotlin.annotation.Target under another name (a marker, nothing reads it). */
@Retention(RetentionPolicy.CLASS)
public @interface TargetRestriction {
    AnnotationTarget[] allowedTargets();
}

package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** kotlin.annotation.Target under another name (a marker, nothing reads it). */
@Retention(RetentionPolicy.CLASS)
public @interface TargetSpec {
    TargetKind[] allowedTargets();
}

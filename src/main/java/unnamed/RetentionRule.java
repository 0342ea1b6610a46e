package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The decompiled code's name for kotlin.annotation.Retention, taking {@link RetentionKind} (a marker, nothing reads it). */
@Retention(RetentionPolicy.CLASS)
public @interface RetentionRule {
    RetentionKind value();
}

package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The decompiled code's name for kotlin.time.ExperimentalTime (a marker, nothing reads it). */
@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalTiming {
}

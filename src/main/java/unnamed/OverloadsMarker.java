package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The decompiled code's name for kotlin.jvm.JvmOverloads, as {@link JvmOverloads} (a marker, nothing reads it). */
@Retention(RetentionPolicy.CLASS)
public @interface OverloadsMarker {
}

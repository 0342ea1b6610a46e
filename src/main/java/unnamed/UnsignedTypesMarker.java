package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** kotlin.ExperimentalUnsignedTypes under another name (a marker, nothing reads it). */
@Retention(RetentionPolicy.CLASS)
public @interface UnsignedTypesMarker {
}

package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** kotlin.internal.InlineOnly under another name (a marker, nothing reads it). */
@Retention(RetentionPolicy.CLASS)
public @interface InlineOnlyHint {
}

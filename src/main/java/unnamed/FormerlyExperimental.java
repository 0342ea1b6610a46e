package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Annotation;

/** The decompiled code's name for kotlin.WasExperimental (a marker, nothing reads it). */
@Retention(RetentionPolicy.CLASS)
public @interface FormerlyExperimental {
    Class<? extends Annotation>[] markerClass();
}

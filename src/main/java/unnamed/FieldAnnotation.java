package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.annotation.ElementType;

/** The decompiled code's name for kotlin.jvm.JvmField (a marker, nothing reads it). */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface FieldAnnotation {
}

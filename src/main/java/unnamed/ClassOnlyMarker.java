/*
 * Annotation with no members that Java code may apply to no element and Kotlin only to type uses;
 * it is kept in class files but is not visible at run time.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@kotlin.annotation.Target(allowedTargets = AnnotationTarget.TYPE)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Target({})
@Retention(RetentionPolicy.CLASS)
public @interface ClassOnlyMarker {}

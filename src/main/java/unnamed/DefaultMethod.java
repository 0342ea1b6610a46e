package unnamed;

import kotlin.annotation.AnnotationTarget;

/**
* Runtime-retained marker for functions and properties.
*/
@java.lang.annotation.Retention(value = java.lang.annotation.RetentionPolicy.RUNTIME)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY})
@java.lang.annotation.Target(value = java.lang.annotation.ElementType.METHOD)
@Obsolete(message = "Switch to new -Xjvm-default modes: `all` or `all-compatibility`")
@SinceVersion(version = "1.2")
public abstract @interface DefaultMethod {
}

package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationTarget;

@TargetRestriction(allowedTargets = AnnotationTarget.FUNCTION)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@RetentionSpec(RetentionLevel.BINARY)
public @interface MethodMarker {

}

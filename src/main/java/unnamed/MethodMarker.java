package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TargetRestriction(allowedTargets = AnnotationTargetKind.FUNCTION)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@RetentionSpec(RetentionLevel.BINARY)
public @interface MethodMarker {

}

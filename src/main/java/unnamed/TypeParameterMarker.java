package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TargetSpec(allowedTargets = TargetKind.TYPE_PARAMETER)
@Retention(RetentionPolicy.CLASS)
@Target({})
@RetentionSpec(RetentionLevel.BINARY)
public @interface TypeParameterMarker {
}

/*
 * A reflection Type whose getTypeName is declared to be non-null, marked with @Keep.
 */
package unnamed;

import java.lang.reflect.Type;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public interface NamedType extends Type {
    @Override
    @NonNull
    String getTypeName();
}

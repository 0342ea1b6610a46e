package unnamed;

import java.lang.reflect.Type;

@Keep
public interface NamedType extends Type {
    @Override
    @NonNull
    String getTypeName();
}

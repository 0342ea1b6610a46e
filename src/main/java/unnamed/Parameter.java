/*
 * Describes one parameter of a callable: an optional name, its type, its kind, its zero-based or
 * other index as given by getIndex, and whether it is optional or vararg.
 */
package unnamed;

import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public interface Parameter extends BaseParameter {
    @Nullable
    String getName();

    @NotNull
    ParameterType getType();

    @NotNull
    Kind getKind();

    boolean isOptional();

    boolean isVararg();

    int getIndex();

    public enum Kind {
        INSTANCE,

        EXTENSION_RECEIVER,

        VALUE
    }

    /**
     * Holds only an empty static method whose sole content is its SinceKotlin annotation.
     */
    public static final class VersionMarker {
        @SinceKotlin(
                version = "1.1"
        )
        public static void annotations() {
        }
    }
}

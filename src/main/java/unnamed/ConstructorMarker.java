package unnamed;

/** The decompiled code's name for kotlin.jvm.internal.DefaultConstructorMarker: the type of the marker argument, never made. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}

package unnamed;

/** The decompiled code's name for kotlin.KotlinNothingValueException: thrown where a call that never returns did return. */
public class NothingValueException extends RuntimeException {
}

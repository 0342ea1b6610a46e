/*
 * An immutable pair of a computed value and the duration measured to produce it, readable through
 * the fields or the getters.
 */
package unnamed;

/** The decompiled code's name for kotlin.time.TimedValue: a value and the nanoseconds it took. */
public final class TimedResult<T> {
    public final T value;
    public final long duration;

    public TimedResult(T value, long duration, Object marker) {
        this.value = value;
        this.duration = duration;
    }

    public T getValue() {
        return value;
    }

    public long getDuration() {
        return duration;
    }
}

package unnamed;

/** The decompiled code's name for kotlin.time.TimeMark: a point in time of a {@link TimingSource}. */
public interface TimingMark {
    /** Nanoseconds since this mark was taken. */
    long elapsed();
}

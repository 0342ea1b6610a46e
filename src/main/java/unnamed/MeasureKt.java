package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.time.ExperimentalTime;
import androidx.annotation.NonNull;
import kotlin.SinceKotlin;

public final class MeasureKt {

/**
 * Executes the given function [block] and returns its elapsed time of execution
 * of a computation in the time source [timeSource].
 */
@ExperimentalTime
@SinceKotlin(version = "1.3")
public static final long measureElapsedIn(@NonNull TimingSource timeSource, @NonNull Function0<Unit> block) {
    Preconditions.checkNotNull(timeSource, "<this>");
    Preconditions.checkNotNull(block, "block");
    TimingMark mark = timeSource.mark();
    block.invoke();
    return mark.elapsed();
}

/**
 * Executes the given function [block] and returns
 * its elapsed time of execution of the given function [block].
 */
@ExperimentalTime
@SinceKotlin(version = "1.3")
public static final long measureElapsed(@NonNull Function0<Unit> block) {
    Preconditions.checkNotNull(block, "block");
    long mark = TimingSource.MonotonicSource.INSTANCE.markValue();
    block.invoke();
    return TimingSource.MonotonicSource.ValueMark.elapsedSince(mark);
}

/**
 * Executes the given function [block] and returns the result
 * and elapsed time of execution of a computation in the time source [timeSource].
 */
@ExperimentalTime
@SinceKotlin(version = "1.3")
@NonNull
public static final <T> TimedResult<T> measureTimedValueIn(@NonNull TimingSource timeSource, @NonNull Function0<? extends T> block) {
    Preconditions.checkNotNull(timeSource, "<this>");
    Preconditions.checkNotNull(block, "block");
    TimingMark mark = timeSource.mark();
    T invoke = block.invoke();
    return new TimedResult<T>(invoke, mark.elapsed(), null);
}

/**
 * Executes the given function [block] and returns
 * the result and elapsed time of execution of the given function [block].
 */
@ExperimentalTime
@SinceKotlin(version = "1.3")
@NonNull
public static final <T> TimedResult<T> measureTimedValue(@NonNull Function0<? extends T> block) {
    Preconditions.checkNotNull(block, "block");
    long mark = TimingSource.MonotonicSource.INSTANCE.markValue();
    T invoke = block.invoke();
    return new TimedResult<T>(invoke, TimingSource.MonotonicSource.ValueMark.elapsedSince(mark), null);
}

/**
 * Executes the given function [block] and returns its elapsed time of execution
 * of a computation in the time source [timeSource].
 */
@ExperimentalTime
@SinceKotlin(version = "1.7")
public static final long measureElapsedMonotonic(@NonNull TimingSource.MonotonicSource timeSource, @NonNull Function0<Unit> block) {
    Preconditions.checkNotNull(timeSource, "<this>");
    Preconditions.checkNotNull(block, "block");
    long mark = timeSource.markValue();
    block.invoke();
    return TimingSource.MonotonicSource.ValueMark.elapsedSince(mark);
}

/**
 * Executes the given function [block] and returns the result
 * and elapsed time of execution of a computation in the time source [timeSource].
 */
@ExperimentalTime
@SinceKotlin(version = "1.7")
@NonNull
public static final <T> TimedResult<T> measureTimedValueMonotonic(@NonNull TimingSource.MonotonicSource timeSource, @NonNull Function0<? extends T> block) {
    Preconditions.checkNotNull(timeSource, "<this>");
    Preconditions.checkNotNull(block, "block");
    long mark = timeSource.markValue();
    T invoke = block.invoke();
    return new TimedResult<T>(invoke, TimingSource.MonotonicSource.ValueMark.elapsedSince(mark), null);
}
}

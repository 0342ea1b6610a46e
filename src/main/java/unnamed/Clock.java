/*
 * A source of elapsed time. DEFAULT reads the monotonic clock, which keeps counting during deep
 * sleep.
 */
package unnamed;

import android.os.SystemClock;

/** ExoPlayer's Clock under the decompiled code's name; DEFAULT reads the system's elapsed real time. */
public interface Clock {
    Clock DEFAULT = SystemClock::elapsedRealtime;

    long elapsedRealtime();
}

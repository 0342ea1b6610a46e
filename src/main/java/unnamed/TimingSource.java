/*
 * A source of time marks. MonotonicSource reads System.nanoTime when mark is called. The mark it
 * returns subtracts that reading from a fresh one each time elapsed is called.
 */
package unnamed;

/** The decompiled code's name for kotlin.time.TimeSource, with its monotonic source (nanoseconds of System.nanoTime). */
public interface TimingSource {
    TimingMark mark();

    final class MonotonicSource implements TimingSource {
        public static final MonotonicSource INSTANCE = new MonotonicSource();

        private MonotonicSource() {
        }

        public long markValue() {
            return System.nanoTime();
        }

        @Override
        public TimingMark mark() {
            final long start = markValue();
            // The start reading is captured in the lambda, so each mark measures from its own
            // creation and can be read any number of times.
            return () -> ValueMark.elapsedSince(start);
        }

        public static final class ValueMark {
            private ValueMark() {
            }

            public static long elapsedSince(long mark) {
                // nanoTime values are meaningful only as differences within one JVM, and the
                // subtraction stays correct even if the counter wraps past Long.MAX_VALUE.
                return System.nanoTime() - mark;
            }
        }
    }
}

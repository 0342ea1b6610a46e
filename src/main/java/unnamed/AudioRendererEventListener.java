/*
 * Declares callbacks for an audio renderer's lifecycle and a dispatcher that forwards each event
 * to a listener through a Handler. Every dispatcher method does nothing when no listener was
 * given. Otherwise it wraps the call in a Runnable and posts it, so the listener runs later on the
 * handler's looper rather than on the caller's thread. Arguments are captured as final values when
 * the event is posted.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

public interface AudioRendererEventListener {

    void onAudioEnabled(DecoderCounters counters);

    void onAudioSessionId(int audioSessionId);

    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onAudioInputFormatChanged(Format format);

    void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onAudioDisabled(DecoderCounters counters);

    public static final class EventDispatcher {
        @Nullable
        public final Handler handler;
        @Nullable
        public final AudioRendererEventListener listener;

        public EventDispatcher(@Nullable Handler handler, @Nullable AudioRendererEventListener listener) {
            // Supplying a listener requires a non-null handler, which is checked here. Without a
            // listener, the handler is dropped to null.
            this.handler = listener !=null? Assertions.checkNotNull(handler):null;
            this.listener = listener;
        }

        public void audioEnabled(final DecoderCounters counters) {
            if (listener != null) {
                // Safe to dereference because the constructor guarantees a handler whenever
                // listener is non-null. The same holds for every method below.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAudioEnabled(counters);
                    }
                });
            }
        }

        public void audioSessionId(final int audioSessionId) {
            if (listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAudioSessionId(audioSessionId);
                    }
                });
            }
        }

        public void audioDecoderInitialized(final String decoderName, final long initializedTimestampMs,
                                            final long initializationDurationMs) {
            // The timestamps are the values passed at posting time, not at delivery, so queue
            // delay does not change what the listener receives.
            if (listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAudioDecoderInitialized(decoderName, initializedTimestampMs,
                                initializationDurationMs);
                    }
                });
            }
        }

        public void audioInputFormatChanged(final Format format) {
            if (listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAudioInputFormatChanged(format);
                    }
                });
            }
        }

        public void audioSinkUnderrun(final int bufferSize, final long bufferSizeMs,
                                      final long elapsedSinceLastFeedMs) {
            // Underrun figures are copied into the Runnable, so later underruns cannot alter what
            // this posted call reports.
            if (listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAudioSinkUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
                    }
                });
            }
        }

        public void audioDisabled(final DecoderCounters counters) {
            if (listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // ensureUpdated runs on the handler thread immediately before the listener
                        // reads the counters. It does not run on the caller's thread.
                        counters.ensureUpdated();
                        listener.onAudioDisabled(counters);
                    }
                });
            }
        }
    }
}

package unnamed;

import android.os.Handler;

import androidx.annotation.Nullable;

/**
 * Provides estimates of the currently available bandwidth.
 */
public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener<Object> {

  /**
   * The default maximum weight for the sliding window.
   */
  public static final int DEFAULT_SLIDING_WINDOW_MAX_WEIGHT = 2000;

  /**
   * The default initial bitrate estimate in bits per second.
   */
  public static final long DEFAULT_INITIAL_BITRATE_ESTIMATE = 1_000_000;

  public static final int ELAPSED_MILLIS_FOR_ESTIMATE = 2000;
  public static final int BYTES_TRANSFERRED_FOR_ESTIMATE = 512 * 1024;

  @Nullable
  public final Handler eventHandler;
  @Nullable
  public final EventListener eventListener;
  public final SlidingPercentile slidingPercentile;
  public final Clock clock;

  public int streamCount;
  public long sampleStartTimeMs;
  public long sampleBytesTransferred;

  public long totalElapsedTimeMs;
  public long totalBytesTransferred;
  public long bitrateEstimate;

  /**
   * Creates a bandwidth meter with default parameters.
   */
  public DefaultBandwidthMeter() {
    this(null, null);
  }

  /**
   * @param eventHandler  A handler to use when delivering events to {@code eventListener}.
   * @param eventListener A listener of events.
   */
  @Deprecated
  public DefaultBandwidthMeter(Handler eventHandler, EventListener eventListener) {
    this(eventHandler, eventListener, DEFAULT_SLIDING_WINDOW_MAX_WEIGHT);
  }

  /**
   * @param eventHandler    A handler to use when delivering events to {@code eventListener}.
   * @param eventListener   A listener of events.
   * @param maxWeight       The maximum weight for the sliding window.
   */
  @Deprecated
  public DefaultBandwidthMeter(Handler eventHandler, EventListener eventListener, int maxWeight) {
    this(eventHandler, eventListener, DEFAULT_INITIAL_BITRATE_ESTIMATE, maxWeight, Clock.DEFAULT);
  }

  public DefaultBandwidthMeter(@Nullable final Handler eventHandler,
                               @Nullable final EventListener eventListener, final long initialBitrateEstimate,
                               final int maxWeight, final Clock clock) {
    this.eventHandler = eventHandler;
    this.eventListener = eventListener;
    slidingPercentile = new SlidingPercentile(maxWeight);
    this.clock = clock;
    bitrateEstimate = initialBitrateEstimate;
  }

  @Override
  public synchronized long getBitrateEstimate() {
    return this.bitrateEstimate;
  }

  @Override
  public synchronized void onTransferStart(final Object source, final DataSpec dataSpec) {
    if (this.streamCount == 0) {
      this.sampleStartTimeMs = this.clock.elapsedRealtime();
    }

    this.streamCount++;
  }

  @Override
  public synchronized void onBytesTransferred(final Object source, final int bytes) {
    this.sampleBytesTransferred += bytes;
  }

  @Override
  public synchronized void onTransferEnd(final Object source) {
    Assertions.checkState(this.streamCount > 0);
    final long nowMs = this.clock.elapsedRealtime();
    final int sampleElapsedTimeMs = (int) (nowMs - this.sampleStartTimeMs);
    this.totalElapsedTimeMs += sampleElapsedTimeMs;
    this.totalBytesTransferred += this.sampleBytesTransferred;

    if (sampleElapsedTimeMs > 0) {
      final float bitsPerSecond = this.sampleBytesTransferred * 8000L / sampleElapsedTimeMs;
      this.slidingPercentile.addSample((int) Math.sqrt(this.sampleBytesTransferred), bitsPerSecond);
      if (this.totalElapsedTimeMs >= DefaultBandwidthMeter.ELAPSED_MILLIS_FOR_ESTIMATE
          || this.totalBytesTransferred >= DefaultBandwidthMeter.BYTES_TRANSFERRED_FOR_ESTIMATE) {
        this.bitrateEstimate = (long) this.slidingPercentile.getPercentile(0.5f);
      }
    }

    notifyBandwidthSample(sampleElapsedTimeMs, this.sampleBytesTransferred, this.bitrateEstimate);

    if (--this.streamCount > 0) {
      this.sampleStartTimeMs = nowMs;
    }
    this.sampleBytesTransferred = 0;
  }

  public final void notifyBandwidthSample(final int elapsedMs, final long bytes,
                                          final long bitrate) {
    if (this.eventHandler != null && this.eventListener != null) {
      this.eventHandler.post(new Runnable() {
        @Override
        public void run() {
          DefaultBandwidthMeter.this.eventListener.onBandwidthSample(elapsedMs, bytes, bitrate);
        }
      });
    }
  }

  /**
   * Builder for bandwidth meters.
   */
  public static final class Builder {

    @Nullable
    public Handler eventHandler;
    @Nullable
    public EventListener eventListener;

    public long initialBitrateEstimate;
    public int slidingWindowMaxWeight;
    public Clock clock;

    /** Creates a builder with default values. */
    public Builder() {
      initialBitrateEstimate = DEFAULT_INITIAL_BITRATE_ESTIMATE;
      slidingWindowMaxWeight = DEFAULT_SLIDING_WINDOW_MAX_WEIGHT;
      clock = Clock.DEFAULT;
    }

    /**
     * Sets the handler and the listener that receive bandwidth sample events.
     *
     * @param eventHandler A handler to use when delivering events to {@code eventListener}.
     * @param eventListener A listener of events.
     * @return This builder.
     */
    public Builder setEventListenerAndHandler(final Handler eventHandler,
                                              final EventListener eventListener) {
      Assertions.checkArgument(eventHandler != null && eventListener != null);
      this.eventHandler = eventHandler;
      this.eventListener = eventListener;
      return this;
    }

    /**
     * Sets the initial bitrate estimate in bits per second that should be assumed when a bandwidth
     * estimate is unavailable.
     *
     * @param initialBitrateEstimate The initial bitrate estimate in bits per second.
     * @return This builder.
     */
    public Builder setInitialBitrateEstimate(final long initialBitrateEstimate) {
      this.initialBitrateEstimate = initialBitrateEstimate;
      return this;
    }

    /**
     * Sets the maximum weight for the sliding window.
     *
     * @param slidingWindowMaxWeight The maximum weight for the sliding window.
     * @return This builder.
     */
    public Builder setSlidingWindowMaxWeight(final int slidingWindowMaxWeight) {
      this.slidingWindowMaxWeight = slidingWindowMaxWeight;
      return this;
    }

    /**
     * Sets the {@link Clock} that will be used by the bandwidth meter.
     *
     * @param clock The {@link Clock}.
     * @return This builder.
     */
    public Builder setClock(final Clock clock) {
      this.clock = clock;
      return this;
    }

    /** Builds the bandwidth meter. */
    public DefaultBandwidthMeter build() {
      return new DefaultBandwidthMeter(this.eventHandler, this.eventListener, this.initialBitrateEstimate, this.slidingWindowMaxWeight, this.clock);
    }
  }
}

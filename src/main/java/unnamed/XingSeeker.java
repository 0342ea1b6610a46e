/*
 * Maps between byte positions and playback times for an audio stream whose first frame carries a
 * Xing-style header. create reads flags, a frame count and, optionally, a byte count and a
 * 100-entry offset table, and returns null when there is no frame count. Without the table, times
 * are 0 and seeks go to the first frame after the header. With it, getTimeUs and getSeekPoints
 * interpolate linearly between percent steps.
 */
package unnamed;

public final class XingSeeker implements SeekMap.Seekable {
    public static final String TAG = "XingSeeker";
    public final long dataSize;
    public final int headerSize;
    public final long startOffset;
    public final long[] seekTable;
    public final long durationUs;

    public static XingSeeker create(long inputLength, long firstFramePosition, FrameHeader id3Data, HeaderReader mpegAudioFrame) {
        int samplesPerFrame = id3Data.samplesPerFrame;
        int sampleRate = id3Data.sampleRate;
        int flags = mpegAudioFrame.readInt();
        // Bit 1 must be set for a frame count to follow; if it is not set, or the count is zero,
        // no seeker is produced.
        if ((flags & 1) == 1) {
            int frameCount = mpegAudioFrame.readUnsignedIntToInt();
            if (frameCount != 0) {
                // Frames times samples per frame over sample rate, in microseconds; e.g. 1000
                // frames of 1152 samples at 44100 Hz is about 26.1 seconds.
                long durationUs = BufferUtils.scaleLargeTimestamp(frameCount, samplesPerFrame * 1000000L, sampleRate);
                // Seeking needs both bit 2 (byte count) and bit 4 (table); otherwise a seeker
                // without a table is returned.
                if ((flags & 6) != 6) {
                    return new XingSeeker(firstFramePosition, id3Data.frameSize, durationUs);
                }
                long dataSize = mpegAudioFrame.readUnsignedIntToInt();
                long[] seekTable = new long[100];
                // Each entry is an unsigned byte, 0 to 255, giving the offset at that percent of
                // duration in 256ths of dataSize.
                for (int index = 0; index < 100; ++index) {
                    seekTable[index] = mpegAudioFrame.readUnsignedByte();
                }
                if (inputLength != -1L && inputLength != firstFramePosition + dataSize) {
                    StringBuilder message = new StringBuilder();
                    message.append("XING data size mismatch: ");
                    message.append(inputLength);
                    message.append(", ");
                    message.append(firstFramePosition + dataSize);
                }

                return new XingSeeker(firstFramePosition, id3Data.frameSize, durationUs, dataSize, seekTable);
            }
        }

        return null;
    }

    public XingSeeker(long startOffset, int headerSize, long durationUs) {
        // A dataSize of -1 and a null table make hasSeekTable false.
        this(startOffset, headerSize, durationUs, -1L, null);
    }

    public XingSeeker(long startOffset, int headerSize, long durationUs, long dataSize, long[] seekTable) {
        this.startOffset = startOffset;
        this.headerSize = headerSize;
        this.durationUs = durationUs;
        this.dataSize = dataSize;
        this.seekTable = seekTable;
    }

    @Override
    public boolean hasSeekTable() {
        return this.seekTable != null;
    }

    @Override
    public long getTimeUs(long position) {
        // Positions count from the first frame; positions up to headerSize, or any position
        // without a table, map to time 0.
        position -= this.startOffset;
        if (hasSeekTable() && position > this.headerSize) {
            // Scales into table units 0 to 256; e.g. halfway through dataSize gives 128.
            double scaledPosition = 256.0D * (double) position / (double) this.dataSize;
            int percent = BufferUtils.binarySearchFloor(this.seekTable, (long) scaledPosition, true, true);
            long timeUs = getTimeForPercent(percent);
            long tableValue = this.seekTable[percent];
            ++percent;
            long nextTimeUs = this.getTimeForPercent(percent);
            long nextTableValue;
            if (percent == 100) {
                nextTableValue = 256L;
            } else {
                nextTableValue = this.seekTable[percent];
            }

            double interpolation;
            // Equal neighbouring entries would divide by zero, so the segment's start time is
            // used.
            if (tableValue == nextTableValue) {
                interpolation = 0.0D;
            } else {
                interpolation = (scaledPosition - (double) tableValue) / (double) (nextTableValue - tableValue);
            }

            return timeUs + Math.round(interpolation * (double) (nextTimeUs - timeUs));
        } else {
            return 0L;
        }
    }

    @Override
    public SeekTable.Result getSeekPoints(long timeUs) {
        if (!this.hasSeekTable()) {
            return new SeekTable.Result(new SeekPoint(0L, this.startOffset + (long) this.headerSize));
        } else {
            // 将时间限制在 0 到总时长之间
            long clampedTimeUs = BufferUtils.constrainValue(timeUs, 0L, this.durationUs);
            // E.g. 2,500,000 of 10,000,000 us gives percent 25.0, so the index is 25 and the
            // fraction 0, and scaledPosition equals seekTable[25]; an entry of 64 lands a quarter
            // of the way into dataSize.
            double percent = (double) clampedTimeUs * 100.0D / (double) this.durationUs;
            double scaledPosition = 0.0D;
            if (!(percent <= 0.0D)) {
                if (percent >= 100.0D) {
                    scaledPosition = 256.0D;
                } else {
                    int index = (int) percent;
                    long tableValue = this.seekTable[index];
                    double nextTableValue;
                    if (index == 99) {
                        nextTableValue = 256.0D;
                    } else {
                        nextTableValue = (double) this.seekTable[index + 1];
                    }
                    scaledPosition = (double) tableValue + (percent - (double) index) * (nextTableValue - (double) tableValue);
                }
            }

            // Clamping keeps the target between the end of the header and the last data byte.
            long offset = BufferUtils.constrainValue(Math.round(scaledPosition / 256.0D * (double) this.dataSize), (long) this.headerSize, this.dataSize - 1L);
            return new SeekTable.Result(new SeekPoint(clampedTimeUs, this.startOffset + offset));
        }
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    public final long getTimeForPercent(int percent) {
        // Multiplies before dividing; e.g. 10,000,000 us at percent 25 gives 2,500,000.
        return this.durationUs * (long) percent / 100L;
    }
}

package unnamed;

/**
 * A {@link SeekMap.Seekable} for constant bitrate streams.
 */
public final class ConstantBitrateSeekMap implements SeekMap.Seekable {

  public static final int BITS_PER_BYTE = 8;

  public final long dataStartPosition;
  public final int frameSize;
  public final int bitrate;
  public final long dataSize;
  public final long durationUs;

  /**
   * @param inputLength     The length of the stream in bytes, or -1 if it is
   *                        unknown.
   * @param firstFramePosition   The position (byte offset) of the start of media data.
   * @param firstFrameHeader The first frame header. Used to get the average frame size.
   */
  public ConstantBitrateSeekMap(long inputLength, long firstFramePosition,
      FrameHeader firstFrameHeader) {
    this.dataStartPosition = firstFramePosition;
    frameSize = firstFrameHeader.frameSize;
    bitrate = firstFrameHeader.bitrate;

    if (inputLength == -1L) {
      dataSize = -1L;
      durationUs = -9223372036854775807L;
    } else {
      dataSize = inputLength - firstFramePosition;
      durationUs = bytesToTimeUs(inputLength);
    }
  }

  @Override
  public boolean isSeekable() {
    return dataSize != -1L;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public long bytesToTimeUs(long bytes) {
    // Constant bitrate calculation
    long bytesWithoutHeader = Math.max(0L, bytes - dataStartPosition);
    return bytesWithoutHeader * 1_000_000 * BITS_PER_BYTE / bitrate;
  }

  @Override
  public SeekTable.Result getSeekPoints(long timeUs) {
    if (dataSize == -1L) {
      return new SeekTable.Result(new SeekPoint(0, dataStartPosition));
    }

    // Calculate seek position
    long targetOffset = bitrate * timeUs / 8_000_000L;
    long offset = BufferUtils.clamp(
        targetOffset / frameSize * frameSize, 0L,
        dataSize - frameSize);
    long position = dataStartPosition + offset;
    long timeUsSeek = bytesToTimeUs(position);
    SeekPoint seekPoint = new SeekPoint(timeUsSeek, position);

    // If there's space for a second frame, treat the seek point as a range.
    if (timeUsSeek < timeUs && offset != dataSize - frameSize) {
      long secondFramePosition = position + frameSize;
      long timeUsSecondFrame = bytesToTimeUs(secondFramePosition);
      SeekPoint secondSeekPoint = new SeekPoint(timeUsSecondFrame, secondFramePosition);
      return new SeekTable.Result(seekPoint, secondSeekPoint);
    }
    return new SeekTable.Result(seekPoint);
  }
}

/*
 * Drops a leading run of bytes from an audio byte stream and always holds back a trailing run. It
 * then passes the bytes in between on unchanged. setFormat must run before configure, because
 * configure sizes the skip count and the hold-back array from the values setFormat stored. Each
 * processInput call first consumes what is left of the skip, then writes the held bytes followed
 * by new input into a reused scratch buffer. That buffer is exposed through takeOutputBuffer.
 * flush clears the per-stream counters, while reset also forgets the configured format and held
 * data.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteStreamProcessor implements StreamProcessor {
   public boolean active;
   /**
    * Bytes still to discard from the start of the stream; the skip can span several processInput
    * calls.
    */
   public int skipBytes;
   /**
    * Count of valid bytes at the front of pendingData.
    */
   public int bufferedBytes;
   public int channelCount;
   public boolean inputEnded;
   public byte[] pendingData;
   public int outputChannels;
   public int outputSampleRate;
   public ByteBuffer outputBuffer;
   public ByteBuffer scratchBuffer;
   public int sampleSize;

   /**
    * The -1 values mark the output format as not yet configured.
    */
   public ByteStreamProcessor() {
      this.scratchBuffer = EMPTY_BUFFER;
      this.outputBuffer = EMPTY_BUFFER;
      this.outputSampleRate = -1;
      this.outputChannels = -1;
      this.pendingData = new byte[0];
   }

   public void setFormat(int sampleSize, int channelCount) {
      this.sampleSize = sampleSize;
      this.channelCount = channelCount;
   }

   @Override
   public void finish() {
      this.inputEnded = true;
   }

   @Override
   public ByteBuffer takeOutputBuffer() {
      ByteBuffer output = this.outputBuffer;
      // Swapping in EMPTY_BUFFER marks the output as taken, which isFinished relies on; the
      // returned buffer is the scratch buffer that the next processInput clears and refills.
      this.outputBuffer = EMPTY_BUFFER;
      return output;
   }

   @Override
   public boolean isFinished() {
      return this.inputEnded && this.outputBuffer == EMPTY_BUFFER;
   }

   @Override
   public boolean isActive() {
      return this.active;
   }

   @Override
   public void flush() {
      this.outputBuffer = EMPTY_BUFFER;
      this.inputEnded = false;
      this.skipBytes = 0;
      this.bufferedBytes = 0;
   }

   @Override
   public void reset() {
      this.flush();
      this.scratchBuffer = EMPTY_BUFFER;
      this.outputChannels = -1;
      this.outputSampleRate = -1;
      this.pendingData = new byte[0];
   }

   @Override
   public boolean configure(int sampleRate, int channels, int encoding) throws UnsupportedFormatException {
      if (encoding != 2) {
         throw new UnsupportedFormatException(sampleRate, channels, encoding);
      } else {
         this.outputChannels = channels;
         this.outputSampleRate = sampleRate;
         // The hold-back size is channelCount * channels * 2 bytes, and the skip is channels *
         // sampleSize * 2 bytes.
         this.pendingData = new byte[this.channelCount * channels * 2];
         this.bufferedBytes = 0;
         this.skipBytes = channels * this.sampleSize * 2;
         boolean wasActive = this.active;
         // Returns true only when this call switched the active state on or off.
         this.active = this.sampleSize != 0 || this.channelCount != 0;
         return wasActive != this.active;
      }
   }

   @Override
   public int getOutputChannels() {
      return this.outputChannels;
   }

   @Override
   public int getBytesPerSample() {
      return 2;
   }

   @Override
   public int getOutputSampleRate() {
      return this.outputSampleRate;
   }

   @Override
   public void processInput(ByteBuffer buffer) {
      int position = buffer.position();
      int limit = buffer.limit();
      int remaining = limit - position;
      int skipped = Math.min(remaining, this.skipBytes);
      this.skipBytes -= skipped;
      ((Buffer) buffer).position(position + skipped);
      // While any skip remains, no output is produced and outputBuffer keeps its old value.
      if (this.skipBytes <= 0) {
         int available = remaining - skipped;
         // Output everything except the last pendingData.length bytes, which are held back.
         int outputSize = this.bufferedBytes + available - this.pendingData.length;
         if (this.scratchBuffer.capacity() < outputSize) {
            this.scratchBuffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
         } else {
            ((Buffer) this.scratchBuffer).clear();
         }

         int fromPending = BufferUtils.clamp(outputSize, 0, this.bufferedBytes);
         this.scratchBuffer.put(this.pendingData, 0, fromPending);
         int fromInput = BufferUtils.clamp(outputSize - fromPending, 0, available);
         ((Buffer) buffer).limit(buffer.position() + fromInput);
         this.scratchBuffer.put(buffer);
         ((Buffer) buffer).limit(limit);
         int leftover = available - fromInput;
         this.bufferedBytes -= fromPending;
         // Shifts any pending bytes that were not emitted to the front before the leftover input
         // is appended.
         System.arraycopy(this.pendingData, fromPending, this.pendingData, 0, this.bufferedBytes);
         buffer.get(this.pendingData, this.bufferedBytes, leftover);
         this.bufferedBytes += leftover;
         ((Buffer) this.scratchBuffer).flip();
         this.outputBuffer = this.scratchBuffer;
      }
   }
}

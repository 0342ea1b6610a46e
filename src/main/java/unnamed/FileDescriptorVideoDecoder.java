package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * A resource decoder that decodes video frames from a {@link android.os.ParcelFileDescriptor}.
 * @deprecated Use {@link VideoDecoder} directly, this class provides no special functionality.
 */
@Deprecated
public class FileDescriptorVideoDecoder extends VideoDecoder<ParcelFileDescriptor> {
  public FileDescriptorVideoDecoder(BitmapPool bitmapPool) {
    super(bitmapPool, new VideoDecoder.ParcelFileDescriptorInitializer());
  }

  public FileDescriptorVideoDecoder(Context context) {
    this(Glide.get(context).getBitmapPool());
  }
}

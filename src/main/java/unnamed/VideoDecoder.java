/*
 * A Glide decoder that delegates to the file-descriptor frame decoder from glide's
 * VideoDecoder.parcel. handles accepts only ParcelFileDescriptor sources that this inner decoder
 * also accepts, and decode passes the source straight through. Glide calls handles before decode,
 * and the unchecked cast in decode depends on that order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;

/**
 * glide's VideoDecoder under the name its decompiled subclass extends (glide keeps that constructor to its own
 * package): a video frame of a ParcelFileDescriptor source, decoded by glide's VideoDecoder.parcel.
 */
public class VideoDecoder<T> implements ResourceDecoder<T, Bitmap> {
    private final ResourceDecoder<ParcelFileDescriptor, Bitmap> frames;

    public VideoDecoder(BitmapPool bitmapPool, ParcelFileDescriptorInitializer initializer) {
        // The inner frame decoder is built once per instance from the given bitmap pool.
        frames = com.bumptech.glide.load.resource.bitmap.VideoDecoder.parcel(bitmapPool);
    }

    @Override
    public boolean handles(T source, Options options) throws IOException {
        // The instanceof test runs first, so any other source type is refused without reaching
        // glide's decoder.
        return source instanceof ParcelFileDescriptor && frames.handles((ParcelFileDescriptor) source, options);
    }

    @Override
    public Resource<Bitmap> decode(T source, int width, int height, Options options) throws IOException {
        // A source of any other type throws ClassCastException here.
        return frames.decode((ParcelFileDescriptor) source, width, height, options);
    }

    /** Names the ParcelFileDescriptor sources a decoder reads. */
    public static final class ParcelFileDescriptorInitializer {
    }
}

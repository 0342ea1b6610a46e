/*
 * Turns a ByteBuffer into a Bitmap for Glide on API 28 and later. It wraps the buffer as an
 * ImageDecoder source and passes that source, the requested size and the options to the shared
 * BitmapDecoder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

@RequiresApi(api = 28)
public final class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
    public final BitmapDecoder bitmapDecoder = new BitmapDecoder();
    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) throws IOException {
        // Accepts every buffer without inspecting it, so data that cannot be decoded only fails
        // once decode runs.
        return true;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height,
                                   @NonNull Options options) throws IOException {
        final ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
        return bitmapDecoder.decode(imageSource, width, height, options);
    }
}

/*
 * Decodes an ImageDecoder source into a bitmap resource at the requested size through one reused
 * glide decoder; the API 28 mark follows ImageDecoder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;

import java.io.IOException;

/** glide's BitmapImageDecoderResourceDecoder under the decompiled code's name (glide's class is final). */
@RequiresApi(api = 28)
public final class BitmapDecoder {
    /**
     * Each wrapper has its own decoder, reused for all of that wrapper's decode calls.
     */
    private final BitmapImageDecoderResourceDecoder decoder = new BitmapImageDecoderResourceDecoder();

    public Resource<Bitmap> decode(ImageDecoder.Source source, int width, int height, Options options)
            throws IOException {
        // An IOException from decoding reaches the caller unchanged.
        return decoder.decode(source, width, height, options);
    }
}

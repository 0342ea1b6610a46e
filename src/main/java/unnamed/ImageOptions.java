package unnamed;

import com.bumptech.glide.request.RequestOptions;

/** Glide's RequestOptions under the name the adapters use. */
public class ImageOptions extends RequestOptions {
    public static ImageOptions defaultOptions() {
        return new ImageOptions();
    }
}

package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.Resource;

/**
 * A transformation applied to a {@link Resource}.
 *
 * @param <T> The type of data contained in the {@link Resource}.
 */
public interface ResourceTransformation<T> extends BaseTransformation {
    /**
     * Returns the transformed resource for the given output dimensions.
     *
     * @param context The context.
     * @param resource The resource to transform.
     * @param outWidth The target output width in pixels.
     * @param outHeight The target output height in pixels.
     */
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}

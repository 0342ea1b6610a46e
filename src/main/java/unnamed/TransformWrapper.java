package unnamed;

import java.util.Collections;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

/** Glide's MultiTransformation of one transformation, under the name the adapters use. */
public final class TransformWrapper<T> extends MultiTransformation<T> {
    public TransformWrapper(Transformation<T> transformation) {
        super(Collections.singletonList(transformation));
    }
}

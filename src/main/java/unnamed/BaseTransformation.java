package unnamed;

import com.bumptech.glide.load.Key;

/** The decompiled code's name for the glide Key a transformation is. */
public interface BaseTransformation extends Key {
}

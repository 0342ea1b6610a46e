package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * An {@link ResourceTranscoder} that returns the given resource.
 *
 * @param <Z> The type of the resource being returned.
 */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
  public static final UnitTranscoder<?> INSTANCE = new UnitTranscoder<>();

  @SuppressWarnings("unchecked")
  public static <Z> ResourceTranscoder<Z, Z> get() {
    return (UnitTranscoder<Z>) INSTANCE;
  }

  @Nullable
  @Override
  public Resource<Z> transcode(@NonNull  Resource<Z> toTranscode,
      @NonNull Options options) {
    return toTranscode;
  }
}

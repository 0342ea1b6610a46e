package unnamed;

import com.bytedance.adsdk.lottie.oOoOoOoooOOoOOoooo;

public interface TransformTask {
    Element createTask(LottieRenderer transformation, oOoOoOoooOOoOOoooo composition, RenderLayer canvas);
}

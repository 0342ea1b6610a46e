/*
 * Supplies an entrance animation that grows a View from startScale to full size on both axes. The
 * mask-based constructor resolves the default start of 0.5. createAnimators builds two unstarted
 * ObjectAnimators with matching timing for the caller to play.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import androidx.annotation.NonNull;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 缩放入场动画
 */
public final class ScaleAnimator implements AnimatorProvider {
    /**
     * 起始缩放比例
     */
    public final float startScale;

    /**
     * 默认起始缩放比例
     */
    public static final float defaultScale = 0.5f;

    /** 默认构造方法（使用默认起始缩放 0.5x） */
    @JvmOverloads
    public ScaleAnimator() {
        // Mask 1 selects the default, so the 0.0f argument is ignored and startScale becomes 0.5f.
        this(0.0f, 1, null);
    }

    /**
     * @param startScale 起始缩放比例（例如：0.5f = 从 50% 开始）
     */
    @JvmOverloads
    public ScaleAnimator(float startScale) {
        this.startScale = startScale;
    }

    // 默认参数构造方法：mask 第 1 位置位时使用默认起始缩放
    public ScaleAnimator(float startScale, int mask, DefaultConstructorMarker marker) {
        // Only bit value 1 is checked; with mask 0 the given value is kept, e.g. 0.8f starts at
        // 80%.
        this((mask & 1) != 0 ? 0.5f : startScale);
    }

    // 伴生对象实例
    @NonNull
    public static final DefaultMarker DEFAULT = new DefaultMarker(null);

    // 伴生对象类
    public static final class DefaultMarker {
        public DefaultMarker() {}

        public DefaultMarker(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * 创建缩放入场动画
     *
     * @param view 要执行动画的 View 对象
     * @return 包含 X/Y 轴缩放动画的 Animator 数组
     */
    @NonNull
    @Override
    public Animator[] createAnimators(@NonNull View view) {
        // X轴缩放：从startScale到1.0
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(
                view, "scaleX", startScale, 1.0f
        );
        // 300 ms with deceleration puts most of the growth early; scaleY uses the same settings so
        // both axes stay in step.
        scaleX.setDuration(300);
        scaleX.setInterpolator(new DecelerateInterpolator());

        // Y轴缩放同理
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(
                view, "scaleY", startScale, 1.0f
        );
        scaleY.setDuration(300);
        scaleY.setInterpolator(new DecelerateInterpolator());

        return new Animator[] {
                scaleX,
                scaleY,
        };
    }
}

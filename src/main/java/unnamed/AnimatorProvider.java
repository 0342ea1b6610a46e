/*
 * Adapts the list library's item-animation interface so that implementers write only
 * createAnimators.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.chad.library.adapter.base.animation.BaseAnimation;

/** BRVAH's BaseAnimation under the decompiled code's name: the animators an item view is shown with. */
public interface AnimatorProvider extends BaseAnimation {
    Animator[] createAnimators(View view);

    @Override
    default Animator[] animators(View view) {
        // Each call creates fresh animators for the given item view.
        return createAnimators(view);
    }
}

/*
 * Page transformer for a pager. Pages within one page of the center stay visible, and their
 * horizontal slide is turned into vertical movement. When the type is "cube", each page also
 * rotates about a horizontal edge.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.viewpager.ViewPager;

public class CubePageTransformer implements ViewPager.PageTransformer {
    public String transformType;

    public CubePageTransformer() {
    }

    public void setTransformType(String transformType) {
        this.transformType = transformType;
    }

    @Override
    public void transformPage(View view, float position) {
        float pivotY = 0;
        float bottomSpace = 0;
        if (position >= -1 && position <= 1) {
            view.setAlpha(1);
            // A negative x shift as large as the slide cancels the horizontal motion, and the page
            // moves vertically instead. At position 0.5 on a 1000 px high page, x moves back by
            // half the width and y moves down 500.
            view.setTranslationX(view.getWidth() * -position);
            bottomSpace = view.getHeight() * position;
            view.setTranslationY(bottomSpace);
        } else {
            view.setAlpha(0);
        }

        if (TextUtils.equals(transformType, "cube")) {
            if (position < 0) {
                // A page above center (negative position) pivots on its bottom edge and any other
                // page on its top edge. Rotation grows with distance: at position -0.5 the page
                // tilts 45 degrees.
                pivotY = view.getHeight();
            } else {
                pivotY = 0;
            }
            view.setPivotX(view.getWidth() * 0.5f);
            view.setPivotY(pivotY);
            view.setRotationX(-90 * position);
        }
    }
}

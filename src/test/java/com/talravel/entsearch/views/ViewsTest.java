package com.talravel.entsearch.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimationHandler;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.DanceBean;
import com.talravel.entsearch.ui.main.adapter.DanceAdapter;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Views and adapters that no screen shows yet, as a screen would use them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {
    @Test
    public void flashButtonRunsOneShimmerAtATimeAndDrawsWhenTooTallForAMask() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        FlashButton button = new FlashButton(activity);
        button.setBackgroundResource(R.color.flash_background_positive); // as FlashButtonFrame sets it
        root.addView(button, new FrameLayout.LayoutParams(200, 400)); // taller than 100dp: no mask is made
        shadowOf(Looper.getMainLooper()).idle();

        button.startFlash();
        button.draw(new Canvas(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888)));
        button.stopFlash();
        button.startFlash();
        assertEquals(1, AnimationHandler.getAnimationCount());

        root.removeView(button);
        assertEquals(0, AnimationHandler.getAnimationCount());
    }

    @Test
    public void danceListShowsTitleAndLoadsTheThumbnail() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        DanceAdapter adapter = new DanceAdapter();
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.setList(Collections.singletonList(new DanceBean("Square dance", "file:///android_asset/none.png", "")));
        list.measure(0, 0);
        list.layout(0, 0, 320, 480);

        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        assertEquals("Square dance", ((TextView) holder.itemView.findViewById(R.id.nmnmnnNnnNnNnmnN)).getText().toString());
        ImageView thumb = holder.itemView.findViewById(R.id.l1lllLllL11l1llL);
        assertNotNull("no Glide request", thumb.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }
}

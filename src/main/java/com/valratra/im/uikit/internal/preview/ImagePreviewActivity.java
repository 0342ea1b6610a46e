/*
 * Builds one full-screen ImageView in code, with no layout file, showing a drawable scaled to fit
 * over a solid background color. Tapping the image finishes the activity.
 */
package com.valratra.im.uikit.internal.preview;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.talravel.entsearch.R;

/** The Mine page's avatar, shown full screen; a tap or Back returns. */
public final class ImagePreviewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundResource(R.color.mine_preview_background);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageResource(R.drawable.i1iiiI1iIiIiIii11);
        // The content description gives screen readers a label for the image.
        image.setContentDescription(getString(R.string.mine_avatar));
        image.setOnClickListener(v -> finish());
        setContentView(image);
    }
}

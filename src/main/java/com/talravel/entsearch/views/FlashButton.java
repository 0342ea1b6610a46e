/*
 * Draws a bitmap's shape in white, sweeping left to right across the button on a repeating 1450 ms
 * ValueAnimator. startFlash builds the animator, and its update listener moves flashOffset and
 * invalidates the view. onDraw then blends the flash bitmap, scaled in onSizeChanged, with a
 * full-size alpha mask inside an offscreen layer. Touch events record pressed, which is read each
 * time a cycle repeats to choose the blend mode, so a press hides the next sweep. stopFlash, which
 * also runs on detach, clears running and cancels the animator.
 */
package com.talravel.entsearch.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatButton;

import com.talravel.entsearch.R;

import unnamed.FlashHelper;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class FlashButton extends AppCompatButton {

    /**
     * Distance the flash moves per cycle: the view width plus two flash widths, so it starts fully
     * off the left edge and ends fully off the right edge.
     */
    private float sweepWidth;

    /**
     * x position of the flash bitmap's left edge; it starts at minus the bitmap width so the flash
     * is hidden before the first update.
     */
    private float flashOffset;

    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL; it is read only when a cycle
     * repeats.
     */
    private boolean pressed;

    /**
     * True from startFlash until stopFlash runs or the animator ends; onDraw adds nothing while it
     * is false.
     */
    private boolean running;

    @NonNull
    private final Paint paint = new Paint();

    @NonNull
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    /**
     * Flash image, replaced by a height-scaled copy in onSizeChanged.
     */
    private Bitmap sourceBitmap;

    /**
     * Full-size ALPHA_8 mask; it stays null until onSizeChanged accepts a size, and while null
     * onDraw skips the blend.
     */
    private Bitmap maskBitmap;

    /**
     * Read only when startFlash builds the animator; INFINITE repeats until the flash is stopped.
     */
    private int repeatCount = ValueAnimator.INFINITE;

    private ValueAnimator animator;

    public FlashButton(@NonNull Context context) {
        super(context);
        initialize(context);
    }

    public FlashButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public FlashButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        Drawable flashResource = context.getResources().getDrawable(R.drawable.nmnnnNmmnNmnnmnN);
        sourceBitmap = FlashHelper.INSTANCE.drawableToBitmap(flashResource);
        // A 1x1 fallback keeps the later width and height reads and drawBitmap calls away from
        // null.
        if (null == sourceBitmap) {
            sourceBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        flashOffset = -sourceBitmap.getWidth();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        // A size that is empty, wider than the screen or taller than 100 dp leaves the bitmaps and
        // mask unchanged.
        if (0 >= w || 0 >= h ||
            w > FlashHelper.INSTANCE.getScreenWidth() || h > FlashHelper.INSTANCE.dpToPx(100f)) {
            return;
        }
        // Example: h of 120 and a 40 px tall flash give a scale of 3, so a 30 px wide flash
        // becomes 90 x 120; any scale above 5 is refused.
        var scale = h / (float) sourceBitmap.getHeight();
        if (scale > 5f) {
            return;
        }
        // The scale comes from the bitmap's current height, so each later resize still lands on
        // exactly h.
        sourceBitmap = FlashHelper.INSTANCE.scaleBitmap(
                sourceBitmap,
                (int) (scale * sourceBitmap.getWidth()),
                h);
        sweepWidth = w + 2 * sourceBitmap.getWidth();
        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(maskBitmap);
        // The paint is opaque white and has no xfermode at this point, so every mask pixel is
        // fully opaque.
        canvas.drawRect(new RectF(0, 0, w, h), paint);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (!running || maskBitmap == null) {
            // If the flash is not running or the button is too big for a mask, dont draw extra stuff
            return;
        }
        // The offscreen layer confines the blend to the flash and mask, so the button's own
        // background and text are not affected.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), paint, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(sourceBitmap, flashOffset, 0, paint);
        paint.setXfermode(xfermode);
        // An ALPHA_8 bitmap draws in the paint's colour, so with SRC_IN the layer keeps white only
        // where the flash bitmap has alpha.
        canvas.drawBitmap(maskBitmap, 0, 0, paint);
        // Cleared so that the next frame's flash bitmap draws with normal blending.
        paint.setXfermode(null);
        canvas.restoreToCount(saveCount);
    }

    private static void updateFlashOffset(
            @NonNull FlashButton flashButton,
            @NonNull ValueAnimator animation) {
        // 0.31034482 is 450/1450. At that fraction the offset is about -bw + 0.3103 × sweepWidth ×
        // 3.222, which is -bw + sweepWidth = w + bw, just past the right edge. Later fractions
        // leave the flash there, out of view, with no redraw until the next cycle.
        if (animation.getAnimatedFraction() < 0.31034482f) {
            // The sweep covers the whole sweepWidth within the first 450ms of each 1450ms cycle
            float speedRate = 1450 / 450f;
            flashButton.flashOffset = -flashButton.sourceBitmap.getWidth()
                    + animation.getAnimatedFraction() * flashButton.sweepWidth * speedRate;
            flashButton.invalidate();
        }
    }

    public void startFlash() {
        // A call made while the flash is running does not stack a second animator.
        if (running) {
            return;
        }
        running = true;
        // 700 + 750 gives the 1450 ms cycle that the speed factor in updateFlashOffset assumes.
        animator = ValueAnimator.ofFloat(0f, 1f)
                .setDuration(700 + 750);
        animator.addUpdateListener(animatorValue -> updateFlashOffset(this, animatorValue));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {
                if (!running) {
                    // The cancel is posted to the view's queue instead of running inside the
                    // repeat callback.
                    post(() -> animator.cancel());
                } else {
                    // Reset xfermode according to current button's state
                    xfermode = new PorterDuffXfermode(pressed ? PorterDuff.Mode.CLEAR : PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                // Also runs after a cancel or when a finite repeat count finishes, which lets
                // startFlash run again.
                running = false;
            }
        });
        // Fixed when the flash starts; a later setRepeatCount only affects the next startFlash.
        animator.setRepeatCount(this.repeatCount);
        animator.setRepeatMode(ValueAnimator.RESTART);
        // Linear timing keeps the sweep moving at a constant speed.
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public void stopFlash() {
        running = false;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stopping before super ends the invalidations of a view that is leaving its window.
        stopFlash();
        super.onDetachedFromWindow();
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        switch (event.getAction()) {
            // Other actions, such as MOVE, keep the last value; super still handles the click.
            case MotionEvent.ACTION_DOWN -> pressed = true;
            case MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> pressed = false;
        }
        return super.onTouchEvent(event);
    }
}

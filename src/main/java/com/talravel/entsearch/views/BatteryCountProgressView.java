/*
 * Draws a circular gauge of 100 short radial ticks. Ticks up to the current percent use the
 * progress colour and the rest use a fixed track colour. percent is a fraction compared against
 * 360 degrees, so 1.0 fills the ring. setPercent and setPbColor store their value and invalidate,
 * so onDraw repaints with it. PaintHolder creates a single Paint on first draw and reuses it for
 * every tick.
 */
package com.talravel.entsearch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BatteryCountProgressView extends View {
    private int progressColor;
    private final int trackColor;
    private float percent;
    private final PaintHolder paintHolder;

    public BatteryCountProgressView(@NonNull Context context) {
        this(context, null);
    }

    public BatteryCountProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryCountProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fixed ARGB colour for unfilled ticks; unlike the progress colour, it has no setter.
        this.trackColor = -6767617;
        this.paintHolder = new PaintHolder();
        this.initDefaults();
    }

    /**
     * Lazily creates one antialiased Paint, which onDraw recolours for each tick.
     */
    public static final class PaintHolder {
        private Paint paint;

        public Paint getPaint() {
            if (this.paint == null) {
                this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }
            return this.paint;
        }
        private PaintHolder() {
        }
    }

    /**
     * The gauge starts at zero, so only tick 0, which is always drawn in the progress colour,
     * shows as filled.
     */
    private final void initDefaults() {
        this.percent = 0.0F;
        this.progressColor = -13505;
    }

    public final float getPercent() {
        return this.percent;
    }

    @Override
    public void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            // Moves the origin to the centre using the width for both axes, so the ring sits in
            // the top square of the view.
            canvas.translate((float) canvas.getWidth() / 2.0F, (float) canvas.getWidth() / 2.0F);
            // Each tick starts 5px below the top of that square and reaches 48px toward the
            // centre.
            float offsetY = (float) (-(canvas.getWidth() / 2) + 5);
            // 360 / 100 gives 3.6 degrees between ticks.
            float itemStep = 360.0F / ((float) 100 * 1.0F);

            for (int index = 0; index < 100; ++index) {
                // Save and restore keep each rotation to a single tick, so the rotations do not
                // build up from one tick to the next.
                int saveCount = canvas.save();

                try {
                    float rotate = itemStep * (float) index;
                    canvas.rotate(rotate, 0.0F, 0.0F);
                    // A tick is filled when its end angle (index+1)*3.6 is at most percent*360.
                    // For example, percent 0.25 gives 90 degrees and fills ticks 0 to 24.
                    if ((float) (index + 1) * itemStep <= this.percent * (float) 360) {
                        this.paintHolder.getPaint().setColor(this.progressColor);
                    } else if (index == 0) {
                        this.paintHolder.getPaint().setColor(this.progressColor);
                    } else {
                        this.paintHolder.getPaint().setColor(this.trackColor);
                    }

                    this.paintHolder.getPaint().setStrokeWidth(9.0F);
                    canvas.drawLine(0.0F, offsetY, 0.0F, offsetY + 48.0F, this.paintHolder.getPaint());
                } finally {
                    canvas.restoreToCount(saveCount);
                }
            }

        }
    }

    public final void setPbColor(int value) {
        this.progressColor = value;
        this.invalidate();
    }

    public final void setPercent(float percent) {
        this.percent = percent;
        this.invalidate();
    }

}

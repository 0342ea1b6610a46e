// Stand-in for haibin CalendarView's MonthView (com.haibin.calendarview, not on Maven Central): one month as a grid.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seven columns, Sunday first, a row per week; a tapped day is selected through the CalendarView. Subclasses
 * (set with CalendarView.setMonthView, which needs a public (Context) constructor) may draw the cells their own
 * way by overriding onDrawSelected and onDrawText; x and y are the cell's top left, itemWidth and itemHeight its size.
 */
public class MonthView extends View {
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint selectedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int itemWidth;
    protected int itemHeight;
    CalendarView calendarView;
    private int year;
    private int month;
    private int offset;
    private int days;
    private Calendar selected;

    public MonthView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = Math.round(44 * density);
        textPaint.setTextSize(15 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF333333);
        selectedTextPaint.set(textPaint);
        selectedTextPaint.setColor(Color.WHITE);
        selectedPaint.setColor(0xFF1E6FD9);
    }

    /** Shows the month (1 to 12) of the year with the selected day marked. */
    void setMonth(int year, int month, Calendar selected) {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        this.year = year;
        this.month = month;
        this.offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        this.days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        this.selected = selected;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row count follows the month, so the view's height changes from month to month. With
        // its default display mode, the library's month view always lays out six rows.
        int rows = (offset + days + 6) / 7;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * itemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        itemWidth = w / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only this month's own days are drawn, so the cells before and after them stay blank. By
        // default the library fills those cells with the neighbouring months' days.
        for (int day = 1; day <= days; day++) {
            int cell = offset + day - 1;
            int x = cell % 7 * itemWidth;
            int y = cell / 7 * itemHeight;
            Calendar calendar = new Calendar(year, month, day);
            boolean isSelected = selected != null && selected.getYear() == year
                    && selected.getMonth() == month && selected.getDay() == day;
            if (isSelected) {
                onDrawSelected(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, isSelected);
        }
    }

    protected void onDrawSelected(Canvas canvas, Calendar calendar, int x, int y) {
        float radius = Math.min(itemWidth, itemHeight) * 0.4f;
        canvas.drawCircle(x + itemWidth / 2f, y + itemHeight / 2f, radius, selectedPaint);
    }

    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        Paint paint = isSelected ? selectedTextPaint : textPaint;
        float baseline = y + itemHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(String.valueOf(calendar.getDay()), x + itemWidth / 2f, baseline, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && itemWidth > 0) {
            int column = (int) (event.getX() / itemWidth);
            int day = (int) (event.getY() / itemHeight) * 7 + column - offset + 1;
            if (column < 7 && day >= 1 && day <= days && calendarView != null) {
                performClick();
                calendarView.select(year, month, day, true);
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

/*
 * Draws each day cell of the month widget: a rounded background when selected, the day number, and
 * a second line chosen from CalendarInfo. Both paints are set once in the constructor and reused
 * for every cell.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import java.util.Date;

/**
 * The calendar screen's month: each day shows its number over its lunar text, which is the day's festival, else its
 * solar term (both in the accent colour), else its lunar day (the month's name on the first day).
 */
public class CustomMonthView extends MonthView {
    private final Paint lunarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Copies lunarPaint's size and alignment, then changes only the colour, so marked and plain
     * text line up the same way.
     */
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomMonthView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // 52 dp converted to pixels sets the library's cell height.
        itemHeight = Math.round(52 * density);
        lunarPaint.setTextSize(10 * density);
        lunarPaint.setTextAlign(Paint.Align.CENTER);
        lunarPaint.setColor(0xFF8A8A8A);
        markPaint.set(lunarPaint);
        markPaint.setColor(0xFFE53935);
    }

    @Override
    protected void onDrawSelected(Canvas canvas, Calendar calendar, int x, int y) {
        // The inset is 8% of the cell's shorter side and the corner radius is twice that: a 100 by
        // 150 cell gets inset 8 and radius 16.
        float inset = Math.min(itemWidth, itemHeight) * 0.08f;
        canvas.drawRoundRect(x + inset, y + inset, x + itemWidth - inset, y + itemHeight - inset, inset * 2, inset * 2,
                selectedPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        float centerX = x + itemWidth / 2f;
        Paint dayPaint = isSelected ? selectedTextPaint : textPaint;
        // The day number's baseline sits at 45% of the cell height; the second line sits at 80%.
        canvas.drawText(String.valueOf(calendar.getDay()), centerX, y + itemHeight * 0.45f, dayPaint);

        // A new CalendarInfo is computed for every cell each time the view draws.
        CalendarInfo info = CalendarInfo.of(new Date(calendar.getTimeInMillis()));
        String text;
        Paint paint = lunarPaint;
        if (!info.getHolidays().isEmpty()) {
            text = info.getHolidays().get(0);
            paint = markPaint;
        } else if (!info.getEvents().isEmpty()) {
            text = info.getEvents().get(0);
            paint = markPaint;
        } else if ("初一".equals(info.getLunarDay())) {
            text = info.getLunarMonth();
        } else {
            text = info.getLunarDay();
        }
        // The paint is shared by all cells, so its colour is saved here and put back after
        // drawing; otherwise cells drawn after a selected one would also come out white.
        int color = paint.getColor();
        if (isSelected) {
            paint.setColor(Color.WHITE);
        }
        canvas.drawText(text, centerX, y + itemHeight * 0.8f, paint);
        paint.setColor(color);
    }
}

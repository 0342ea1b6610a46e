/*
 * Checks the lunar calendar tool. Picking a day on the screen's calendar fills its date, lunar,
 * holiday, event and week texts, and CalendarInfo derives the same kind of labels directly from a
 * Date.
 */
package com.talravel.entsearch.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import com.umeng.message.UmengNotifyClickActivity;

import java.util.Arrays;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CalendarInfo;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    @Test
    public void pickedDayShowsItsLunarDate() {
        UmengNotifyClickActivity activity = Robolectric.buildActivity(UmengNotifyClickActivity.class).setup().get();

        // The view's month counts from 1, so 2024, 2, 10 is 10 February 2024, the first day of the
        // lunar year.
        activity.calendarView.scrollToCalendar(2024, 2, 10);
        assertEquals("正月初一", text(activity.dateRangeText));
        assertEquals("甲辰(龙正月初一", text(activity.lunarDateText));
        assertEquals("春节", text(activity.holidayListText));
        assertEquals("", text(activity.eventListText));

        activity.calendarView.scrollToCalendar(2024, 4, 4);
        assertEquals("二月廿六", text(activity.dateRangeText));
        // The year line joins year, month, day and weekday with no separators; 4 April 2024 was a
        // Thursday.
        assertEquals("2024" + "4" + "4" + "星期四", text(activity.yearInfoText));
        assertEquals("清明", text(activity.eventListText));
        assertEquals("清明节", text(activity.holidayListText));

        // The next button moves on a month, so the week text becomes 2024 followed by month 5, and
        // the lunar date changes.
        activity.nextButton.performClick();
        assertEquals("20245", text(activity.weekText));
        assertNotEquals("二月廿六", text(activity.dateRangeText));
    }

    @Test
    public void leapMonthsAndTheNewYearsEveAreNamed() {
        // GregorianCalendar counts months from 0, so this is 22 March 2023, the first day of a
        // leap second lunar month.
        CalendarInfo leap = CalendarInfo.of(new GregorianCalendar(2023, 2, 22).getTime());
        assertEquals(Arrays.asList("闰二月", "初一", "癸卯", "兔"),
                Arrays.asList(leap.getLunarMonth(), leap.getLunarDay(), leap.getYearName(), leap.getZodiac()));
        // Month 1 here is February: 9 February 2024 is the eve of the lunar new year.
        assertEquals(Arrays.asList("除夕"), CalendarInfo.of(new GregorianCalendar(2024, 1, 9).getTime()).getHolidays());
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}

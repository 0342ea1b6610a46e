// haibin CalendarView's day type (com.haibin.calendarview.Calendar) under the app's name: the days the calendar selects.
package unnamed;

import com.haibin.calendarview.Calendar;

public class CalendarEntry extends Calendar {
    public CalendarEntry(int year, int month, int day) {
        // Passes the year, month and day unchanged to the calendar library's day constructor.
        super(year, month, day);
    }
}

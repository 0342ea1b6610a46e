/*
 * Works out, for one civil date, its Chinese lunar date through ICU's ChineseCalendar, the
 * sixty-year name and animal of its lunar year, any solar term that begins that day, and its
 * festivals. of() reduces a Date to year, month and day. The constructor works from that day's UTC
 * midnight, so the lunar lookup does not depend on the device's zone. The solar term is found by
 * checking whether the sun's longitude crosses a 15-degree boundary during the day in China time.
 * Every field is fixed at construction, and the lists cannot be modified.
 */
package unnamed;

import android.icu.util.ChineseCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The Chinese calendar's facts of one day: its lunar month and day, the name of its lunar year in the sixty-year
 * cycle and the year's zodiac animal, the solar term that falls on it (its events) and its festivals (holidays).
 * The day is the civil date of the Date in the default time zone; the solar terms are reckoned in China's time (UTC+8).
 */
public final class CalendarInfo {
    /**
     * STEMS is indexed by the cycle year mod 10 and BRANCHES by the cycle year mod 12, so cycle
     * year 0 is 甲子.
     */
    private static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] ZODIAC = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    /**
     * Indexed by ICU's zero-based MONTH field.
     */
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    /** The 24 solar terms, from the one at the sun's longitude 0 (the spring equinox) in steps of 15 degrees. */
    private static final String[] TERMS = {"春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋",
            "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒", "大寒", "立春", "雨水", "惊蛰"};
    /** Festivals on fixed dates: month * 100 + day. */
    private static final int[] SOLAR_DATES = {101, 214, 308, 312, 501, 504, 601, 701, 801, 910, 1001, 1225};
    /**
     * Must stay aligned with SOLAR_DATES: the name at index i belongs to the date at index i.
     */
    private static final String[] SOLAR_FESTIVALS = {"元旦", "情人节", "妇女节", "植树节", "劳动节", "青年节", "儿童节",
            "建党节", "建军节", "教师节", "国庆节", "圣诞节"};
    /**
     * Lunar month * 100 + lunar day, aligned with LUNAR_FESTIVALS in the same way.
     */
    private static final int[] LUNAR_DATES = {101, 115, 505, 707, 715, 815, 909, 1208, 1223};
    private static final String[] LUNAR_FESTIVALS = {"春节", "元宵节", "端午节", "七夕", "中元节", "中秋节", "重阳节",
            "腊八节", "小年"};
    private static final long DAY_MS = 86_400_000L;
    private static final long CHINA_OFFSET_MS = 8 * 3_600_000L;

    private final String lunarMonth;
    private final String lunarDay;
    private final String yearName;
    private final String zodiac;
    private final List<String> events;
    private final List<String> holidays;

    private CalendarInfo(int year, int month, int day) {
        long utcMidnight = utcMidnight(year, month, day);
        // A GMT calendar set to UTC midnight reads exactly the day asked for.
        ChineseCalendar lunar = new ChineseCalendar(android.icu.util.TimeZone.GMT_ZONE);
        lunar.setTimeInMillis(utcMidnight);
        // ICU numbers the year within the cycle from 1 to 60, so this gives 0 to 59: cycle year 41
        // becomes 40, which gives STEMS[0] and BRANCHES[4], so 甲辰 and the dragon.
        int cycleYear = lunar.get(ChineseCalendar.YEAR) - 1;
        int lunarMonthIndex = lunar.get(ChineseCalendar.MONTH);
        boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        int lunarDayNumber = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        // A leap month takes the name of the month it repeats, with 闰 in front.
        lunarMonth = (leap ? "闰" : "") + MONTHS[lunarMonthIndex] + "月";
        lunarDay = dayName(lunarDayNumber);
        yearName = STEMS[cycleYear % 10] + BRANCHES[cycleYear % 12];
        zodiac = ZODIAC[cycleYear % 12];

        // Midnight at UTC+8 on the same date is 16:00 UTC of the day before, so the term check
        // covers the China-time day.
        String term = solarTerm(utcMidnight - CHINA_OFFSET_MS);
        events = term == null ? Collections.emptyList() : Collections.singletonList(term);

        List<String> found = new ArrayList<>();
        addFestival(found, SOLAR_DATES, SOLAR_FESTIVALS, month * 100 + day);
        // Lunar festivals and New Year's Eve are skipped in leap months, so a repeated month
        // doesn't produce its festivals a second time.
        if (!leap) {
            // The eighth month, day 15, gives 815, which matches 中秋节.
            addFestival(found, LUNAR_DATES, LUNAR_FESTIVALS, (lunarMonthIndex + 1) * 100 + lunarDayNumber);
            // Changes the calendar in place; no other field is read from it after this.
            lunar.add(ChineseCalendar.DAY_OF_MONTH, 1);
            // When the day after a twelfth-month day falls in the first month, this day is the
            // last of the year, whether that month has 29 or 30 days.
            if (lunarMonthIndex == 11 && lunar.get(ChineseCalendar.MONTH) == 0) {
                found.add("除夕");
            }
        }
        if ("清明".equals(term)) {
            found.add("清明节");
        }
        holidays = Collections.unmodifiableList(found);
    }

    public static CalendarInfo of(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH counts from zero, hence the + 1.
        return new CalendarInfo(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** The lunar month, such as 正月 or 闰二月. */
    public String getLunarMonth() {
        return lunarMonth;
    }

    /** The day of the lunar month, such as 初一 or 廿五. */
    public String getLunarDay() {
        return lunarDay;
    }

    /** The lunar year's stem and branch, such as 甲辰. */
    public String getYearName() {
        return yearName;
    }

    /** The lunar year's animal, such as 龙. */
    public String getZodiac() {
        return zodiac;
    }

    /** The solar term starting on this day, if one does. */
    public List<String> getEvents() {
        return events;
    }

    /** The festivals of this day, on the Gregorian and on the lunar calendar. */
    public List<String> getHolidays() {
        return holidays;
    }

    private static long utcMidnight(int year, int month, int day) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() removes the current time of day, so the result is exactly midnight.
        utc.clear();
        utc.set(year, month - 1, day);
        return utc.getTimeInMillis();
    }

    private static String dayName(int day) {
        // 10, 20 and 30 are handled first because for them day % 10 - 1 would be -1.
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        String[] tens = {"初", "十", "廿"};
        // The tens digit picks the prefix: 3 gives 初三, 15 gives 十五 and 25 gives 廿五.
        return tens[day / 10] + DIGITS[day % 10 - 1];
    }

    private static void addFestival(List<String> found, int[] dates, String[] names, int date) {
        for (int i = 0; i < dates.length; i++) {
            if (dates[i] == date) {
                // Every match is added, so a date listed twice would appear twice.
                found.add(names[i]);
            }
        }
    }

    /** The solar term whose longitude the sun passes during the day starting at this instant, or null. */
    private static String solarTerm(long dayStartMs) {
        // Dividing by 15 gives the index of the 15-degree section, 0 to 23, which is also the
        // index into TERMS.
        int before = (int) Math.floor(sunLongitude(dayStartMs) / 15);
        int after = (int) Math.floor(sunLongitude(dayStartMs + DAY_MS) / 15);
        // Longitude 14.8 at the start and 15.7 at the end gives 0 and 1, so TERMS[1] 清明; 359.9 and
        // 0.8 give 23 and 0, so 春分.
        return before == after ? null : TERMS[after];
    }

    /** The sun's apparent ecliptic longitude in degrees, 0 to 360 (low-precision solar theory, about 0.01 degree). */
    private static double sunLongitude(long ms) {
        // Days since the Unix epoch plus 2440587.5 give the Julian date; subtracting J2000.0 and
        // dividing by 36525 gives Julian centuries.
        double t = (ms / (double) DAY_MS + 2440587.5 - 2451545.0) / 36525.0;
        // The sun's mean longitude in degrees.
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        // The sun's mean anomaly, in radians for the sine terms.
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        // The equation of centre, taking the mean position to the true position.
        double center = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
        // Longitude of the Moon's ascending node, used for the nutation term.
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        // The constant and the sine term correct for aberration and nutation, giving the apparent
        // longitude.
        double longitude = l0 + center - 0.00569 - 0.00478 * Math.sin(omega);
        // Java's % keeps the sign, so adding 360 and taking % again brings negatives into 0 to
        // 360.
        return ((longitude % 360) + 360) % 360;
    }
}

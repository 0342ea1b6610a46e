/*
 * Reacts to a day picked in the calendar view by filling six text views of
 * UmengNotifyClickActivity, reached through its static getters. They show the date with a
 * formatted time, the year and month, the lunar month and day, the lunar year name with the
 * zodiac, and the day's events and holidays, each list joined into one line. CalendarInfo.of
 * derives the lunar and festival data from the day's millis. The joining text comes from the XOR
 * helpers at the bottom, which overwrite the arrays they are given. Picks outside the calendar's
 * range are ignored.
 */
package com.umeng.message;

import com.haibin.calendarview.CalendarView;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

import unnamed.CalendarEntry;
import unnamed.CalendarInfo;
import unnamed.CollectionUtils;
import unnamed.LunarUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.Preconditions;

public final class UmengNotifyClickActivity$DaySelectListener implements CalendarView.OnCalendarSelectListener {

    public final UmengNotifyClickActivity activity;

    public UmengNotifyClickActivity$DaySelectListener(UmengNotifyClickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalendarOutOfRange(@Nullable CalendarEntry calendar) {

    }

    @Override
    public void onCalendarSelect(@NonNull CalendarEntry calendar, boolean isClick) {
        // Checks for a null day before any field is read, even though the parameter is marked
        // non-null.
        Preconditions.checkNotNull(calendar,xorDecodeToString(new byte[]{},new byte[]{}));
        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();

        // The numbers are joined with empty strings and no padding, so month 1 with day 12 and
        // month 11 with day 2 both read as ...112.
        UmengNotifyClickActivity.getYearInfoText(this.activity).setText(
                year + "" + month + "" + day + xorDecodeToString(new byte[]{},new byte[]{}) + LunarUtils.formatTime(calendar.getTimeInMillis())
        );
        UmengNotifyClickActivity.getWeekText(this.activity).setText(
                year + "" + month + ""
        );

        // The lunar data comes from the same millis that feed the formatted time above, so every
        // line describes the same instant.
        CalendarInfo info = CalendarInfo.of(new Date(calendar.getTimeInMillis()));
        UmengNotifyClickActivity.getDateRangeText(this.activity).setText(
                xorDecodeToString(new byte[]{},new byte[]{}) + info.getLunarMonth() + "" + info.getLunarDay()
        );
        UmengNotifyClickActivity.getLunarDateText(this.activity).setText(
                info.getYearName() + "(" + info.getZodiac() + xorDecodeToString(new byte[]{},new byte[]{}) + info.getLunarMonth() + "" + info.getLunarDay()
        );

        // Both lists are checked for null before joining. An empty list joins to an empty line.
        List<String> events = info.getEvents();
        Preconditions.checkExpressionNotNull(events,xorDecodeToString(new byte[]{},new byte[]{}));
        UmengNotifyClickActivity.getEventListText(this.activity).setText(
                CollectionUtils.joinToString(events,xorDecodeToString(new byte[]{},new byte[]{}),null,null,0,null,null,62,null)
        );

        List<String> holidays = info.getHolidays();
        Preconditions.checkExpressionNotNull(holidays,xorDecodeToString(new byte[]{},new byte[]{}));
        UmengNotifyClickActivity.getHolidayListText(this.activity).setText(
                CollectionUtils.joinToString(holidays,xorDecodeToString(new byte[]{},new byte[]{}),null,null,0,null,null,62,null)
        );
    }

    /**
     * XORs the bytes and then reads them as UTF-8, which changes the caller's array.
     */
    public static String xorDecodeToString(byte[] ct, byte[] key) {
        byte[] result = xorBytes(ct, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    // 按密钥循环异或，直接改写并返回传入的数组
    public static byte[] xorBytes(byte[] cipherText, byte[] keyBytes) {
        int ctLen = cipherText.length;
        int keyLen = keyBytes.length;
        int totalLen = ctLen + UmengNotifyClickActivity$DaySelectListener.class.getName().length();
        // totalLen minus the class-name length equals ctLen, so each byte is XORed exactly once. j
        // wraps to 0 at keyLen, which cycles the key.
        for (int i = 0, j = 0; i < totalLen - UmengNotifyClickActivity$DaySelectListener.class.getName().length(); i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            cipherText[i] ^= keyBytes[j];
        }
        return cipherText;
    }
}

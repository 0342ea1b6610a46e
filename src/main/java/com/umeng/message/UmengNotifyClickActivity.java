/*
 * Shows a month calendar screen. onCreate inflates the layout and stores each view in a public
 * field. It wires the arrow buttons to page the CalendarView, installs CustomMonthView and a
 * day-selection listener, and then jumps to the current date through showToday. The static getters
 * give code that holds only an activity reference access to the text fields, and onPrevClick and
 * onNextClick are the arrow click targets. xorBytes and xorDecodeToString XOR a byte array in
 * place with a repeating key and read the result as UTF-8; onCreate uses their output as the
 * message of each null check.
 */
package com.umeng.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.talravel.entsearch.R;

import io.rong.push.notification.RongBridgeActivity;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import unnamed.CustomMonthView;
import androidx.annotation.Nullable;
import unnamed.Preconditions;

public final class UmengNotifyClickActivity extends RongBridgeActivity {

    public RecyclerView secondRecycler;
    public RecyclerView firstRecycler;
    public ImageView nextButton;
    public ImageView prevButton;
    public TextView yearInfoText;
    public TextView weekText;
    public TextView dateRangeText;
    public TextView lunarDateText;
    public TextView eventListText;
    public TextView holidayListText;

    public View placeholderView;
    public View bottomView;

    /**
     * Assigned in onCreate; showToday and both arrow handlers dereference it, so none of them may
     * run before onCreate has assigned it.
     */
    public CalendarView calendarView;
    public TextView dayText;
    public TextView selectedDateText;

    /**
     * Like the other static getters, this reads the field directly, so it returns null if called
     * before onCreate has assigned the view.
     */
    public static final TextView getDateRangeText(UmengNotifyClickActivity activity) {
        return activity.dateRangeText;
    }

    /**
     * Because xorBytes works in place, ct is overwritten with the decoded bytes, so pass a copy if
     * the original is still needed. An empty ct yields an empty string without key being read.
     */
    public static String xorDecodeToString(byte[] ct, byte[] key) {
        byte[] result = xorBytes(ct, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    public static final TextView getYearInfoText(UmengNotifyClickActivity activity) {
        return activity.yearInfoText;
    }

    public static final TextView getWeekText(UmengNotifyClickActivity activity) {
        return activity.weekText;
    }

    // 按密钥循环异或，直接改写并返回传入的数组
    public static byte[] xorBytes(byte[] cipherText, byte[] keyBytes) {
        int ctLen = cipherText.length;
        int keyLen = keyBytes.length;
        int i = 0;
        int j = 0;
        // The class-name length terms cancel, so the loop runs exactly ctLen times. j wraps to 0
        // on reaching keyLen: a 2-byte key over 5 input bytes uses key indexes 0, 1, 0, 1, 0. An
        // empty key with non-empty input makes keyBytes[0] throw ArrayIndexOutOfBoundsException.
        while (i < UmengNotifyClickActivity.class.getName().length() + ctLen
                - UmengNotifyClickActivity.class.getName().length()) {
            if (j >= keyLen) {
                j = 0;
            }
            cipherText[i] ^= keyBytes[j];
            i++;
            j++;
        }
        return cipherText;
    }

    public static final TextView getLunarDateText(UmengNotifyClickActivity activity) {
        return activity.lunarDateText;
    }

    public static final TextView getHolidayListText(UmengNotifyClickActivity activity) {
        return activity.holidayListText;
    }

    public static final TextView getEventListText(UmengNotifyClickActivity activity) {
        return activity.eventListText;
    }

    /**
     * Pages the calendar back one step; the clicked view argument is not used, and onNextClick
     * below mirrors this going forward.
     */
    public static final void onPrevClick(UmengNotifyClickActivity activity, View view) {
        activity.calendarView.scrollToPre();
    }

    public static final void onNextClick(UmengNotifyClickActivity activity, View view) {
        activity.calendarView.scrollToNext();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, since every lookup below searches
        // this inflated content.
        setContentView(R.layout.nnNmmnNnmmmnNnm);
        firstRecycler = findViewById(R.id.mmMmMmMmMmMnmmmnm);
        secondRecycler = findViewById(R.id.mmMnmmnmMmnmMn);

        // 初始化控件
        View nextButton = findViewById(R.id.oOoOoOooOoOoOoOoOOOoo);
        // Each lookup goes through Preconditions.checkExpressionNotNull before its cast and field
        // assignment, with the message built by xorDecodeToString.
        Preconditions.checkExpressionNotNull(nextButton,xorDecodeToString(new byte[]{},new byte[]{}));
        this.nextButton = (ImageView) (nextButton);
        View prevButton = findViewById(R.id.mnmmmMnmMnnmMmnmM);
        Preconditions.checkExpressionNotNull(prevButton,xorDecodeToString(new byte[]{},new byte[]{}));
        this.prevButton = (ImageView) (prevButton);
        View yearInfoText = findViewById(R.id.nnNmnmnnnNnNnnn);
        Preconditions.checkExpressionNotNull(yearInfoText,xorDecodeToString(new byte[]{},new byte[]{}));
        this.yearInfoText = (TextView) (yearInfoText);
        View weekText = findViewById(R.id.i1iiiIiIiIiI1iiIiIi);
        Preconditions.checkExpressionNotNull(weekText,xorDecodeToString(new byte[]{},new byte[]{}));
        this.weekText = (TextView) (weekText);
        View dateRangeText = findViewById(R.id.oOOOOooOOOoOooooOo);
        Preconditions.checkExpressionNotNull(dateRangeText,xorDecodeToString(new byte[]{},new byte[]{}));
        this.dateRangeText = (TextView) (dateRangeText);
        View lunarDateText = findViewById(R.id.nnNnNnNnnmnmmnm);
        Preconditions.checkExpressionNotNull(lunarDateText,xorDecodeToString(new byte[]{},new byte[]{}));
        this.lunarDateText = (TextView) (lunarDateText);
        View eventListText = findViewById(R.id.l11lLlLllllL1lL);
        Preconditions.checkExpressionNotNull(eventListText,xorDecodeToString(new byte[]{},new byte[]{}));
        this.eventListText = (TextView) (eventListText);
        View holidayListText = findViewById(R.id.nmmnnNnmmnNnnnN);
        Preconditions.checkExpressionNotNull(holidayListText,xorDecodeToString(new byte[]{},new byte[]{}));
        this.holidayListText = (TextView) (holidayListText);
        View placeholderView = findViewById(R.id.llLlL1lL11l1l1lL);
        Preconditions.checkExpressionNotNull(placeholderView,xorDecodeToString(new byte[]{},new byte[]{}));
        this.placeholderView = (placeholderView);
        View bottomView = findViewById(R.id.iiIiI1i1iiI1i11);
        Preconditions.checkExpressionNotNull(bottomView,xorDecodeToString(new byte[]{},new byte[]{}));
        this.bottomView = (bottomView);

        // 设置监听器
        this.nextButton.setOnClickListener(view -> onNextClick(UmengNotifyClickActivity.this,
                view));

        this.prevButton.setOnClickListener(view -> onPrevClick(UmengNotifyClickActivity.this,
                view));

        View calendarView = findViewById(R.id.nmnNnNnnnnNmmmm);
        Preconditions.checkExpressionNotNull(calendarView,xorDecodeToString(new byte[]{},new byte[]{}));
        this.calendarView = (CalendarView) (calendarView);
        View dayText = findViewById(R.id.llLlLlLlL1111lll);
        Preconditions.checkExpressionNotNull(dayText,xorDecodeToString(new byte[]{},new byte[]{}));
        this.dayText = (TextView) (dayText);
        View selectedDateText = findViewById(R.id.oOOoOoOOoOooOoOOooOoO);
        Preconditions.checkExpressionNotNull(selectedDateText,xorDecodeToString(new byte[]{},new byte[]{}));
        this.selectedDateText = (TextView) (selectedDateText);

        this.calendarView.setMonthView(CustomMonthView.class);
        // The listener is given this activity, through which it can reach the public fields and
        // static getters for the text views.
        this.calendarView.setOnCalendarSelectListener(new UmengNotifyClickActivity$DaySelectListener(this));

        // 初始定位今天
        showToday();
    }

    /**
     * Must run after onCreate has assigned calendarView, dayText and selectedDateText, which is
     * why onCreate calls it last.
     */
    public final void showToday() {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March reads as 2 and month becomes 3, the one-based
        // form passed to scrollToCalendar and shown in the text.
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        calendarView.scrollToCalendar(year, month, day);
        dayText.setText(String.valueOf(day));
        // Month and day are joined with no separator: March 7 gives "37" and December 1 gives
        // "121".
        selectedDateText.setText(month + "" + day + "");
    }

}

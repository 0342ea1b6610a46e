/*
 * Forwards range changes from a RangeSeekBar to the owning MWActivity. onRangeChanged passes the
 * left value to the activity's zoom update only when the change comes from the user, so changes
 * made from code do not feed back into the zoom. The touch start and stop callbacks do nothing.
 * decode and xorBytes turn a byte array and a repeating key into a UTF-8 string.
 */
package cn.veltelio.common.base;

import com.jaygoo.widget.RangeSeekBar;

import java.nio.charset.StandardCharsets;

import androidx.annotation.Nullable;
import com.jaygoo.widget.OnRangeChangedListener;

public final class MWActivity$ZoomListener implements OnRangeChangedListener {
    public final MWActivity activity;

    public MWActivity$ZoomListener(MWActivity activity) {
        this.activity = activity;
    }

    // XORs the data in place with the key repeated over its length.
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // The class-name length is added and then subtracted, so the loop runs data.length times.
        // keyIndex restarts at 0 after the last key byte, so 3 data bytes with a 2-byte key use
        // key bytes 0,1,0.
        while (i < MWActivity$ZoomListener.class.getName().length() + length
                - MWActivity$ZoomListener.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        return data;
    }

    /**
     * Changes data in place before reading it as UTF-8, so the same array cannot be decoded twice
     * to the same text.
     */
    public static String decode(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * * changed
     * * @param view 滑动条
     * * @param leftValue 左值
     * * @param rightValue 右值
     * * @param isFromUser 触摸的
     *
     */
    @Override
    public void onRangeChanged(@Nullable RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        MWActivity.accessTag(activity);
        new StringBuilder()
                .append(decode(new byte[]{}, new byte[]{})).append(leftValue).append(' ').append(rightValue)
                .append(' ').append(isFromUser);
        // Only user drags change the zoom. rightValue is never passed on, so only the left thumb
        // sets it.
        if (isFromUser) {
            MWActivity.accessUpdateZoom(activity, leftValue);
        }
    }

    /**
     * * start
     * * @param view
     * * @param isLeft
     *
     */
    @Override
    public void onStartTrackingTouch(@Nullable RangeSeekBar view, boolean isLeft) {}

    /**
     * * stop
     * * @param view
     * * @param isLeft
     *
     */
    @Override
    public void onStopTrackingTouch(@Nullable RangeSeekBar view, boolean isLeft) {}
}

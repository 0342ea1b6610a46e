/*
 * Wraps an inflated flash button in a frame and switches its colours, clickability and flashing
 * between a positive and a negative state. Each constructor inflates the layout, stores the button
 * and then applies the current state, and setPositive reapplies that state on every change. The
 * state starts false, so a new frame shows the negative styling with flashing stopped. The XOR
 * helpers turn byte arrays into the message strings passed to the precondition checks.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.talravel.entsearch.R;
import com.talravel.entsearch.views.FlashButton;

import java.nio.charset.StandardCharsets;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FlashButtonFrame extends FrameLayout {
    private boolean positive;
    public FlashButton flashButton;
    /** XORs {@code data} in place with {@code key}, repeating the key as needed. */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int j = 0;
        int limit = FlashButtonFrame.class.getName().length() + data.length - FlashButtonFrame.class.getName().length();

        int i = 0;
        while (i < limit) {
            int keyLength = key.length;
            if (j >= keyLength) {
                j = 0;
            }
            byte keyByte = key[j];
            data[i] = (byte) (keyByte ^ data[i]);

            i++;
            j++;
        }

        return data;
    }
    /**
     * Both branches read the button through getFlashButton, so this must run only after initView
     * has stored it.
     */
    private final void updateButtonState() {
        if (this.positive) {
            this.getFlashButton().setTextColor(ContextCompat.getColor(this.getContext(), R.color.flash_text_positive));
            this.getFlashButton().setBackgroundResource( R.color.flash_background_positive);
            this.getFlashButton().setClickable(true);
            this.getFlashButton().startFlash();
        } else {
            this.getFlashButton().setTextColor(ContextCompat.getColor(this.getContext(), R.color.flash_text_negative));
            this.getFlashButton().setBackgroundResource(R.color.flash_background_negative);
            this.getFlashButton().setClickable(false);
            this.getFlashButton().stopFlash();
        }

    }
    public static String decodeBytes(byte[] data, byte[] key) {

        byte[] decodedBytes = xorBytes(data, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }
    public FlashButtonFrame(@NonNull Context context) {
        super(context);
        Preconditions.checkNotNull(context, decodeBytes(new byte[]{}, new byte[]{}));
        this.initView(context);
    }
    private final void initView(Context context) {
        // With attachToRoot true the returned view is this frame, so findViewById searches the
        // newly inflated children. The cast fails if the layout's flash_button is not a
        // FlashButton.
        View view = LayoutInflater.from(context).inflate(R.layout.flash_button_frame, this, true);
        View buttonView = view.findViewById(R.id.flash_button);
        Preconditions.checkNotNullExpressionValue(buttonView, decodeBytes(new byte[]{}, new byte[]{}));
        this.setFlashButton((FlashButton) buttonView);
        this.updateButtonState();
    }



    public FlashButtonFrame(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Preconditions.checkNotNull(context, decodeBytes(new byte[]{}, new byte[]{}));
        this.initView(context);  }

    public FlashButtonFrame(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Preconditions.checkNotNull(context, decodeBytes(new byte[]{}, new byte[]{}));
        this.initView(context);
    }

    @NonNull
    public final FlashButton getFlashButton() {
        FlashButton button = this.flashButton;
        if (button == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeBytes(new byte[]{}, new byte[]{}));
        }

        return button;
    }

    public final boolean isPositive() {
        return this.positive;
    }

    public final void setFlashButton(@NonNull FlashButton flashButton) {
        Preconditions.checkNotNull(flashButton, decodeBytes(new byte[]{}, new byte[]{}));
        this.flashButton = flashButton;
    }

    /**
     * Setting the same value again still reapplies the colours and restarts or stops the flash.
     */
    public final void setPositive(boolean value) {
        this.positive = value;
        this.updateButtonState();
    }
}

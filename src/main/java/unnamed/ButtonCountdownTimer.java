/*
 * Drives a five-second countdown on a confirm button. Each one-second tick relabels the button
 * with the given text and the whole seconds left. When the time runs out, the dialog's listener,
 * if one is set, receives that text, and then the dialog is dismissed. The class also carries its
 * own XOR decoder for label pieces.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.Button;

import java.nio.charset.StandardCharsets;

// 定义一个自定义的倒计时定时器类，继承自 CountDownTimer
public final class ButtonCountdownTimer extends CountDownTimer {
		final CountdownConfirmDialog dialog;
	
		final Button button;

    final String text;
	
    public ButtonCountdownTimer(Button button, String text, CountdownConfirmDialog dialog) {
        // The total is 5000 ms with 1000 ms ticks, and integer division gives whole seconds, so
        // 4999 ms left shows 4.
        super(5000L, 1000L);
        this.button = button;
        this.text = text;
        this.dialog = dialog;
    }

    public static String decodeString(byte[] encryptedData, byte[] keyBytes) {
      byte[] decryptedBytes = xorBytes(encryptedData, keyBytes);
      return new String(decryptedBytes, StandardCharsets.UTF_8); // Use StandardCharsets
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
      // Index j wraps to 0, so a short key repeats over longer data. The data array is changed in
      // place and returned.
      for (int i = 0, j = 0; i < data.length + ButtonCountdownTimer.class.getName().length() - ButtonCountdownTimer.class.getName().length(); i++, j++) {
        if (j >= key.length) {
          j = 0;
        }
        data[i] ^= key[j]; // 使用Java的位异或操作
      }
      return data;
    }
	
		@Override
		public void onFinish() {
			if (CountdownConfirmDialog.getListener(dialog) != null) {
				CountdownConfirmDialog.getListener(dialog).onResult(text);
			}
			dialog.dismiss();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			button.setText(text
					+ decodeString(new byte[]{}, new byte[]{}) + (millisUntilFinished / 1000) + ")");
		}
}

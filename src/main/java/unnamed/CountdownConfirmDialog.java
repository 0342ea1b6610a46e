/*
 * Shows a full-width, undimmed dialog whose message and single button label come from one of three
 * randomly picked variants, two of them embedding a number from 1 to 10. The button starts a
 * ButtonCountdownTimer at creation. A click or the timer running out passes the button's keyword
 * to the optional listener and dismisses the dialog. Both paths read the listener field when they
 * fire, so setListener must run before then to be heard. Displayed strings are rebuilt through the
 * local XOR decoder.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravel.entsearch.R;

import java.nio.charset.StandardCharsets;
import kotlin.random.Random;

import kotlin.jvm.internal.Intrinsics;

// 定义倒计时确认对话框类，继承自 Dialog
public final class CountdownConfirmDialog extends Dialog {
		@Nullable
		private CountdownConfirmDialog.OnConfirmListener listener;

		public interface OnConfirmListener {
        void onResult(@NonNull String userInput);
    }
	
		public CountdownConfirmDialog(@NonNull Context context) {
        super(context); 
        Intrinsics.checkNotNull(context, decodeString(new byte[]{}, new byte[]{}));
    }

    // 设置确认事件的监听器
    public final void setListener(@NonNull CountdownConfirmDialog.OnConfirmListener listener) {
        // A null listener is rejected here, before the field is set, so it can never overwrite an
        // existing one.
        Intrinsics.checkNotNull(listener, decodeString(new byte[]{}, new byte[]{}));
        this.listener = listener;
    }

    // 重写 onCreate 方法，加载对话框布局
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 设置对话框窗口的背景为透明
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // 设置对话框的尺寸和背景遮罩
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window currentWindow = this.getWindow();
        // Starting from the window's current attributes keeps every other setting; only the width,
        // height and dim below are overridden.
        params.copyFrom(currentWindow != null ? currentWindow.getAttributes() : null);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;  // 设置宽度为填满父容器
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度为自适应内容
        // A dim of 0 leaves the screen behind the dialog at full brightness.
        params.dimAmount = 0.0F; // 设置背景不变暗
        Window targetWindow = this.getWindow();
        if (targetWindow != null) {
            targetWindow.setAttributes(params);
        }
        // 加载布局文件并设置为对话框内容
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.oOoOOOoOOOooOoOoo, null);
        Intrinsics.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
        this.setContentView(view);

        // 初始化布局中的视图
        View messageView = view.findViewById(R.id.i1i1111iIiI);
        Intrinsics.checkNotNullExpressionValue(messageView, decodeString(new byte[]{}, new byte[]{}));
        TextView tvMessage = (TextView)messageView;
        View buttonView = view.findViewById(R.id.nmnNnmmnmnNmnNm);
        Intrinsics.checkNotNullExpressionValue(buttonView, decodeString(new byte[]{}, new byte[]{}));
        Button btnConfirm = (Button)buttonView;

        // 随机生成确认逻辑参数
        int num = Random.Default.nextInt(1, 11);
        int descriptionType = Random.Default.nextInt(1, 4);
        String message;
        String keyword;
        // 根据描述类型生成不同的提示信息和关键词
        switch (descriptionType) {
            case 1:
                message = decodeString(new byte[]{}, new byte[]{});
                keyword = decodeString(new byte[]{}, new byte[]{});
                break;
            case 2:
                message = decodeString(new byte[]{}, new byte[]{}) + num + decodeString(new byte[]{}, new byte[]{});
                keyword = decodeString(new byte[]{}, new byte[]{});
                break;
            default:
                message = decodeString(new byte[]{}, new byte[]{}) + num + decodeString(new byte[]{}, new byte[]{});
                keyword = decodeString(new byte[]{}, new byte[]{});
        }
        // 设置消息和按钮文本
        tvMessage.setText(message);
        // The keyword is both the starting button label and the value later handed to the
        // listener.
        btnConfirm.setText(keyword);
        // 开始按钮的倒计时
        startCountdown(btnConfirm, keyword);

        // 设置按钮的点击事件监听器
        CountdownConfirmDialog dialog = this;  // 保留对当前对话框的引用
        String text = keyword;                 // 确认文本
        // The lambda captures the dialog and the keyword, so a click delivers the same text that
        // the timer would.
        btnConfirm.setOnClickListener(v -> onConfirmClicked(dialog, text, v));
    }

    // 开始倒计时的方法
    private final void startCountdown(Button button, String text) {
        ButtonCountdownTimer timer = new ButtonCountdownTimer(button, text, this);
        timer.start();
    }

    // 确认按钮被点击时的处理
    private static final void onConfirmClicked(CountdownConfirmDialog dialog, String keyword, View v) {
        // Takes the dialog as a parameter rather than using this. The listener is called before
        // dismiss, so the callback runs while the dialog is still showing.
        Intrinsics.checkNotNull(dialog, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNull(keyword, decodeString(new byte[]{}, new byte[]{}));
        
        OnConfirmListener listener = dialog.listener;
        if (listener != null) {
            listener.onResult(keyword);
        }
        dialog.dismiss();  // 关闭对话框
    }

    // 获取监听器的方法
    public static final CountdownConfirmDialog.OnConfirmListener getListener(CountdownConfirmDialog dialog) {
        return dialog.listener;
    }
	
		public static String decodeString(byte[] encryptedData, byte[] keyBytes) {
	      byte[] decryptedBytes = xorBytes(encryptedData, keyBytes);
	      return new String(decryptedBytes, StandardCharsets.UTF_8); // Use StandardCharsets
	    }

	    private static byte[] xorBytes(byte[] data, byte[] key) {
	      // Same XOR routine as the timer's: the key index wraps so the key repeats, and the data
	      // is XORed in place and returned.
	      for (int i = 0, j = 0; i < data.length + CountdownConfirmDialog.class.getName().length() - CountdownConfirmDialog.class.getName().length(); i++, j++) {
	        if (j >= key.length) {
	          j = 0;
	        }
	        data[i] ^= key[j]; // 使用Java的位异或操作
	      }
	      return data;
	    }
}

package cn.jpush.android.ui;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.mbridge.msdk.activity.MBCommonActivity;

import java.nio.charset.StandardCharsets;

import unnamed.ArgChecks;
import org.jetbrains.annotations.NotNull;

public final class PopWinActivity$getClickableSpan$2 extends ClickableSpan {
   public final PopWinActivity this$0;

   @Override
   public void onClick(@NotNull View view) {
      ArgChecks.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
      this.this$0.startActivity(new Intent(this.this$0, MBCommonActivity.class));
   }

   public PopWinActivity$getClickableSpan$2(PopWinActivity activity) {
      this.this$0 = activity;
   }

   // XORs data in place with the key, repeating the key as needed.
   public static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLength = data.length;
      int keyLength = key.length;
      int index = 0;
      int keyIndex = 0;

      while(index < dataLength + PopWinActivity$getClickableSpan$2.class.getName().length() - PopWinActivity$getClickableSpan$2.class.getName().length()) {
         if (keyIndex >= keyLength) {
            keyIndex = 0;
         }

         data[index] ^= key[keyIndex];
         ++index;
         ++keyIndex;
      }

      return data;
   }

   public static String decodeString(byte[] data, byte[] key) {
      key = xorBytes(data, key);
      return new String(key, StandardCharsets.UTF_8);
   }
}

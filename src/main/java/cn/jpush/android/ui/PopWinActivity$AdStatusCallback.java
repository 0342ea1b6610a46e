/*
 * Receives the ad status answer that AdStatusRequest asks for through AdStatsReporter.syncConfig.
 * A success value is cast to Boolean. True marks PopWinActivity's ad status as known and sets
 * offline mode in PreferenceStore. False or a failure changes nothing, so PopWinActivity's wait
 * runs until its step limit.
 */
package cn.jpush.android.ui;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ResultCallback;
import org.jetbrains.annotations.NotNull;
import unnamed.PreferenceStore;

public final class PopWinActivity$AdStatusCallback implements ResultCallback {
   public final PopWinActivity this$0;

   public PopWinActivity$AdStatusCallback(PopWinActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public void onSuccess(Object value) {
      // The cast unboxes the value, so a null value throws NullPointerException.
      this.handleAdStatus((Boolean)value);
   }

   @Override
   public void onFailure(@NotNull Exception e) {
      // A failure only has its argument checked; nothing is reported.
      Intrinsics.checkNotNullParameter(e, decodeString(new byte[]{}, new byte[]{}));
   }

   // XORs data in place with the key, repeating the key as needed.
   public static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLength = data.length;
      int keyLength = key.length;
      int index = 0;
      int keyIndex = 0;

      while(index < dataLength + PopWinActivity$AdStatusCallback.class.getName().length() - PopWinActivity$AdStatusCallback.class.getName().length()) {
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

   public void handleAdStatus(boolean enabled) {
      if (enabled) {
         PopWinActivity.access$onAdStatusChanged(this.this$0);
         PreferenceStore.getInstance().setOfflineMode(true);
      }

   }
}

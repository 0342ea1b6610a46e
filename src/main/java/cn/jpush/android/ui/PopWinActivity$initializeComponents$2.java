package cn.jpush.android.ui;

import android.view.ViewGroup;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function2;

import unnamed.CoroutineIntrinsics;
import unnamed.ResultUtils;
import unnamed.Nullable2;
import unnamed.UnitValue;
import unnamed.StatusBarHelper;
import unnamed.SuspendLambdaBase;
import unnamed.ContinuationRef;
import unnamed.NotNull;
import unnamed.CoroutineScopeRef;

final class PopWinActivity$initializeComponents$2 extends SuspendLambdaBase implements Function2<CoroutineScopeRef, ContinuationRef<? super UnitValue>, Object> {
   public int label;
   public final PopWinActivity this$0;

   @Override
   @NotNull
   public final ContinuationRef<UnitValue> create(@Nullable2 Object value, @NotNull ContinuationRef<?> continuation) {
      return (ContinuationRef<UnitValue>)(ContinuationRef)(new PopWinActivity$initializeComponents$2(this.this$0, (ContinuationRef)continuation));
   }

   @Override
   @Nullable2
   public final Object invokeSuspend(@NotNull Object result) {
      CoroutineIntrinsics.getCoroutineSuspended();
      if (this.label != 0) {
         throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
      } else {
         ResultUtils.throwOnFailure(result);
         StatusBarHelper.Companion companion = StatusBarHelper.Companion;
         companion.forActivity(this.this$0).getBar().apply();
         if (companion.needsPadding()) {
            // Push the root layout below the status bar
            ((ViewGroup)this.this$0.findViewById(com.talravel.entsearch.R.id.root_layout)).setPadding(0, companion.getStatusBarHeight(), 0, 0);
         }

         return UnitValue.INSTANCE;
      }
   }

   public PopWinActivity$initializeComponents$2(PopWinActivity activity, ContinuationRef<? super PopWinActivity$initializeComponents$2> continuation) {
      super(2, (ContinuationRef)continuation);
      this.this$0 = activity;
   }

   @Override
   @Nullable2
   public final Object invoke(@NotNull CoroutineScopeRef scope, @Nullable2 ContinuationRef<? super UnitValue> continuation) {
      return ((PopWinActivity$initializeComponents$2)(Object)this.create(scope, continuation)).invokeSuspend(UnitValue.INSTANCE);
   }

   // XORs data in place with the key, repeating the key as needed.
   public static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLength = data.length;
      int keyLength = key.length;
      int index = 0;
      int keyIndex = 0;

      while(index < dataLength + PopWinActivity$initializeComponents$2.class.getName().length() - PopWinActivity$initializeComponents$2.class.getName().length()) {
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

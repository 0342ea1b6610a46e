package cn.jpush.android.ui;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function2;

import unnamed.AdStatsReporter;
import unnamed.CoroutineIntrinsics;
import unnamed.ResultUtils;
import unnamed.Nullable2;
import unnamed.UnitValue;
import unnamed.SuspendLambdaBase;
import unnamed.ContinuationRef;
import unnamed.CoroutineScopeRef;
import unnamed.NotNull;

final class PopWinActivity$getAdStatus$1 extends SuspendLambdaBase implements Function2<CoroutineScopeRef, ContinuationRef<? super UnitValue>, Object> {
   public int label;

   public final PopWinActivity this$0;

   @Override
   @NotNull
   public final ContinuationRef<UnitValue> create(@Nullable2 Object value, @NotNull ContinuationRef<?> continuation) {
      return (ContinuationRef<UnitValue>)(ContinuationRef)(new PopWinActivity$getAdStatus$1(this.this$0, (ContinuationRef)continuation));
   }

   @Override
   @Nullable2
   public final Object invokeSuspend(@NotNull Object result) {
      CoroutineIntrinsics.getCoroutineSuspended();
      if (this.label != 0) {
         throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
      } else {
         ResultUtils.throwOnFailure(result);

         try {
            AdStatsReporter.syncConfig(new PopWinActivity$getAdStatus$1$1(this.this$0));
         } catch (Exception e) {
            e.printStackTrace();
         }

         return UnitValue.INSTANCE;
      }
   }

   public PopWinActivity$getAdStatus$1(PopWinActivity activity, ContinuationRef<? super PopWinActivity$getAdStatus$1> continuation) {
      super(2, (ContinuationRef)continuation);
      this.this$0 = activity;
   }

   @Override
   @Nullable2
   public final Object invoke(@NotNull CoroutineScopeRef scope, @Nullable2 ContinuationRef<? super UnitValue> continuation) {
      return ((PopWinActivity$getAdStatus$1)(Object)this.create(scope, continuation)).invokeSuspend(UnitValue.INSTANCE);
   }

   // XORs data in place with the key, repeating the key as needed.
   public static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLength = data.length;
      int keyLength = key.length;
      int index = 0;
      int keyIndex = 0;

      while(index < dataLength + PopWinActivity$getAdStatus$1.class.getName().length() - PopWinActivity$getAdStatus$1.class.getName().length()) {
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

/*
 * Asks for the ad status on the IO dispatcher, launched by PopWinActivity.getAdStatus. The body is
 * one-shot: label 0 runs, and any other label throws. It hands syncConfig a new AdStatusCallback
 * bound to the same activity, then returns Unit without suspending, so the coroutine ends before
 * any answer arrives. Exceptions from syncConfig are printed and swallowed, so a failed request
 * only leaves the start screen waiting out its limit.
 */
package cn.jpush.android.ui;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function2;

import unnamed.AdStatsReporter;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import androidx.annotation.Nullable;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import org.jetbrains.annotations.NotNull;

final class PopWinActivity$AdStatusRequest extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * Never advanced past 0, since the body never suspends.
    */
   public int label;

   public final PopWinActivity this$0;

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
      // The copy keeps the activity; the value argument is not used.
      return (Continuation<Unit>)(Continuation)(new PopWinActivity$AdStatusRequest(this.this$0, (Continuation)continuation));
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      if (this.label != 0) {
         throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
      } else {
         // Rethrows a failure handed in before the request is made.
         ResultKt.throwOnFailure(result);

         try {
            // The answer arrives later on the callback, not as this coroutine's result.
            AdStatsReporter.syncConfig(new PopWinActivity$AdStatusCallback(this.this$0));
         } catch (Exception e) {
            e.printStackTrace();
         }

         return Unit.INSTANCE;
      }
   }

   public PopWinActivity$AdStatusRequest(PopWinActivity activity, Continuation<? super PopWinActivity$AdStatusRequest> continuation) {
      super(2, (Continuation)continuation);
      this.this$0 = activity;
   }

   @Override
   @Nullable
   public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super Unit> continuation) {
      // invoke runs a fresh copy from create rather than this instance.
      return ((PopWinActivity$AdStatusRequest)(Object)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   // XORs data in place with the key, repeating the key as needed.
   public static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLength = data.length;
      int keyLength = key.length;
      int index = 0;
      int keyIndex = 0;

      while(index < dataLength + PopWinActivity$AdStatusRequest.class.getName().length() - PopWinActivity$AdStatusRequest.class.getName().length()) {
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

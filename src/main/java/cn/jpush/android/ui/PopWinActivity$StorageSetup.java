/*
 * The second step of PopWinActivity.awaitInitialStatus, run through withContext on the IO
 * dispatcher because it opens storage. The body is one-shot: label 0 runs, and any other label
 * throws. It initializes MMKV with the activity and passes the default instance to the activity
 * through access$initStorage. It then stores the current time in milliseconds under a key through
 * PreferenceStore.setLongIfAbsent.
 */
package cn.jpush.android.ui;

import com.tencent.mmkv.MMKV;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import androidx.annotation.Nullable;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import kotlinx.coroutines.CoroutineScope;
import unnamed.PreferenceStore;

final class PopWinActivity$StorageSetup extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final PopWinActivity this$0;

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
      // The copy keeps the activity; the value argument is not used.
      return (Continuation<Unit>)(Continuation)(new PopWinActivity$StorageSetup(this.this$0, (Continuation)continuation));
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      if (this.label != 0) {
         throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
      } else {
         ResultKt.throwOnFailure(result);
         // MMKV must be initialized before defaultMMKV is called, so these two lines cannot swap.
         MMKV.initialize(this.this$0);
         PopWinActivity.access$initStorage(this.this$0, MMKV.defaultMMKV());
         // Boxing.boxLong wraps the timestamp as a Long for the call.
         PreferenceStore.getInstance().setLongIfAbsent(decodeString(new byte[]{}, new byte[]{}), Boxing.boxLong(System.currentTimeMillis()));
         return Unit.INSTANCE;
      }
   }

   public PopWinActivity$StorageSetup(PopWinActivity activity, Continuation<? super PopWinActivity$StorageSetup> continuation) {
      super(2, (Continuation)continuation);
      this.this$0 = activity;
   }

   @Override
   @Nullable
   public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super Unit> continuation) {
      // invoke runs a fresh copy from create.
      return ((PopWinActivity$StorageSetup)(Object)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   // XORs data in place with the key, repeating the key as needed.
   public static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLength = data.length;
      int keyLength = key.length;
      int index = 0;
      int keyIndex = 0;

      while(index < dataLength + PopWinActivity$StorageSetup.class.getName().length() - PopWinActivity$StorageSetup.class.getName().length()) {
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

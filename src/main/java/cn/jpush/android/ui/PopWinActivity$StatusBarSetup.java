/*
 * The first step of PopWinActivity.awaitInitialStatus, run through withContext on the main
 * dispatcher because it changes views. The body is one-shot: label 0 runs, and any other label
 * throws. It applies StatusBarHelper's bar settings for the activity. When needsPadding reports
 * true, it also pads root_layout's top by the status bar height so the content starts below the
 * bar.
 */
package cn.jpush.android.ui;

import android.view.ViewGroup;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import androidx.annotation.Nullable;
import kotlin.Unit;
import unnamed.StatusBarHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import kotlinx.coroutines.CoroutineScope;

final class PopWinActivity$StatusBarSetup extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public int label;
   public final PopWinActivity this$0;

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
      // The copy keeps the activity; the value argument is not used.
      return (Continuation<Unit>)(Continuation)(new PopWinActivity$StatusBarSetup(this.this$0, (Continuation)continuation));
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Reached only if the body is resumed, which cannot happen because it never suspends.
      if (this.label != 0) {
         throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
      } else {
         ResultKt.throwOnFailure(result);
         StatusBarHelper.Companion companion = StatusBarHelper.Companion;
         // Applied before the padding check so the bar is set whether or not padding follows.
         companion.forActivity(this.this$0).getBar().apply();
         // setPadding sets all four sides, so any left, right or bottom padding root_layout had is
         // set to 0; a 72 px status bar gives a top padding of 72.
         if (companion.needsPadding()) {
            // Push the root layout below the status bar
            ((ViewGroup)this.this$0.findViewById(com.talravel.entsearch.R.id.root_layout)).setPadding(0, companion.getStatusBarHeight(), 0, 0);
         }

         return Unit.INSTANCE;
      }
   }

   public PopWinActivity$StatusBarSetup(PopWinActivity activity, Continuation<? super PopWinActivity$StatusBarSetup> continuation) {
      super(2, (Continuation)continuation);
      this.this$0 = activity;
   }

   @Override
   @Nullable
   public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super Unit> continuation) {
      // invoke runs a fresh copy from create.
      return ((PopWinActivity$StatusBarSetup)(Object)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   // XORs data in place with the key, repeating the key as needed.
   public static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLength = data.length;
      int keyLength = key.length;
      int index = 0;
      int keyIndex = 0;

      while(index < dataLength + PopWinActivity$StatusBarSetup.class.getName().length() - PopWinActivity$StatusBarSetup.class.getName().length()) {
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

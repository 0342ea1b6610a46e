/*
 * Holds awaitInitialStatus's state across its suspensions: the step reached in label, the activity
 * in L$0, and the last resumed value in result.
 */
package cn.jpush.android.ui;

import androidx.annotation.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

final class PopWinActivity$InitialStatusFrame extends ContinuationImpl {
   public Object L$0;
   public int label;
   public Object result;
   public final PopWinActivity this$0;

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // The top bit tells awaitInitialStatus that this frame is being resumed, so it reuses the
      // frame and clears the bit instead of making a new frame.
      this.label |= Integer.MIN_VALUE;
      return PopWinActivity.access$awaitInitialStatus(this.this$0, this);
   }

   public PopWinActivity$InitialStatusFrame(PopWinActivity activity, Continuation<? super PopWinActivity$InitialStatusFrame> continuation) {
      super((Continuation)continuation);
      this.this$0 = activity;
   }
}

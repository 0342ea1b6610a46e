package unnamed;

import kotlin.jvm.functions.Function0;

public class LazyKt {
   @NotNull
   public static final <T> LazyValue<T> lazyWithLock(@Nullable Object lock, @NotNull Function0<? extends T> initializer) {
      Intrinsics.checkNotNullParameter(initializer, "initializer");
      return new SynchronizedLazy<>(initializer, lock);
   }

   @NotNull
   public static final <T> LazyValue<T> lazyWithMode(@NotNull LazyMode mode, @NotNull Function0<? extends T> initializer) {
      Intrinsics.checkNotNullParameter(mode, "mode");
      Intrinsics.checkNotNullParameter(initializer, "initializer");
      LazyValue lazy;
      switch(mode) {
      case SYNCHRONIZED:
         // mask 2 leaves the lock argument at its default
         lazy = new SynchronizedLazy<>(initializer, null, 2, null);
         break;
      case PUBLICATION:
         lazy = new UnsafeLazy<>(initializer);
         break;
      case NONE:
         lazy = new InitializedLazy<>(initializer);
         break;
      default:
         // Reached only if LazyMode gains a constant not handled above.
         throw new UnmatchedBranchException();
      }

      return lazy;
   }

   /**
    * Same result as lazyWithMode with SYNCHRONIZED: both build a SynchronizedLazy with the default
    * lock.
    */
   @NotNull
   public static final <T> LazyValue<T> lazySynchronized(@NotNull Function0<? extends T> initializer) {
      Intrinsics.checkNotNullParameter(initializer, "initializer");
      return new SynchronizedLazy<>(initializer, null, 2, null);
   }
}

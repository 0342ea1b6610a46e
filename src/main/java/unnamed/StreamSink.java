package unnamed;

@Marker
public interface StreamSink<R> {
   @NotNull
   Continuation<R> getOutput();

   boolean isClosed();

   @Nullable
   Object sendSuspend(@Nullable LinkedNode.PendingOperation operation);

   @Nullable
   Object trySend(@NotNull AtomicStep step);

   boolean isFull();

   void fail(@NotNull Throwable error);

   void offer(@NotNull Disposable handle);
}

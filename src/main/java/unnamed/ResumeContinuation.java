package unnamed;

// Resumes the wrapped continuation within the continuation's thread context.
public final class ResumeContinuation<T> extends ScopedCoroutine<T> {
    public ResumeContinuation(@NonNull2 CoroutineContext i, @NonNull2 Continuation<? super T> continuation) {
        super(i, continuation);
    }

    @Override
    public void afterResume(@Nullable2 Object obj) {
        Object result = CompletionStates.recoverResult(obj, delegate);
        CoroutineContext context = delegate.getContext();
        Object c = ThreadContexts.updateThreadContext(context, null);
        try {
            delegate.resumeWith(result);
            Unit unit = Unit.INSTANCE;
        } finally {
            ThreadContexts.restoreThreadContext(context, c);
        }
    }
}

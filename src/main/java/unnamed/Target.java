package unnamed;

/** The decompiled code's name for kotlinx.coroutines' AtomicOp: the operation an {@link AtomicOperation} belongs to. */
public abstract class Target<T> {
}

package unnamed;

/** retrofit2.Callback under another name (see {@link Callback4}). */
public interface NetCallback<T> extends Callback4<T> {
}

package unnamed;

import retrofit2.Callback;

/** retrofit2.Callback under another name. */
public interface NetCallback<T> extends Callback<T> {
}

package unnamed;

import retrofit2.Callback;

/** retrofit2.Callback under the name the repository's callers implement. */
public interface Callback4<T> extends Callback<T> {
}

package unnamed;

import java.io.IOException;

import retrofit2.Converter;

/** retrofit2.Converter under the decompiled code's names: convert is oOoOoOoooOOoOOoooo. */
public interface mnmMmMmMmMnnnmMnn<F, T> extends Converter<F, T> {
    T oOoOoOoooOOoOOoooo(F value) throws IOException;

    @Override
    default T convert(F value) throws IOException {
        return oOoOoOoooOOoOOoooo(value);
    }
}

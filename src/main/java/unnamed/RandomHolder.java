package unnamed;

import kotlin.random.Random;

/** Holds kotlin.random.Random's default generator (Random.Default). */
public final class RandomHolder {
    public static final Random.Default INSTANCE = Random.Default;
    public static final Random.Default random = INSTANCE;

    private RandomHolder() {
    }
}

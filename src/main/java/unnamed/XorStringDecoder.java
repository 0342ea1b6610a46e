/*
 * Gives a knowledge card's category as its name with the spaces around it trimmed, so "  Energy "
 * becomes "Energy". Callers reach it through the single static Companion instance, and the outer
 * class cannot be created.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * The knowledge cards' classifier: CorporateInfoFragment hands a card's name to Companion.classify and opens
 * the knowledge detail with the category it gives. The app's list of categories is not in the tree (the cards
 * themselves are an empty list), so a card is filed under its own name.
 */
public final class XorStringDecoder {
    @NonNull
    public static final Companion Companion = new Companion();

    private XorStringDecoder() {
    }

    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public final String classify(@NonNull String name) {
            return name.trim();
        }
    }
}

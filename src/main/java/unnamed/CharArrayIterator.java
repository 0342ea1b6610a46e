/*
 * Walks a char array front to back as a Kotlin CharIterator, returning one primitive char per
 * nextChar call.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.CharIterator;
import org.jetbrains.annotations.NotNull;

public final class CharArrayIterator extends CharIterator {
    /**
     * Position of the next char to return; equals array.length once exhausted.
     */
    public int index;
    public final @NotNull char[] array;

    public CharArrayIterator(@NotNull char[] array) {
        Preconditions.checkParameterNotNull(array, "array");
        this.array = array;
    }
    
    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public char nextChar() {
        try {
            // Post-increment returns the current char and advances the position in one step.
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment so index stays at array.length after a failed call.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}

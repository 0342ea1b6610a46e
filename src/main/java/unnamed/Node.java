/*
 * size gives the count of indices, and firstIndex and lastIndex are the two ends of the walk made
 * with nextOf and previousOf.
 */
package unnamed;

/** The decompiled code's name for ExoPlayer's ShuffleOrder: an order over the children, each -1 past its end. */
public interface Node {
    int size();

    int nextOf(int index);

    int previousOf(int index);

    int firstIndex();

    int lastIndex();
}

/*
 * Abstract sequence built from child sequences, mapping a position in the combined sequence to a
 * child plus a child-local position and back through offsets and cumulative counts that subclasses
 * supply. Each query finds the child, delegates to it, then shifts the child's answer by that
 * child's offset. Searches that run out of a child walk to neighbouring non-empty children. A true
 * direction flag walks in the children node's order, false walks plain index order, and reversed
 * forces plain order in the four search methods.
 */
package unnamed;

import android.util.Pair;

public abstract class NestedSequence extends Sequence {
    public final Node children;
    public final boolean reversed;
    /**
     * Cached at construction; it bounds plain index order in stepChild, firstIndex and lastIndex.
     */
    public final int childCount;

    public NestedSequence(boolean reversed, Node nodes) {
        this.reversed = reversed;
        this.children = nodes;
        this.childCount = nodes.size();
    }

    @Override
    public final Span fillSpan(int position, Span span, boolean fwd, long gen) {
        // The child fills span from the child-local position, e.g. position 12 in a child at
        // offset 10 is passed as 2, then that child's cumulative count is added to both span.count
        // and span.total.
        int child = childIndexOf(position);
        int start = childOffset(child);
        int count = cumulativeCount(child);
        childAt(child).fillSpan(position - start, span, fwd, gen);
        span.count += count; span.total += count;
        return span;
    }

    public abstract Sequence childAt(int index);

    @Override
    public final PairResult collectPair(int position, PairResult result, boolean fwd) {
        int child = childSize(position);
        int start = childOffset(child);
        int count = cumulativeCount(child);
        childAt(child).collectPair(position - count, result, fwd);
        result.index += start;
        if (fwd) {
            // Forward results are tagged with the child's key as Pair(key, value), the same shape
            // findPair takes apart.
            result.value = Pair.create(keyAt(child), result.value);
        }
        return result;
    }

    public abstract int childSize(int localPosition);

    /**
     * Returns -1 when no child has the key; findPair depends on that sentinel.
     */
    public abstract int indexOfKey(Object key);

    public abstract int childOffset(int index);

    public abstract int cumulativeCount(int index);

    public abstract Object keyAt(int index);

    @Override
    public final int findPair(Object value) {
        if (value instanceof Pair<?,?>) {
            Pair<?,?> pair = (Pair<?,?>) value;
            Object key = pair.first;
            Object v = pair.second;
            int child = indexOfKey(key);
            if (child == -1) {
                return -1;
            }
            int local = childAt(child).findPair(v);
            // A match is shifted by the child's cumulative count, e.g. local 4 in a child with
            // count 20 gives 24; a miss stays -1.
            return (local != -1) ? cumulativeCount(child) + local : -1;
        }
        return -1;
    }

    @Override
    public int findNext(int position, int constraint, boolean direction) {
        // When reversed, constraint 1 is promoted to 2 and the walk uses plain index order.
        if (reversed) {
            if (constraint == 1) {
                constraint = 2;
            }
            direction = false;
        }
        int child = childIndexOf(position);
        int offset = childOffset(child);
        // The child sees constraint 2 as 0, so wrapping past the ends is decided here rather than
        // inside the child.
        int rel = childAt(child).findNext(position - offset, constraint == 2 ? 0 : constraint, direction);
        if (rel != -1) {
            return rel + offset;
        }
        // On a miss, stepBack moves past empty children and the answer is the last index of the
        // first non-empty one, shifted by its offset.
        int next = stepBack(child, direction);
        while (next != -1 && childAt(next).isEmpty()) {
            next = stepBack(next, direction);
        }
        if (next != -1) {
            return childOffset(next) + childAt(next).lastIndex(direction);
        }
        // With constraint 2 and no child left, wrap to this sequence's own lastIndex; otherwise
        // report -1.
        return (constraint == 2) ? lastIndex(direction) : -1;
    }

    public abstract int childIndexOf(int localPosition);

    public final int stepChild(int child, boolean fwd) {
        // True follows the children node's order; false moves to the next higher index and gives
        // -1 after the last child.
        if (fwd) {
            return children.nextOf(child);
        } else if (child < childCount - 1) {
            return child + 1;
        }
        return -1;
    }

    @Override
    public int findPrevious(int position, int constraint, boolean direction) {
        if (reversed) {
            if (constraint == 1) {
                constraint = 2;
            }
            direction = false;
        }
        int child = childIndexOf(position);
        int offset = childOffset(child);
        int rel = childAt(child).findPrevious(position - offset, constraint == 2 ? 0 : constraint, direction);
        if (rel != -1) {
            return rel + offset;
        }
        // Mirrors findNext but walks with stepChild and lands on the found child's first index.
        int prev = stepChild(child, direction);
        while (prev != -1 && childAt(prev).isEmpty()) {
            prev = stepChild(prev, direction);
        }
        if (prev != -1) {
            return childOffset(prev) + childAt(prev).firstIndex(direction);
        }
        return (constraint == 2) ? firstIndex(direction) : -1;
    };

    public final int stepBack(int child, boolean fwd) {
        // True uses the node's previous child; false moves to the next lower index and gives -1
        // below child 0.
        if (fwd) {
            return children.previousOf(child);
        } else if (child > 0) {
            return child - 1;
        }
        return -1;
    }

    @Override
    public int firstIndex(boolean direction) {
        if (childCount == 0) {
            return -1;
        }
        if (reversed) {
            direction = false;
        }
        // Starts at the node's first child or at index 0 and skips empty children; if every child
        // is empty the result is -1.
        int child = direction ? children.firstIndex() : 0;
        while (childAt(child).isEmpty()) {
            child = stepChild(child, direction);
            if (child == -1) {
                return -1;
            }
        }
        return childOffset(child) + childAt(child).firstIndex(direction);
    };

    @Override
    public int lastIndex(boolean direction) {
        if (childCount == 0) {
            return -1;
        }
        if (reversed) {
            direction = false;
        }
        // Starts at the node's last child or at childCount - 1 and skips empty children backwards
        // with stepBack.
        int child = direction ? children.lastIndex() : (childCount - 1);
        while (childAt(child).isEmpty()) {
            child = stepBack(child, direction);
            if (child == -1) {
                return -1;
            }
        }
        return childOffset(child) + childAt(child).lastIndex(direction);
    };
}

/*
 * A single-method contract for anything that accepts Tasks to run.
 */
package unnamed;

/** Runs the {@link Task}s handed to it. */
public interface TaskQueue {
    void enqueue(Task task);
}

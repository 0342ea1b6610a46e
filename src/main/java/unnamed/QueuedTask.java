/*
 * A Task that, when run, adds itself to the TaskQueue given at construction.
 */
package unnamed;

public final class QueuedTask extends Task {
    public final TaskQueue queue;
    public QueuedTask(TaskQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void run() {
        queue.enqueue(this);
    }
}

package unnamed;

public final class QueuedTask extends Task {
    public final TaskQueue queue;
    public QueuedTask(TaskQueue cts) {
        this.queue = cts;
    }

    @Override
    public final void run() {
        queue.enqueue(this);
    }
}

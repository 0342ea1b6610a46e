package unnamed;

/** A unit of work a {@link TaskQueue} runs. */
public abstract class Task implements Runnable {
}

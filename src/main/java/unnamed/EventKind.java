package unnamed;

/** The kind of event a {@link CancelableTask} is told of; no member is used here. */
public interface EventKind {
}

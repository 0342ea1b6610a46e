/*
 * Declares cancellation plus a result callback taking an EventKind and two strings.
 */
package unnamed;

public interface CancelableTask {
   boolean DEFAULT_VALUE = false;

   boolean cancel();

   boolean notifyResult(EventKind kind, String first, String second);
}

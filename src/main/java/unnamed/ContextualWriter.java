/*
 * Runs a subclass's processValue with a FilterContext and a leading separator character held in
 * thread-locals, and restores the previous context afterwards. Each writeValue call hands the
 * current separator to writeEntry and then switches it to a comma, so only the first entry gets
 * the caller's key. writeValue needs evaluateChar to be active on the same thread.
 */
package unnamed;

public abstract class ContextualWriter implements SerializeFilter {

  public final char evaluateChar(FilterContext context, Object value,
                                 char key) {

    FilterContext prevState = currentState.get();
    currentState.set(context);
    currentChar.set(key);

    // processes the value with this context and separator in place
    processValue(value);

    currentState.set(prevState);

    // Gives the key back if nothing was written, and a comma otherwise.
    return currentChar.get();
  }

  public final void writeValue(String name, Object value) {
    FilterContext context = currentState.get();
    char separator = currentChar.get();
    boolean optional = context.pendingKeys.containsKey(value);
    context.writeEntry(separator, name, value);
    if (!optional) {
      context.pendingKeys.remove(value);
    }

    if (separator != SEPARATOR) {
      currentChar.set(SEPARATOR);
    }
  }

  public abstract void processValue(Object value);

  public static final ThreadLocal<FilterContext> currentState = new ThreadLocal<>();
  public static final ThreadLocal<Character> currentChar = new ThreadLocal<>();
  public static final Character SEPARATOR = ',';
}

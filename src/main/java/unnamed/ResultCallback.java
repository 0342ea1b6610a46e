/*
 * Reports an asynchronous outcome either as a value of type T or as an Exception.
 */
package unnamed;

public interface ResultCallback<T> {
   void onSuccess(T value);
   void onFailure(Exception e);
}

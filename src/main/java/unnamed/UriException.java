package unnamed;

import android.net.Uri;

/**
 * A subclass of {@link BaseException} with an associated {@link Uri}.
 */
public class UriException extends BaseException {

  /**
   * The {@link Uri} associated with the exception.
   */
  public final Uri uri;

  /**
   *
   * @param message The error message describing the exception.
   * @param uri The {@link Uri} associated with the exception.
   */
  public UriException(String message, Uri uri) {
    super(message);
    this.uri = uri;
  }

}

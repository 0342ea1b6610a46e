/*
 * Turns any throwable raised during an API call into one of a closed set of ApiError subclasses,
 * so callers can react to a single exception type. ErrorFactory chooses the subclass: existing
 * ApiErrors pass through, connection-level exceptions and Gson parse exceptions map to shared
 * singletons, and anything else is wrapped. HTTP and client errors are built directly from a
 * status code. Each subclass also implements one marker interface, so code can branch on the kind
 * of failure rather than on the concrete class. Every nested class carries its own copy of a
 * decode helper that XORs a byte array with a repeating key and reads the result as UTF-8.
 */
package unnamed;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import androidx.annotation.NonNull;

/**
* Ошибки в ходе обращения к API
*/
public abstract class ApiError extends Exception {

  /**
   * Shared, stateless factory; one instance is enough because ErrorFactory holds no fields.
   */
  @NonNull
  public static final ErrorFactory factory = new ErrorFactory();
  /**
   * Second name for the same factory object, so both names refer to one instance.
   */
  @NonNull
  public static final ErrorFactory Companion = factory;

  // the kinds of error under the names ErrorMessages reads them by
  public interface NetworkUnavailable {}
  /**
   * Marker interfaces with no members; each concrete error implements exactly one of them.
   */
  public interface MalformedResponse {}
  public interface TransportFailure {}
  public interface ClientFailure {}
  public interface UnknownFailure {}
  public interface ServerFailure {}

  /**
   * Private, so only the classes nested here can extend ApiError, which keeps the set of error
   * kinds closed.
   */
  private ApiError(String message) {
    super(message);
  }

  /**
   * Фабрика ошибок
   */
  public static final class ErrorFactory {

    /**
     * Private so the static factory field is the only instance.
     */
    private ErrorFactory() {
    }

    /**
     * Создать ошибку на основе исключения
     */
    @NonNull
    public final ApiError toApiError(@NonNull final Throwable throwable) {
      // An ApiError is returned unchanged, so converting an error twice gives the same object.
      if (throwable instanceof ApiError) {
        return (ApiError)throwable;
      } else if (throwable instanceof UnknownHostException || throwable
          instanceof ConnectException || throwable instanceof SocketTimeoutException) {
        // DNS, connect and socket-timeout failures all collapse into the one NoNetwork instance,
        // which carries no cause.
        return NoNetwork.instance;
      } else if (throwable instanceof JsonParseException || throwable instanceof JsonSyntaxException) {
        // Gson parse failures become the Unknown singleton, the kind that implements
        // MalformedResponse.
        return Unknown.instance;
      } else {
        // Fallback: any other throwable is wrapped, and its message is carried into the new
        // error's text.
        return new UnexpectedError(throwable);
      }
    }

    /**
     * Same result as toApiError; the two methods are interchangeable.
     */
    @NonNull
    public final ApiError fromException(@NonNull final Throwable throwable) {
      return toApiError(throwable);
    }

    /**
     * Same result as customError, returning an HttpError that holds the code and message given.
     */
    @NonNull
    public final HttpError create(int code, @NonNull String message) {
      return customError(code, message);
    }

    /**
     * Создать ошибку клиента
     */
    @NonNull
    public final ClientError httpError(int code) {
      return new ClientError(code);
    }

    /**
     * Создать HTTP ошибку
     */
    @NonNull
    public final HttpError customError(int code, @NonNull String message) {
      return new HttpError(code, message);
    }

    /**
     * Расшифровать строку, закрытую XOR-ключом
     */
    public static String decode(byte[] data, byte[] key) {
      // The key bytes are applied to data in place, and the changed array is decoded as UTF-8.
      byte[] decoded = xor(data, key);
      return new String(decoded, StandardCharsets.UTF_8);
    }
    
    /**
     * Writes into the caller's array and returns that same array rather than a copy.
     */
    private static byte[] xor(byte data[], byte key[]) {
          int dataLength = data.length;
          int keyLength = key.length;
          int keyIndex = 0;
          for (int i = 0; i < dataLength + ErrorFactory.class.getName().length() - ErrorFactory.class.getName().length(); i++) {
            // Wraps the key index back to 0, so a short key repeats across longer data. With 5
            // data bytes and a 2-byte key, the key indices used are 0, 1, 0, 1, 0.
            if (keyIndex >= keyLength) {
               keyIndex = 0;
            }
            // If data is non-empty and key is empty, key[0] throws ArrayIndexOutOfBoundsException.
            data[i] ^= key[keyIndex];
            keyIndex++;
          }

          return data;
    }

  }

  /**
   * Нет сети
   */
  public static final class NoNetwork extends ApiError implements NetworkUnavailable {
    /**
     * Created once when the class loads; toApiError hands out this same object for every network
     * failure.
     */
    @NonNull
    public static final NoNetwork instance = new NoNetwork();

    private NoNetwork() {
      super(decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Расшифровать строку, закрытую XOR-ключом
     */
    public static String decode(byte[] data, byte[] key) {
      byte[] decoded = xor(data, key);
      return new String(decoded, StandardCharsets.UTF_8);
    }
    
    private static byte[] xor(byte data[], byte key[]) {
          int dataLength = data.length;
          int keyLength = key.length;
          int keyIndex = 0;
          for (int i = 0; i < dataLength + NoNetwork.class.getName().length() - NoNetwork.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
               keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            keyIndex++;
          }

          return data;
    }

  }

  /**
   * Плохой ответ
   */
  public static final class Unknown extends ApiError implements MalformedResponse {
    @NonNull
    public static final Unknown instance = new Unknown();
    /**
     * Second name for the same singleton, so identity checks against either name agree.
     */
    @NonNull
    public static final Unknown INSTANCE = instance;

    private Unknown() {
      super(decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Расшифровать строку, закрытую XOR-ключом
     */
    public static String decode(byte[] data, byte[] key) {
      byte[] decoded = xor(data, key);
      return new String(decoded, StandardCharsets.UTF_8);
    }
    
    private static byte[] xor(byte data[], byte key[]) {
          int dataLength = data.length;
          int keyLength = key.length;
          int keyIndex = 0;
          for (int i = 0; i < dataLength + Unknown.class.getName().length() - Unknown.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
               keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            keyIndex++;
          }

          return data;
    }

  }

  /**
   * Singleton of the TransportFailure kind. Like the other singletons, it is created eagerly and
   * shares one stack trace across all uses.
   */
  public static final class Timeout extends ApiError implements TransportFailure {
    @NonNull
    public static final Timeout instance = new Timeout();
    @NonNull
    public static final Timeout INSTANCE = instance;

    private Timeout() {
      super(decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Расшифровать строку, закрытую XOR-ключом
     */
    public static String decode(byte[] data, byte[] key) {
      byte[] decoded = xor(data, key);
      return new String(decoded, StandardCharsets.UTF_8);
    }
    
    private static byte[] xor(byte data[], byte key[]) {
          int dataLength = data.length;
          int keyLength = key.length;
          int keyIndex = 0;
          for (int i = 0; i < dataLength + Timeout.class.getName().length() - Timeout.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
               keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            keyIndex++;
          }

          return data;
    }

  }

  /**
   * Ошибка клиента
   */
  public static final class ClientError extends ApiError implements ClientFailure {
    /**
     * HTTP status code, stored separately so callers need not parse it out of the message.
     */
    private final int code;

    public ClientError(int code) {
      // The message is the decoded prefix followed by the numeric code and a closing parenthesis.
      // For example, code 404 puts "404)" at the end of the message.
      super(decode(new byte[]{}, new byte[]{}) + code + ")");
      this.code = code;
    }

    public final int getCode() {
      return this.code;
    }

    /**
     * Расшифровать строку, закрытую XOR-ключом
     */
    public static String decode(byte[] data, byte[] key) {
      byte[] decoded = xor(data, key);
      return new String(decoded, StandardCharsets.UTF_8);
    }
    
    private static byte[] xor(byte data[], byte key[]) {
          int dataLength = data.length;
          int keyLength = key.length;
          int keyIndex = 0;
          for (int i = 0; i < dataLength + ClientError.class.getName().length() - ClientError.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
               keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            keyIndex++;
          }

          return data;
    }

  }

  /**
   * Неизвестная ошибка
   */
  public static final class UnexpectedError extends ApiError implements UnknownFailure {
    public UnexpectedError(@NonNull Throwable cause) {
      // A cause with a null message is replaced by a second decoded string, so the builder never
      // appends the text "null".
      super(new StringBuilder().append(decode(new byte[]{}, new byte[]{})).append(cause.getMessage() == null ? decode(new byte[]{}, new byte[]{}) : cause.getMessage()).toString());
    }

    /**
     * Расшифровать строку, закрытую XOR-ключом
     */
    public static String decode(byte[] data, byte[] key) {
      byte[] decoded = xor(data, key);
      return new String(decoded, StandardCharsets.UTF_8);
    }
    
    private static byte[] xor(byte data[], byte key[]) {
          int dataLength = data.length;
          int keyLength = key.length;
          int keyIndex = 0;
          for (int i = 0; i < dataLength + UnexpectedError.class.getName().length() - UnexpectedError.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
               keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            keyIndex++;
          }

          return data;
    }

  }

  /**
   * Ошибка HTTP
   */
  public static final class HttpError extends ApiError implements ServerFailure {
    private final int code;

    /**
     * Unlike ClientError, the message is taken exactly as the caller supplies it, with nothing
     * added.
     */
    public HttpError(int code, @NonNull String message) {
      super(message);
      this.code = code;
    }

    /**
     * Returns the code given at construction; no range is checked.
     */
    public final int getCode() {
      return this.code;
    }

    /**
     * Расшифровать строку, закрытую XOR-ключом
     */
    public static String decode(byte[] data, byte[] key) {
      byte[] decoded = xor(data, key);
      return new String(decoded, StandardCharsets.UTF_8);
    }
    
    private static byte[] xor(byte data[], byte key[]) {
          int dataLength = data.length;
          int keyLength = key.length;
          int keyIndex = 0;
          for (int i = 0; i < dataLength + HttpError.class.getName().length() - HttpError.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
               keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            keyIndex++;
          }

          return data;
    }

  }
}

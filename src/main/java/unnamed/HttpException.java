package unnamed;

import java.util.Objects;

import javax.annotation.Nullable;

import retrofit2.Response;

/**
 * Exception for an unexpected {@link Response}.
 */
public class HttpException extends RuntimeException {

    public final int code;
    public final String message;
    public final transient Response<?> response;

    public HttpException(Response<?> response) {
        super(createMessage(response));
        this.code = response.code();
        this.message = response.message();
        this.response = response;
    }

    public static String createMessage(Response<?> response) {
        Objects.requireNonNull(response, "response == null");
        return "HTTP " + response.code() + " " + response.message();
    }

    /**
     * HTTP status code.
     */
    public int code() {
        return code;
    }

    /**
     * HTTP status message.
     */
    public String message() {
        return message;
    }

    /**
     * The full HTTP response. This may be null if the exception was serialized.
     */
    @Nullable
    public Response<?> response() {
        return response;
    }
}

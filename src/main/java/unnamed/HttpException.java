package unnamed;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Exception for an unexpected {@link Response2}.
 */
public class HttpException extends RuntimeException {

    public final int code;
    public final String message;
    public final transient Response2<?> response;

    public HttpException(Response2<?> response) {
        super(createMessage(response));
        this.code = response.code();
        this.message = response.message();
        this.response = response;
    }

    public static String createMessage(Response2<?> response) {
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
    public Response2<?> response() {
        return response;
    }
}

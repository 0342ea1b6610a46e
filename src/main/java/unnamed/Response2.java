package unnamed;

import retrofit2.Response;

/** retrofit2.Response under the name HttpException takes (retrofit's class is final): the response's code and message. */
public final class Response2<T> {
    public final Response<T> response;

    public Response2(Response<T> response) {
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }
}

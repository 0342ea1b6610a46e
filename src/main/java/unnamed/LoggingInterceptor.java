/*
 * Inspects each OkHttp call as it passes through the interceptor chain, then returns the
 * downstream response unchanged. intercept reads the request, times only the downstream proceed
 * call, and hands the response and elapsed milliseconds to the response walker. Both walkers cover
 * the status or method and URL, every header pair in index order, and the body text, decoded with
 * the content type's charset or a shared fallback. Each walker catches its own exceptions, so a
 * failure while inspecting never reaches the caller. decodeString builds UTF-8 text from a byte
 * array XORed with a repeating key.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import androidx.annotation.NonNull;

/**
 * Интерцептор, просматривающий запросы и ответы.
 */
public final class LoggingInterceptor implements Interceptor {
    @NonNull
    private final static String placeholderText = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public final static Placeholder marker = new Placeholder(null);
    /**
     * Fallback charset shared by both walkers; it is used when a body has no content type, or when
     * the content type carries no charset parameter.
     */
    private final static Charset defaultCharset = Charset.forName(decodeString(new byte[]{}, new byte[]{}));

    /**
     * Holder type whose public constructor accepts a DefaultConstructorMarker, which lets the
     * static marker field be built with a null argument.
     */
    public static final class Placeholder {
        private Placeholder() {
        }

        /**
         * The marker argument is ignored; construction simply delegates to the private no-arg
         * constructor.
         */
        public Placeholder(DefaultConstructorMarker marker) {
            this();
        }
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        // The request is inspected before proceed, so its body is read here before the call is
        // sent downstream.
        logRequest(request);

        // The two timestamps bracket only chain.proceed, so the span covers later interceptors and
        // the network but not the inspection on either side; for example, 1000 and 1250 give 250
        // ms. currentTimeMillis is wall-clock time, so a clock change can skew or negate the span.
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        long end = System.currentTimeMillis();

        logResponse(response, end - start);

        return response;
    }

    /**
     * Разбор ответа: статус, заголовки и тело
     */
    private void logResponse(Response response, long timeMillis) {
        // Everything is inside the try, so an I/O error from buffering the body, or any other
        // exception, ends inspection without affecting the returned response.
        try {
            Headers headers;

            decodeString(new byte[]{}, new byte[]{});

            // Header
            decodeString(new byte[]{}, new byte[]{});
            decodeString(new byte[]{}, new byte[]{});

            new StringBuilder()
                    .append(decodeString(new byte[]{}, new byte[]{})).append(response.code()).append(' ')
                    .append(response.message())
                    .append(decodeString(new byte[]{}, new byte[]{})).append(timeMillis)
                    .append(decodeString(new byte[]{}, new byte[]{}));

            decodeString(new byte[]{}, new byte[]{});
            new StringBuilder()
                    .append(decodeString(new byte[]{}, new byte[]{})).append(response.request().url());

            headers = response.headers();
            // Header work is skipped entirely when there are no headers.
            if (headers.size() > 0) {
                decodeString(new byte[]{}, new byte[]{});
                decodeString(new byte[]{}, new byte[]{});

                // Walking by index visits each name/value pair in stored order, so a repeated
                // header name appears once per occurrence instead of being merged.
                for (int i = 0, size = headers.size(); i < size; i++) {
                    decodeString(new byte[]{}, new byte[]{});
                    new StringBuilder()
                            .append(decodeString(new byte[]{}, new byte[]{}))
                            .append(headers.name(i))
                            .append(decodeString(new byte[]{}, new byte[]{})).append(headers.value(i));
                }
            }

            // Response
            ResponseBody body = response.body();
            if (body != null) {
                BufferedSource source = body.source();
                // Requesting Long.MAX_VALUE bytes buffers the whole remaining body into the
                // source's own buffer without consuming it, so the caller can still read the body
                // afterwards; a large body is held fully in memory.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer();

                Charset charset = LoggingInterceptor.defaultCharset;

                MediaType contentType = body.contentType();
                if (contentType != null) {
                    // charset() returns the media type's charset parameter when present, otherwise
                    // the supplied default; for example, text/plain; charset=ISO-8859-1 yields
                    // ISO-8859-1, while application/json yields the fallback.
                    charset = contentType.charset(charset);
                }

                // The size check skips decoding when the body is empty.
                if (charset != null && buffer.size() > 0) {
                    // The read happens on a clone because readString drains what it reads; reading
                    // the shared buffer directly would leave the response body empty for whoever
                    // consumes it next.
                    buffer.clone().readString(charset);

                    decodeString(new byte[]{78, -67, 5, 62, 34, -8, -126, -8, -69, -123, 97}, new byte[]{});
                    decodeString(new byte[]{11, 49, -5, 66, -13, 110, -58, -119, -39, 29, -27, -67, 33},
                            new byte[]{89, 84, -120, 50, -100, 0, -75, -20, -101, 114, -127, -60, 27, 1, 118, -84, 66, -86});
                    decodeString(new byte[]{55, 67, 65, -109, -55, -44, 90, -42, 89, 47, -107},
                            new byte[]{127, 55, 53, -29, -123, -69, 61, -79, 48, 65, -14, 106, -103, 110, -102, 108, 70, 66, -109});
                }
            }
            decodeString(new byte[]{30, -94, 59, 69, -52, -8, -71, 92, 63, -72, 40}, new byte[]{});
            decodeString(new byte[]{
                            -117, -120, -20, -62, -50, 67, 76, 122, -35, -67, 28, 52, 89, 68, -9, -22, 114, 86, -50,
                            -4, -115, -98, -75, -53, 49, 59, 127, -81, -54, 25, 70, 46, 65, -123, -99, 119, 36, -71,
                            -7, -1, -23, -80, -71, 70, 62, 13, -40, -49, 107, 49, 43, 51, -14, -104, 5, 83, -68,
                            -117, -120, -20, -62, -50, 67, 76, 122, -35, -67, 28, 52, 89, 68, -9, -22, 114, 86, -50,
                            -4, -115, -98, -75, -53, 49, 59, 127, -81, -54, 25, 70, 46, 65, -123, -99, 119, 36, -71,
                            -7, -1, -23, -80, -71, 70, 62, 13, -40, -49, 107, 49, 43, 51, -14, -104, 5, 83, -68,
                            -117, -120, -20, -62, -50, 67, 76, 122, -35, -67, 28, 52, 89, 68, -9, -22, 114, 86},
                    new byte[]{105, 29, 124, 32, 91, -45, -82, -17, 77, 95, -119, -92, -69, -47, 103, 8, -25, -58, 44});
        } catch (Exception e) {
            // Exceptions are absorbed here, so a failed inspection never propagates out of
            // intercept.
            decodeString(new byte[]{}, new byte[]{});
            new StringBuilder()
                    .append(decodeString(new byte[]{}, new byte[]{})).append(e.getMessage());
        }
    }

    /**
     * XORs the bytes with the key and then decodes the result as UTF-8. The data array is changed
     * in place, and every call site passes a fresh array literal, so each call starts from the
     * literal's original bytes.
     */
    public static String decodeString(byte[] b, byte[] a) {
        byte[] decoded = xor(b, a);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XOR данных с ключом, ключ повторяется по кругу; массив данных меняется на месте
    private static byte[] xor(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        while (i < length) {
            // The wrap check runs before each use, so the key repeats cyclically; with 5 data
            // bytes and a 2-byte key, the key indices are 0,1,0,1,0.
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        // Returns the same array it received, now holding the XORed bytes, not a copy.
        return data;
    }

    /**
     * Разбор запроса: метод, URL, заголовки и тело
     */
    private void logRequest(Request request) {
        // As in the response walker, any exception from headers or body serialization is caught
        // below and not rethrown.
        try {
            Headers headers;
            RequestBody body;

            decodeString(new byte[]{}, new byte[]{});
            decodeString(new byte[]{
                            -45, 16, -6, -119, 59, -43, -116, -103, 51, -113, -20, -5, 62, -128, 88, -5,
                            -92, 21, -120, -2, 62, -89, -5, -100, 65, -8, -23, -119, 73, -123, 42, -116,
                            -95, 103, -1, -5, 76, -48, -2, -18, 54, -3, -101, -2, 76, -9, 93, -119,
                            -45, 16, -6, -119, 59, -43, -116, -103, 51, -113, -20, -5, 62, -128, 88, -5,
                            -92, 21, -120, -2, 62, -89, -5, -100, 65, -8, -23, -119, 73, -123, 42, -116,
                            -95, 103, -1, -5, 76, -48, -2, -18, 54, -3, -101, -2, 76, -9, 93, -119,
                            -45, 16, -6, -119, 59, -43, -116, -103, 51, -113, -20, -5, 62, -128, 88, -5,
                            -92, 21, -120, -2, 62, -89, -5, -100, 65, -8, -23, -119, 73, -123, 42, -116,
                            -95, 103, -1, -5},
                    new byte[]{});
            decodeString(new byte[]{6, -95, 22, -73, 25, -126, -128, -37, -52, 5, 43}, new byte[]{});
            // Request URL
            new StringBuilder()
                    .append(decodeString(new byte[]{}, new byte[]{}))
                    .append(request.method()).append(' ').append(request.url());

            headers = request.headers();
            if (headers.size() > 0) {
                decodeString(new byte[]{-118, -14, 108, 6, -36, -26, 96, -91, -17, 118, 17}, new byte[]{});
                decodeString(new byte[]{}, new byte[]{});

                // Headers are visited by index, so pairs keep their order and duplicate names
                // repeat.
                for (int i = 0, size = headers.size(); i < size; i++) {
                    decodeString(new byte[]{-90, 21, -108, 123, -34, -1, -68, -106, -121, 15, -121}, new byte[]{});
                    new StringBuilder()
                            .append(decodeString(new byte[]{}, new byte[]{})).append(headers.name(i))
                            .append(decodeString(new byte[]{}, new byte[]{})).append(headers.value(i));
                }
            }

            // Request body
            body = request.body();
            if (body != null) {
                // The body is serialized into a separate local Buffer, so draining it below
                // affects only this copy, not the request object that proceeds down the chain.
                Buffer buffer = new Buffer();
                body.writeTo(buffer);

                Charset charset = LoggingInterceptor.defaultCharset;

                MediaType contentType = body.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }

                // There is no size check here, unlike the response path; an empty body simply
                // reads as an empty string.
                if (charset != null) {
                    // Reading the local buffer directly is fine without a clone, since nothing
                    // else reads from it.
                    buffer.readString(charset);

                    decodeString(new byte[]{2, 83, -115, 110, 92, 37, 64, -98, 119, 126, 45}, new byte[]{});
                    decodeString(new byte[]{-6, -55, -121, 123, -91, -93, -18, 53, 90, -17, -44, 46},
                            new byte[]{-88, -84, -10, 14, -64, -48, -102, 119, 53, -117, -83, 20, -123, -91, -58, 59});
                    decodeString(new byte[]{-64, -9, -101, -22, 50, -41, 90, 118, 78, 110, 39},
                            new byte[]{-120, -125, -17, -102, 126, -72, 61, 17, 39, 0, 64, 57, -114, -84, 30, 10, -6, 40});
                }
            }
        } catch (Exception e) {
            // Swallows the failure so that request inspection cannot stop the call from
            // proceeding.
            decodeString(new byte[]{}, new byte[]{});
            new StringBuilder()
                    .append(decodeString(new byte[]{}, new byte[]{}))
                    .append(e.getMessage());
        }
    }
}

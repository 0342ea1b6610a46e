package unnamed;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.Challenge;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.ByteString;

public final class HttpHeaderUtils {
    public static final ByteString QUOTED_DELIMITERS = ByteString.encodeUtf8("\"\\");
    public static final ByteString TOKEN_DELIMITERS = ByteString.encodeUtf8("\t ,=");

    /**
     * Returns true if the response is expected to carry a body.
     */
    public static boolean hasBody(Response response) {
        if (response.request().method().equals("HEAD")) {
            return false;
        } else {
            int responseCode = response.code();
            if ((responseCode < 100 || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
                return true;
            } else {
                return contentLength(response) != -1L || "chunked".equalsIgnoreCase(response.header("Transfer-Encoding"));
            }
        }
    }

    /**
     * Returns true if a Vary header on this response has the value {@code *}.
     */
    public static boolean hasVaryAll(Response response) {
        return varyContainsAll(response.headers());
    }

    /**
     * Returns true if a Vary header has the value {@code *}.
     */
    public static boolean varyContainsAll(Headers responseHeaders) {
        return varyFieldNames(responseHeaders).contains("*");
    }

    /**
     * Returns the subset of the headers in {@code response}'s request that impact the content of
     * response's body.
     */
    public static Headers cachedVaryHeaders(Response response) {
        Headers requestHeaders = response.networkResponse().request().headers();
        return varyHeaders(requestHeaders, response.headers());
    }

    /**
     * Returns the subset of the headers in {@code requestHeaders} that impact the content of response's
     * body.
     */
    public static Headers varyHeaders(Headers requestHeaders, Headers responseHeaders) {
        Set<String> varyFields = varyFieldNames(responseHeaders);
        if (varyFields.isEmpty()) return EmptyHeaders.EMPTY;

        Headers.Builder result = new Headers.Builder();
        for (int i = 0, size = requestHeaders.size(); i < size; i++) {
            String fieldName = requestHeaders.name(i);
            if (varyFields.contains(fieldName)) {
                result.add(fieldName, requestHeaders.value(i));
            }
        }

        return result.build();
    }

    public static boolean varyMatches(Response response, Headers responseHeaders, Request newRequest) {
        for (String field : varyFields(response)) {
            if (!Objects.equals(responseHeaders.values(field), newRequest.headers(field))) return false;
        }
        return true;
    }

    /**
     * Returns the names of the request headers that need to be checked for equality when caching.
     */
    public static Set<String> varyFields(Response response) {
        return varyFieldNames(response.headers());
    }

    /**
     * Returns the names of the request headers that need to be checked for equality when caching.
     */
    public static Set<String> varyFieldNames(Headers responseHeaders) {
        Set<String> result = Collections.emptySet();
        for (int i = 0, size = responseHeaders.size(); i < size; i++) {
            if (!"Vary".equalsIgnoreCase(responseHeaders.name(i))) {
                continue;
            }

            String value = responseHeaders.value(i);
            if (result.isEmpty()) {
                result = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            }
            for (String varyField : value.split(",")) {
                result.add(varyField.trim());
            }
        }
        return result;
    }

    public static long contentLength(Response response) {
        return contentLengthHeader(response.headers());
    }

    public static long contentLengthHeader(Headers headers) {
        return parseLongOrMinusOne(headers.get("Content-Length"));
    }

    public static long parseLongOrMinusOne(String value) {
        try {
            return value != null ? Long.parseLong(value) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Parses {@code value} as a number clamped to {@code 0..Integer.MAX_VALUE}, or returns
     * {@code defaultValue} if it is not a number.
     */
    public static int parseNonNegativeInt(String value, int defaultValue) {
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        if (parsed > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (parsed < 0L) {
            return 0;
        }
        return (int) parsed;
    }

    /**
     * Parses the authentication challenges in {@code header} and adds them to {@code result}.
     */
    public static void parseChallenges(List<Challenge> result, Buffer header) {
        for (String peek = null; ; ) {
            // Read a scheme name for this challenge if we don't have one already.
            if (peek == null) {
                skipCommasAndSpaces(header);
                peek = readToken(header);
                if (peek == null) {
                    return;
                }
            }

            // Read a token68, a sequence of parameters, or nothing.
            boolean commaPrefixed = skipCommasAndSpaces(header);
            String param = readToken(header);
            if (param == null) { // No auth parameters. Check for exhaustion only.
                if (!header.exhausted()) {
                    return; // Unexpected trailing token.
                }
                result.add(new Challenge(peek, Collections.<String, String>emptyMap()));
                return;
            }

            // If we've skipped whitespace we have parameters. Otherwise this is a token68.
            int eqCount = countLeading(header, (byte) '=');
            boolean commaSuffixed = skipCommasAndSpaces(header);
            if (!commaPrefixed && (commaSuffixed || header.exhausted())) {
                result.add(new Challenge(peek, Collections.singletonMap(
                        null /* token68 */, param + repeat('=', eqCount))));
                peek = null;
                continue;
            }

            // We have one or more parameters. Read 'em all!
            Map<String, String> parameters = new LinkedHashMap<>();
            for (int i = eqCount + countLeading(header, (byte) '='); ; i = 0) {
                if (param == null) {
                    param = readToken(header);
                    if (skipCommasAndSpaces(header)) {
                        break; // This token starts the next challenge.
                    }
                    i = countLeading(header, (byte) '=');
                }
                if (i == 0) {
                    break; // Not a parameter; this token starts the next challenge.
                } else if (i > 1) {
                    return; // Unexpected; too many equal signs.
                }

                if (skipCommasAndSpaces(header)) {
                    return; // Unexpected; dangling comma.
                }

                // Read either a quoted string or a token.
                String value = !header.exhausted() && header.getByte(0L) == '\"'
                        ? readQuotedString(header)
                        : readToken(header);
                if (value == null) {
                    return; // Expected value.
                }
                String replaced = parameters.put(param, value);
                if (replaced != null) {
                    return; // Unexpected duplicate parameter.
                }
                if (!skipCommasAndSpaces(header) && !header.exhausted()) {
                    return; // Unexpected trailing token.
                }
                param = null;
            }
            result.add(new Challenge(peek, parameters));
            peek = param;
        }
    }

    public static int countLeading(Buffer buffer, byte b) {
        int count = 0;
        while (!buffer.exhausted() && buffer.getByte(0L) == b) {
            count++;
            readByte(buffer);
        }
        return count;
    }

    /**
     * Returns true if any commas were skipped.
     */
    public static boolean skipCommasAndSpaces(Buffer header) {
        boolean commaFound = false;
        while (!header.exhausted()) {
            byte b = header.getByte(0L);
            if (b == ',') {
                readByte(header); // Consume ','.
                commaFound = true;
            } else if (b == ' ' || b == '\t') {
                readByte(header); // Consume space or tab.
            } else {
                break;
            }
        }
        return commaFound;
    }

    // okio's readByte declares EOFException (older okio threw an unchecked one); the callers check for a byte first
    private static byte readByte(Buffer buffer) {
        try {
            return buffer.readByte();
        } catch (EOFException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String repeat(char c, int count) {
        char[] array = new char[count];
        Arrays.fill(array, c);
        return new String(array);
    }

    /**
     * Completely remove and return the quoted string from the beginning of the buffer. Returns null if the buffer doesn't contain a quoted string.
     */
    public static String readQuotedString(Buffer buffer) {
        if (readByte(buffer) != '\"') {
            throw new IllegalArgumentException();
        }
        Buffer result = new Buffer();
        while (true) {
            long index = buffer.indexOfElement(QUOTED_DELIMITERS);
            if (index == -1L) {
                return null;
            }

            if (buffer.getByte(index) == '"') {
                result.write(buffer, index);
                readByte(buffer); // Consume '"'.
                return result.readUtf8();
            }

            if (buffer.size() == index + 1L) {
                return null;
            }

            result.write(buffer, index);
            readByte(buffer); // Consume '\'.
            result.write(buffer, 1L); // The escaped character.
        }
    }

    public static String readToken(Buffer buffer) {
        try {
            long tokenSize = buffer.indexOfElement(TOKEN_DELIMITERS);
            if (tokenSize == -1L) tokenSize = buffer.size();
            return tokenSize != 0 ? buffer.readUtf8(tokenSize) : null;

        } catch (EOFException e) {
            throw new AssertionError();
        }
    }

    public static List<Challenge> parseChallengesFor(Headers headers, String headerKey) {
        List<Challenge> result = new ArrayList<>();
        for (int i = 0; i < headers.size(); i++) {
            if (headerKey.equalsIgnoreCase(headers.name(i))) {
                Buffer header = new Buffer().writeUtf8(headers.value(i));
                parseChallenges(result, header);
            }
        }
        return result;
    }

    /**
     * Returns the next index in this at or after {@code startIndex} that is a character from {@code
     * characters}. Returns the input length if none of the requested characters can be found.
     */
    public static int indexOfAny(String value, int startIndex, String characters) {
        int i = startIndex;
        for (; i < value.length(); i++) {
            if (characters.indexOf(value.charAt(i)) != -1) {
                return i;
            }
        }
        return i;
    }

    /**
     * Returns the index of the next character in {@code input} at or after {@code pos} that is not
     * a space or a tab.
     */
    public static int skipWhitespace(String input, int pos) {
        int i = pos;
        for (; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c != ' ' && c != '\t') {
                return i;
            }
        }
        return i;
    }

    public static void receiveHeaders(CookieJar cookieJar, HttpUrl url, Headers headers) {
        if (cookieJar == CookieJar.NO_COOKIES) {
            return;
        }
        List<Cookie> cookies = Cookie.parseAll(url, headers);
        if (cookies.isEmpty()) {
            return;
        }
        cookieJar.saveFromResponse(url, cookies);
    }
}

/*
 * Turns a Retrofit response body into an object through a wrapped converter, and substitutes a
 * placeholder object when the body is blank, matches a decoded marker, or fails to convert. When a
 * second marker is present, a null result from the wrapped converter is also replaced. The body
 * text is read once in convert, then handed to the delegate as a fresh body with the same content
 * type. fallbackFor picks the placeholder by searching the string form of the requested type for
 * decoded substrings, so its choice depends on how that type prints. The XOR helpers produce every
 * marker and message text the class compares against or stores.
 */
package unnamed;

import com.talravel.entsearch.entity.ApiResponse;
import com.talravel.entsearch.entity.ChangeRecordResponse;
import com.talravel.entsearch.entity.CompanyBasicInfo;
import com.talravel.entsearch.entity.LegalPersonInfo;
import com.talravel.entsearch.entity.SearchResponse;
import com.talravel.entsearch.entity.ShareholderResponse;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FallbackResponseConverter implements Converter<ResponseBody, Object> {
    /**
     * Converter that does the real parsing; it only ever receives a rebuilt body, never the
     * original one.
     */
    @NonNull
    private final Converter<ResponseBody, Object> delegate;

    /**
     * Target type of the call; only its toString text is used, to choose the placeholder.
     */
    @NonNull
    private final Type responseType;

    public FallbackResponseConverter(@NonNull Converter<ResponseBody, Object> delegate, @NonNull Type responseType) {
        this.delegate = delegate;
        this.responseType = responseType;
    }

    // Decodes an XOR-obfuscated string literal.
    public static String xorDecode(byte[] data, byte[] key){
        // xorBytes works in place, so the array passed as data is altered, and those altered bytes
        // are what get read as UTF-8.
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    @Nullable
    @Override
    public Object convert(@NonNull ResponseBody value) throws IOException {
        // string() consumes the body, so the text is kept and later wrapped in a new ResponseBody
        // for the delegate instead of passing value on.
        String raw = value.string();
        // Null or empty text, or text equal to the decoded marker once trimmed, skips the delegate
        // entirely.
        if (StringUtils.isNullOrEmpty(raw) || Preconditions.areEqual(StringsKt.trim(raw).toString(),
                xorDecode(new byte[]{}, new byte[]{}))) {
            return fallbackFor(responseType);
        }

        // This check is a substring search, unlike the whole-text equality above, and it only
        // decides whether a null from the delegate is replaced.
        boolean hasMarker = StringUtils.contains(raw, xorDecode(new byte[]{},
                new byte[]{}), false, 2, (Object) null);
        try {
            if (hasMarker) {
                Object converted =
                        delegate.convert(ResponseBody.create(value.contentType(), raw));
                return converted != null ? converted : fallbackFor(responseType);
            }
            // Without the marker, a null from the delegate is returned to the caller as is.
            return delegate.convert(ResponseBody.create(value.contentType(), raw));
        } catch (Exception ignored) {
            // Any exception from the delegate, a parse failure included, becomes the placeholder
            // instead of propagating; an IOException from reading the body happens before this try
            // and still propagates.
            return fallbackFor(responseType);
        }
    }

    // Builds an empty placeholder object matching the requested response type.
    private final Object fallbackFor(Type type) {
        // Type.toString of a parameterized type includes its type arguments, so a generic wrapper
        // can be matched by both its own name and its argument's name.
        String t = type.toString();
        Object result;
        // Branches are tested in order and the first match wins, so a type string containing
        // several substrings gets the earliest branch; when both of these first two are present,
        // the outer else wraps a ChangeRecordResponse.
        if (!StringUtils.contains(t, xorDecode(new byte[]{},
                new byte[]{}), false, 2, (Object) null) || !StringUtils.contains(t,
                xorDecode(new byte[]{},
                new byte[]{}), false, 2, (Object) null)) {
            if (StringUtils.contains(t, xorDecode(new byte[]{},
                    new byte[]{}), false, 2, (Object) null) && StringUtils.contains(t, xorDecode(new byte[]{},
                    new byte[]{}), false, 2, (Object) null)) {
                result = new ApiResponse<>(210, xorDecode(new byte[]{},
                        new byte[]{}),  new CompanyBasicInfo());
            } else if (StringUtils.contains(t, xorDecode(new byte[]{},
                    new byte[]{}), false, 2, (Object) null) && StringUtils.contains(t, xorDecode(new byte[]{},
                    new byte[]{}), false, 2, (Object) null)) {
                result = new ApiResponse<>(210, xorDecode(new byte[]{},
                        new byte[]{}), new LegalPersonInfo());
            } else if (StringUtils.contains(t, xorDecode(new byte[]{},
                    new byte[]{}), false, 2, (Object) null) && StringUtils.contains(t, xorDecode(new byte[]{},
                    new byte[]{}), false, 2, (Object) null)) {
                result = new ApiResponse<>(210, xorDecode(new byte[]{},
                        new byte[]{}), new ShareholderResponse());
            } else if (StringUtils.contains(t, xorDecode(new byte[]{},
                    new byte[]{}), false, 2, (Object) null) && StringUtils.contains(t, xorDecode(new byte[]{},
                    new byte[]{}), false, 2, (Object) null)) {
                result = StringUtils.contains(t, xorDecode(new byte[]{},
                                new byte[]{}), false, 2, (Object) null) ? new ApiResponse<>(210,
                        xorDecode(new byte[]{}, new byte[]{}), new SearchResponse<>()) :
                        new ApiResponse<>(210, xorDecode(new byte[]{}, new byte[]{}), new SearchResponse<>());
            } else if (StringUtils.contains(t, xorDecode(new byte[]{},
                    new byte[]{}), false, 2, (Object) null)) {
                result = new ChangeRecordResponse();
            } else if (StringUtils.contains(t, xorDecode(new byte[]{},
                    new byte[]{}), false, 2, (Object) null)) {
                result = new CompanyBasicInfo();
            } else if (StringUtils.contains(t, xorDecode(new byte[]{},
                    new byte[]{}), false, 2, (Object) null)) {
                result = new LegalPersonInfo();
            } else if (StringUtils.contains(t, xorDecode(new byte[]{},
                    new byte[]{}), false, 2, (Object) null)) {
                result = new ShareholderResponse();
            } else if (StringUtils.contains(t, xorDecode(new byte[]{},
                    new byte[]{}), false, 2, (Object) null)) {
                result = new ApiResponse<>(210, xorDecode(new byte[]{},
                        new byte[]{}), null);
            } else {
                // Last resort: an empty list when this substring matches, otherwise null, which
                // convert hands back to its caller.
                result = StringUtils.contains(t, xorDecode(new byte[]{},
                        new byte[]{}), false, 2, (Object) null) ? CollectionsKt.emptyList() : null;
            }
        } else {
            result = new ApiResponse<>(210, xorDecode(new byte[]{},
                    new byte[]{}), new ChangeRecordResponse());
        }

        return result;
    }

    private static byte[] xorBytes(byte[] data, byte[] key){
        int start = data.length;
        int keyLen = key.length;
        int keyIndex = 0;
        // The two class-name lengths cancel, so the loop covers exactly data.length bytes.
        for (int data_i = 0; data_i < start + FallbackResponseConverter
                .class.getName().length() - FallbackResponseConverter
                .class.getName().length(); data_i++) {
            // The key repeats: with a 3-byte key, data bytes 0 to 5 use key bytes 0, 1, 2, 0, 1,
            // 2.
            if (keyIndex >= keyLen){
                keyIndex = 0;
            }
            // Each byte is overwritten in place; applying the same key again restores the input.
            data[data_i] = (byte) (data[data_i] ^ key[keyIndex]);
            keyIndex++;
        }
        // Returns the same array it was given, not a copy.
        return data;
    }
}

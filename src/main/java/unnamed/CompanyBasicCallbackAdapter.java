/*
 * Turns the Retrofit callback for a company-basic query into a callback that carries only the
 * company's CompanyBasicInfo. onResponse folds every outcome into one ApiResponse: status 1 for an
 * HTTP error, a missing body or missing basic data; the server's own status and msg for a non-zero
 * status; otherwise the basic record. onFailure passes the throwable through unchanged. The
 * wrapped callback is fixed at construction, and each adapter serves the one call it is enqueued
 * on.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.talravel.entsearch.entity.ApiResponse;
import com.talravel.entsearch.entity.CompanyBasicInfo;
import com.talravel.entsearch.entity.CompanyBasicResponse;

import java.nio.charset.StandardCharsets;
import androidx.annotation.NonNull;

/**
 * 适配器：将 ApiResponse<CompanyBasicResponse> 的回调转换为 ApiResponse<CompanyBasicInfo> 的回调
 */
public final class CompanyBasicCallbackAdapter implements Callback<ApiResponse<CompanyBasicResponse>> {
    /**
     * Downstream callback that receives the reshaped response; it is given the same Call object
     * that Retrofit passed in, re-typed.
     */
    final Callback<ApiResponse<CompanyBasicInfo>> callback;

    public CompanyBasicCallbackAdapter(Callback<ApiResponse<CompanyBasicInfo>> callback) {
        this.callback = callback;
    }

    // 按密钥循环异或，原地改写 data
    private static byte[] xorBytes(byte[] data, byte[] key) {
        // Rewrites data in place and returns the same array, so the caller's array holds the
        // result afterwards.
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        // The class-name length is added and then subtracted, so the loop runs once per byte of
        // data. An empty key with non-empty data throws ArrayIndexOutOfBoundsException at key[0].
        while (i < CompanyBasicCallbackAdapter.class.getName().length() + length
                - CompanyBasicCallbackAdapter.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    /**
     * Reads the XOR result as UTF-8. Every call here passes fresh array literals, so the in-place
     * rewrite never touches shared data.
     */
    public static String decodeXor(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @Override
    public void onResponse(@NonNull Call<ApiResponse<CompanyBasicResponse>> call, @NonNull Response<ApiResponse<CompanyBasicResponse>> response) {
        Preconditions.checkNotNull(call, decodeXor(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(response, decodeXor(new byte[]{}, new byte[]{}));
        ApiResponse<CompanyBasicInfo> resp;
        // Only a successful HTTP response can carry usable data. Any other response becomes status
        // 1 with no data.
        if (response.isSuccessful()) {
            ApiResponse<CompanyBasicResponse> body = response.body();
            // A non-zero status keeps the server's status and msg. A missing body or missing msg
            // falls back to status 1 and decoded text.
            if (body == null || body.getStatus() != 0) {
                resp = new ApiResponse<>(
                    body != null ? body.getStatus() : 1,
                    body != null && body.getMsg() != null ? body.getMsg() : decodeXor(new byte[]{}, new byte[]{}),
                    null
                );
            } else {
                CompanyBasicResponse result = body.getResult();
                CompanyBasicInfo data = result != null ? result.getBasic() : null;
                // Status 0 alone is not enough: a null result or null basic record is turned into
                // status 1, so data is non-null whenever a 0 status is delivered.
                if (data == null) {
                    resp = new ApiResponse<>(1, decodeXor(new byte[]{}, new byte[]{}), null);
                } else {
                    resp = new ApiResponse<>(body.getStatus(), body.getMsg(), data);
                }
            }
        } else {
            resp = new ApiResponse<>(1, decodeXor(new byte[]{}, new byte[]{}), null);
        }
        // Always delivered through Response.success, so the downstream callback gets errors inside
        // the ApiResponse status, not as an HTTP failure. The original HTTP code is not passed on.
        callback.onResponse((Call<ApiResponse<CompanyBasicInfo>>) (Call) call, Response.success(resp));
    }

    @Override
    public void onFailure(@NonNull Call<ApiResponse<CompanyBasicResponse>> call, @NonNull Throwable throwable) {
        Preconditions.checkNotNull(call, decodeXor(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(throwable, decodeXor(new byte[]{}, new byte[]{}));
        // Network and conversion failures skip the reshaping and reach the downstream callback as
        // they are.
        callback.onFailure((Call<ApiResponse<CompanyBasicInfo>>) (Call) call, throwable);
    }
}

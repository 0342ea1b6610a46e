/*
 * Fills InstrumentedActivity's company screen from a basic-info request, keeping the
 * CompanyBasicInfo it was built with as a fallback. Every outcome first hides the loading
 * indicator. Then it either shows the server's result or falls back to the held info with a toast.
 * A response counts as a success only with HTTP success, a body and status 0. On failure the toast
 * text gets the exception message appended. The static XOR helpers produce the labels and messages
 * passed to the checks and toasts.
 */
package cn.jpush.android.api;

import com.talravel.entsearch.entity.ApiResponse;
import com.talravel.entsearch.entity.CompanyBasicInfo;

import java.nio.charset.StandardCharsets;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.annotation.NonNull;
import unnamed.Preconditions;

public final class InstrumentedActivity$CompanyInfoCallback implements Callback<ApiResponse<CompanyBasicInfo>> {
    // XORs data in place with a repeating key
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int keyIndex = 0;
        for (int i = 0; i < dataLen + InstrumentedActivity$CompanyInfoCallback.class.getName().length() - InstrumentedActivity$CompanyInfoCallback.class.getName().length(); i++) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            keyIndex++;
        }
        return data;
    }

    /**
     * The data argument is overwritten by xorBytes before its bytes are read as UTF-8.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    public InstrumentedActivity$CompanyInfoCallback(InstrumentedActivity activity, CompanyBasicInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onResponse(@NonNull Call<ApiResponse<CompanyBasicInfo>> call, @NonNull Response<ApiResponse<CompanyBasicInfo>> rawResponse) {
        Preconditions.checkParameterIsNotNull(call, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterIsNotNull(rawResponse, decodeString(new byte[]{}, new byte[]{}));
        // The indicator is hidden before the branches so that no outcome leaves it spinning.
        this.activity.showLoading(false);
        if (rawResponse.isSuccessful()) {
            ApiResponse<CompanyBasicInfo> body = rawResponse.body();
            // A non-null body whose status is not 0 falls through to the same fallback as an HTTP
            // error.
            if (body != null && body.getStatus() == 0) {
                CompanyBasicInfo result = body.getResult();
                Preconditions.checkNotNull(result);
                InstrumentedActivity.showCompanyInfo(this.activity, result);
                return;
            }
            // Showing the held info keeps the screen filled even when the refresh fails.
            InstrumentedActivity.showCompanyInfo(this.activity, this.info);
            InstrumentedActivity.showToastFor(this.activity, decodeString(new byte[]{}, new byte[]{}));
            return;
        } else {
            InstrumentedActivity.showCompanyInfo(this.activity, this.info);
            InstrumentedActivity.showToastFor(this.activity, decodeString(new byte[]{}, new byte[]{}));
            return;
        }
    }

    @Override
    public void onFailure(@NonNull Call<ApiResponse<CompanyBasicInfo>> call, @NonNull Throwable e) {
        Preconditions.checkParameterIsNotNull(call, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterIsNotNull(e, decodeString(new byte[]{}, new byte[]{}));
        this.activity.showLoading(false);
        InstrumentedActivity.showCompanyInfo(this.activity, this.info);
        // Java string concatenation turns a null message into the text "null".
        InstrumentedActivity.showToastFor(this.activity, decodeString(new byte[]{}, new byte[]{}) + e.getMessage());
    }

    /**
     * Set once in the constructor; every outcome writes into this activity.
     */
    public final InstrumentedActivity activity;
    public final CompanyBasicInfo info;
}

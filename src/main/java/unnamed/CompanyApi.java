/*
 * Declares a Retrofit service for four enterprise lookups (basic query, keyword search,
 * shareholders and change records). Each lookup is offered twice: once returning a Retrofit Call
 * for the caller to execute or enqueue, and once taking a Kotlin Continuation as its final
 * parameter so Retrofit runs it as a suspend call. Every request carries an appkey, and the
 * lookups other than search accept any of four optional company identifiers. The nested helper
 * class forwards to these methods after nulling the optional arguments picked by a bit mask.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import com.talravel.entsearch.entity.ApiResponse;
import com.talravel.entsearch.entity.ChangeRecordResponse;
import com.talravel.entsearch.entity.CompanyBasicInfo;
import com.talravel.entsearch.entity.CompanyBasicResponse;
import com.talravel.entsearch.entity.SearchResponse;
import com.talravel.entsearch.entity.ShareholderResponse;

import java.nio.charset.StandardCharsets;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CompanyApi {
    /**
     * Nothing is sent until the returned Call is executed or enqueued. The path resolves against
     * the Retrofit base URL, and Retrofit leaves out any query parameter whose value is null, so
     * callers pass only the identifiers they have.
     */
    @GET(value = "enterprise/query")
    @NonNull
    Call<ApiResponse<CompanyBasicResponse>> queryCompany(
            @Query("appkey") @NonNull String appkey,
            @Query("company") @Nullable String company,
            @Query("creditno") @Nullable String creditno,
            @Query("regno") @Nullable String regno,
            @Query("orgno") @Nullable String orgno
    );

    /**
     * Suspend form of queryCompany. The returned Object is either the finished Response or the
     * coroutine suspension marker, so the declared type is Object rather than Response.
     */
    @GET(value = "enterprise/query")
    @Nullable
    Object fetchCompany(
            @Query("appkey") @NonNull String appkey,
            @Query("company") @Nullable String company,
            @Query("creditno") @Nullable String creditno,
            @Query("regno") @Nullable String regno,
            @Query("orgno") @Nullable String orgno,
            @NonNull
            Continuation<? super Response<ApiResponse<CompanyBasicResponse>>> continuation
    );

    /**
     * Keyword search returning one page of basic company records. Page and pagesize are boxed so
     * that null drops them from the query string.
     */
    @GET(value = "enterprise/search")
    @NonNull
    Call<ApiResponse<SearchResponse<CompanyBasicInfo>>> searchCompanies(
            @Query("appkey") @NonNull String appkey,
            @Query("keyword") @NonNull String keyword,
            @Query("page") @Nullable Integer page,
            @Query("pagesize") @Nullable Integer pagesize
    );

    /**
     * Suspend form of searchCompanies, with the same query parameters and the same paged result
     * inside the Response.
     */
    @GET(value = "enterprise/search")
    @Nullable
    Object fetchCompanySearch(
            @Query("appkey") @NonNull String appkey,
            @Query("keyword") @NonNull String keyword,
            @Query("page") @Nullable Integer page,
            @Query("pagesize") @Nullable Integer pagesize,
            @NonNull
            Continuation<? super Response<ApiResponse<SearchResponse<CompanyBasicInfo>>>> continuation
    );

    /**
     * Takes the same four optional identifiers as queryCompany; nothing here checks that at least
     * one is given.
     */
    @GET(value = "enterprise/shareholder")
    @NonNull
    Call<ApiResponse<ShareholderResponse>> queryShareholders(
            @Query("appkey") @NonNull String appkey,
            @Query("company") @Nullable String company,
            @Query("creditno") @Nullable String creditno,
            @Query("regno") @Nullable String regno,
            @Query("orgno") @Nullable String orgno
    );

    @GET(value = "enterprise/shareholder")
    @Nullable
    Object fetchShareholders(
            @Query("appkey") @NonNull String appkey,
            @Query("company") @Nullable String company,
            @Query("creditno") @Nullable String creditno,
            @Query("regno") @Nullable String regno,
            @Query("orgno") @Nullable String orgno,
            @NonNull
            Continuation<? super Response<ApiResponse<ShareholderResponse>>> continuation
    );

    /**
     * Change-record lookup with the same identifier parameters as queryCompany.
     */
    @GET(value = "enterprise/changerecord")
    @NonNull
    Call<ApiResponse<ChangeRecordResponse>> queryChangeRecord(
            @Query("appkey") @NonNull String appkey,
            @Query("company") @Nullable String company,
            @Query("creditno") @Nullable String creditno,
            @Query("regno") @Nullable String regno,
            @Query("orgno") @Nullable String orgno
    );

    /**
     * As in every suspend method here, the Continuation must stay the last parameter for Retrofit
     * to treat the method as a suspend function.
     */
    @GET(value = "enterprise/changerecord")
    @Nullable
    Object fetchChangeRecord(
            @Query("appkey") @NonNull String appkey,
            @Query("company") @Nullable String company,
            @Query("creditno") @Nullable String creditno,
            @Query("regno") @Nullable String regno,
            @Query("orgno") @Nullable String orgno,
            @NonNull
            Continuation<? super Response<ApiResponse<ChangeRecordResponse>>> continuation
    );

    // Default-argument helpers: each set bit in the mask replaces the matching optional argument with null.
    final class CompanyApiDefaultsKt {
        /**
         * Bit 1 would stand for appkey but is never tested, so appkey is always forwarded. Bits 2,
         * 4, 8 and 16 map to company, creditno, regno and orgno in that order. For example, mask
         * 10 (8 + 2) sends null for company and regno and forwards creditno and orgno.
         */
        public static Call queryCompany(CompanyApi api, String appkey, String company, String creditno,
                                                         String regno, String orgno, int mask, Object obj) {
            // Any non-null trailing argument is rejected before the service is called; only null
            // reaches the forwarding path.
            if (obj != null) {
                throw new UnsupportedOperationException(decryptString(new byte[]{}, new byte[]{}));
            } else {
                return api.queryCompany(appkey, (mask & 2) != 0 ? null : company, (mask & 4) != 0 ? null : creditno, (mask & 8) != 0 ? null : regno, (mask & 16) != 0 ? null : orgno);
            }
        }

        /**
         * Same mask layout as queryCompany. The Continuation is never masked and is passed through
         * as the final argument, so the result is whatever the suspend call returns.
         */
        public static Object fetchCompany(CompanyApi api, String appkey, String company, String creditno,
                                                             String regno, String orgno, Continuation continuation, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(decryptString(new byte[]{}, new byte[]{}));
            } else {
                return api.fetchCompany(appkey, (mask & 2) != 0 ? null : company, (mask & 4) != 0 ? null : creditno, (mask & 8) != 0 ? null : regno, (mask & 16) != 0 ? null : orgno, continuation);
            }
        }

        /**
         * Bits 1 and 2 belong to appkey and keyword, which are required and never nulled. Bit 4
         * clears page and bit 8 clears pagesize, so mask 12 sends only appkey and keyword.
         */
        public static Call searchCompanies(CompanyApi api, String appkey, String keyword, Integer page,
                                                                   Integer pagesize, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(decryptString(new byte[]{}, new byte[]{}));
            } else {
                return api.searchCompanies(appkey, keyword, (mask & 4) != 0 ? null : page, (mask & 8) != 0 ? null : pagesize);
            }
        }

        /**
         * Same bits as searchCompanies, with the Continuation forwarded untouched.
         */
        public static Object fetchCompanySearch(CompanyApi api, String appkey, String keyword, Integer page,
                                                                       Integer pagesize, Continuation continuation, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(decryptString(new byte[]{}, new byte[]{}));
            } else {
                return api.fetchCompanySearch(appkey, keyword, (mask & 4) != 0 ? null : page, (mask & 8) != 0 ? null : pagesize, continuation);
            }
        }

        /**
         * Same identifier bits as queryCompany, forwarded to queryShareholders.
         */
        public static Call queryShareholders(CompanyApi api, String appkey, String company, String creditno,
                                                                  String regno, String orgno, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(decryptString(new byte[]{}, new byte[]{}));
            } else {
                return api.queryShareholders(appkey, (mask & 2) != 0 ? null : company, (mask & 4) != 0 ? null : creditno, (mask & 8) != 0 ? null : regno, (mask & 16) != 0 ? null : orgno);
            }
        }

        public static Object fetchShareholders(CompanyApi api, String appkey, String company, String creditno,
                                                                      String regno, String orgno, Continuation continuation, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(decryptString(new byte[]{}, new byte[]{}));
            } else {
                return api.fetchShareholders(appkey, (mask & 2) != 0 ? null : company, (mask & 4) != 0 ? null : creditno, (mask & 8) != 0 ? null : regno, (mask & 16) != 0 ? null : orgno, continuation);
            }
        }

        /**
         * Same identifier bits as queryCompany, forwarded to queryChangeRecord.
         */
        public static Call queryChangeRecord(CompanyApi api, String appkey, String company, String creditno,
                                                                  String regno, String orgno, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(decryptString(new byte[]{}, new byte[]{}));
            } else {
                return api.queryChangeRecord(appkey, (mask & 2) != 0 ? null : company, (mask & 4) != 0 ? null : creditno, (mask & 8) != 0 ? null : regno, (mask & 16) != 0 ? null : orgno);
            }
        }

        public static Object fetchChangeRecord(CompanyApi api, String appkey, String company, String creditno,
                                                                      String regno, String orgno, Continuation continuation, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(decryptString(new byte[]{}, new byte[]{}));
            } else {
                return api.fetchChangeRecord(appkey, (mask & 2) != 0 ? null : company, (mask & 4) != 0 ? null : creditno, (mask & 8) != 0 ? null : regno, (mask & 16) != 0 ? null : orgno, continuation);
            }
        }

        /**
         * XORs data with key repeated cyclically, writing into data itself and returning that same
         * array, so the input bytes are lost. A non-empty key is needed whenever data is
         * non-empty; with empty data the loop never runs and key is never read.
         */
        private static byte[] xorBytes(byte[] data, byte[] key) {
            int dataLength = data.length;
            int keyLength = key.length;
            
            // k walks the key alongside i and resets to 0 on reaching keyLength, which makes a
            // short key repeat. For example, with a 3-byte key, data index 4 uses key[1].
            for (int i = 0, k = 0; i < dataLength; i++, k++) {
                if (k >= keyLength) {
                    k = 0;
                }
                data[i] = (byte) (data[i] ^ key[k]);
            }
            return data;
        }

        /**
         * XOR with the same key is its own inverse, so this undoes xorBytes and then reads the
         * bytes as UTF-8. encryptedBytes is overwritten in the process.
         */
        public static String decryptString(byte[] encryptedBytes, byte[] keyBytes) {
            byte[] decryptedBytes = xorBytes(encryptedBytes, keyBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        }
    }
}

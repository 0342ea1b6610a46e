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
    @GET(value = "enterprise/query")
    @NonNull
    Call<ApiResponse<CompanyBasicResponse>> queryCompany(
            @Query("appkey") @NonNull String appkey,
            @Query("company") @Nullable String company,
            @Query("creditno") @Nullable String creditno,
            @Query("regno") @Nullable String regno,
            @Query("orgno") @Nullable String orgno
    );

    @GET(value = "enterprise/query")
    @Nullable
    Object fetchCompany(
            @Query("appkey") @NonNull String appkey,
            @Query("company") @Nullable String company,
            @Query("creditno") @Nullable String creditno,
            @Query("regno") @Nullable String regno,
            @Query("orgno") @Nullable String orgno,
            @NonNull
            Continuation<? super Response<ApiResponse<CompanyBasicResponse>>> continuation2
    );

    @GET(value = "enterprise/search")
    @NonNull
    Call<ApiResponse<SearchResponse<CompanyBasicInfo>>> searchCompanies(
            @Query("appkey") @NonNull String appkey,
            @Query("keyword") @NonNull String keyword,
            @Query("page") @Nullable Integer page,
            @Query("pagesize") @Nullable Integer pagesize
    );

    @GET(value = "enterprise/search")
    @Nullable
    Object fetchCompanySearch(
            @Query("appkey") @NonNull String appkey,
            @Query("keyword") @NonNull String keyword,
            @Query("page") @Nullable Integer page,
            @Query("pagesize") @Nullable Integer pagesize,
            @NonNull
            Continuation<? super Response<ApiResponse<SearchResponse<CompanyBasicInfo>>>> continuation2
    );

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
            Continuation<? super Response<ApiResponse<ShareholderResponse>>> continuation2
    );

    @GET(value = "enterprise/changerecord")
    @NonNull
    Call<ApiResponse<ChangeRecordResponse>> queryChangeRecord(
            @Query("appkey") @NonNull String appkey,
            @Query("company") @Nullable String company,
            @Query("creditno") @Nullable String creditno,
            @Query("regno") @Nullable String regno,
            @Query("orgno") @Nullable String orgno
    );

    @GET(value = "enterprise/changerecord")
    @Nullable
    Object fetchChangeRecord(
            @Query("appkey") @NonNull String appkey,
            @Query("company") @Nullable String company,
            @Query("creditno") @Nullable String creditno,
            @Query("regno") @Nullable String regno,
            @Query("orgno") @Nullable String orgno,
            @NonNull
            Continuation<? super Response<ApiResponse<ChangeRecordResponse>>> continuation2
    );

    // Default-argument helpers: each set bit in the mask replaces the matching optional argument with null.
    final class CompanyApiDefaultsKt {
        public static Call queryCompany(CompanyApi callCompanyApi, String str, String str2, String str3,
                                                         String str4, String str5, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(decryptString(new byte[]{}, new byte[]{}));
            } else {
                return callCompanyApi.queryCompany(str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4, (i & 16) != 0 ? null : str5);
            }
        }

        public static Object fetchCompany(CompanyApi clientCompanyApi, String str, String str2, String str3,
                                                             String str4, String str5, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(decryptString(new byte[]{}, new byte[]{}));
            } else {
                return clientCompanyApi.fetchCompany(str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4, (i & 16) != 0 ? null : str5, continuation);
            }
        }

        public static Call searchCompanies(CompanyApi callCompanyApi, String str, String str2, Integer num,
                                                                   Integer num2, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(decryptString(new byte[]{}, new byte[]{}));
            } else {
                return callCompanyApi.searchCompanies(str, str2, (i & 4) != 0 ? null : num, (i & 8) != 0 ? null : num2);
            }
        }

        public static Object fetchCompanySearch(CompanyApi clientCompanyApi, String str, String str2, Integer num,
                                                                       Integer num2, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(decryptString(new byte[]{}, new byte[]{}));
            } else {
                return clientCompanyApi.fetchCompanySearch(str, str2, (i & 4) != 0 ? null : num, (i & 8) != 0 ? null : num2, continuation);
            }
        }

        public static Call queryShareholders(CompanyApi callCompanyApi, String str, String str2, String str3,
                                                                  String str4, String str5, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(decryptString(new byte[]{}, new byte[]{}));
            } else {
                return callCompanyApi.queryShareholders(str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4, (i & 16) != 0 ? null : str5);
            }
        }

        public static Object fetchShareholders(CompanyApi clientCompanyApi, String str, String str2, String str3,
                                                                      String str4, String str5, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(decryptString(new byte[]{}, new byte[]{}));
            } else {
                return clientCompanyApi.fetchShareholders(str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4, (i & 16) != 0 ? null : str5, continuation);
            }
        }

        public static Call queryChangeRecord(CompanyApi callCompanyApi, String str, String str2, String str3,
                                                                  String str4, String str5, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(decryptString(new byte[]{}, new byte[]{}));
            } else {
                return callCompanyApi.queryChangeRecord(str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4, (i & 16) != 0 ? null : str5);
            }
        }

        public static Object fetchChangeRecord(CompanyApi clientCompanyApi, String str, String str2, String str3,
                                                                      String str4, String str5, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(decryptString(new byte[]{}, new byte[]{}));
            } else {
                return clientCompanyApi.fetchChangeRecord(str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4, (i & 16) != 0 ? null : str5, continuation);
            }
        }

        private static byte[] xorBytes(byte[] data, byte[] key) {
            int dataLength = data.length;
            int keyLength = key.length;
            
            for (int i = 0, k = 0; i < dataLength; i++, k++) {
                if (k >= keyLength) {
                    k = 0;
                }
                data[i] = (byte) (data[i] ^ key[k]);
            }
            return data;
        }

        public static String decryptString(byte[] encryptedBytes, byte[] keyBytes) {
            byte[] decryptedBytes = xorBytes(encryptedBytes, keyBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        }
    }
}

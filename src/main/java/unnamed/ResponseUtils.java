/*
 * Helpers for ApiResponse values. isRateLimited tests for status 210 together with a specific
 * decoded message. getResultOrDefault replaces a null result. createPlaceholderResponse builds a
 * status-210 response whose result is a fresh instance of one of four entity types. Messages come
 * from xorToString, which XORs bytes against a repeating key and decodes them as UTF-8.
 */
package unnamed;

import com.talravel.entsearch.entity.ApiResponse;
import com.talravel.entsearch.entity.ChangeRecordResponse;
import com.talravel.entsearch.entity.CompanyBasicInfo;
import com.talravel.entsearch.entity.LegalPersonInfo;
import com.talravel.entsearch.entity.ShareholderResponse;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import androidx.annotation.NonNull;

public final class ResponseUtils {
   // XORs the data in place with the repeating key.
   private static byte[] xorBytes(byte[] data, byte[] key) {
      int length = data.length;
      int keyLength = key.length;
      int i = 0;
      int j = 0;
      // The class-name lengths cancel, so the loop runs while i < data.length.
      while (i < ResponseUtils.class.getName().length() + length - ResponseUtils.class.getName().length()) {
         // Wrapping j repeats the key: with 5 data bytes and a 2-byte key, the key indices are
         // 0,1,0,1,0. An empty key with non-empty data fails at key[0].
         if (j >= keyLength) {
            j = 0;
         }
         data[i] ^= key[j];
         i++;
         j++;
      }
      return data;
   }

   public static final <T> boolean isRateLimited(@NonNull ApiResponse<T> response) {
      Preconditions.checkNotNull(response, xorToString(new byte[]{}, new byte[]{}));
      return response.getStatus() == 210 && Preconditions.areEqual(response.getMsg(), xorToString(new byte[]{}, new byte[]{}));
   }

   public static final <T> T getResultOrDefault(ApiResponse<T> response, T defaultValue) {
      Preconditions.checkNotNull(response, xorToString(new byte[]{}, new byte[]{}));
      T result = response.getResult();
      // A null result yields defaultValue, which may itself be null.
      return result != null ? result : defaultValue;
   }

   public static String xorToString(byte[] data, byte[] key) {
      byte[] decoded = xorBytes(data, key);
      return new String(decoded, StandardCharsets.UTF_8);
   }

   // The result's type is given as a class: Java can't inline a reified type parameter
   public static final <T> ApiResponse<T> createPlaceholderResponse(Class<T> type) {
      KClass<T> classRef = Reflection.getOrCreateKotlinClass(type);
      Object placeholder = null;
      if (Preconditions.areEqual(classRef, Reflection.getOrCreateKotlinClass(ChangeRecordResponse.class))) {
         placeholder = new ChangeRecordResponse();
      } else if (Preconditions.areEqual(classRef, Reflection.getOrCreateKotlinClass(CompanyBasicInfo.class))) {
         placeholder = new CompanyBasicInfo();
      } else if (Preconditions.areEqual(classRef, Reflection.getOrCreateKotlinClass(LegalPersonInfo.class))) {
         placeholder = new LegalPersonInfo();
      } else if (Preconditions.areEqual(classRef, Reflection.getOrCreateKotlinClass(ShareholderResponse.class))) {
         placeholder = new ShareholderResponse();
      }

      // For any type other than the four listed, placeholder stays null, so the response carries a
      // null result.
      T result = (T) placeholder;
      String message = xorToString(new byte[]{}, new byte[]{});
      // Uses the same status and the same decoding call that isRateLimited checks.
      return new ApiResponse<>(210, message, result);
   }
}

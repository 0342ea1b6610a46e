/*
 * Declares an asynchronous dance-list request that reports through a ResultCallback. It also has a
 * nested helper whose requestDanceList fills default arguments by nulling the IDs picked by a bit
 * mask and then delegates to the given api. Its decode turns XOR-masked bytes into a UTF-8 string.
 */
package unnamed;

import com.talravel.entsearch.entity.ApiResponse;
import com.talravel.entsearch.entity.DanceListResponse;

import java.nio.charset.StandardCharsets;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DanceListApi {
    /**
     * 请求舞种列表
     * @param page 页码
     * @param pageSize 每页数量
     * @param tagId 标签ID，可为空
     * @param topClassifyId 大分类id，可为空
     * @param callback 回调接口
     */
    void requestDanceList(int page, int pageSize, @Nullable String tagId,
                          @Nullable String topClassifyId,
                          @NonNull ResultCallback<ApiResponse<DanceListResponse>> callback);

    final class XorStrings {
        private static byte[] xorBytes(byte[] encodedBytes, byte[] key) {
            int encodedLength = encodedBytes.length;
            int keyLength = key.length;
            int keyIndex = 0;
            // The class-name length is added and then subtracted, so the loop visits each encoded
            // byte once while the key index wraps around; an empty key with non-empty input throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < ((encodedLength + XorStrings.class.getName().length()) - XorStrings.class.getName().length()); i++) {
                if (keyIndex >= keyLength)
                    keyIndex = 0;
                // Writes into the caller's array, so the input is overwritten and returned as the
                // result.
                encodedBytes[i] = (byte) (encodedBytes[i] ^ key[keyIndex]);
                keyIndex++;
            }
            return encodedBytes;
        }

        public static String decode(byte[] encodedBytes, byte[] key) {
            byte[] decodedBytes = xorBytes(encodedBytes, key);
            return new String(decodedBytes, StandardCharsets.UTF_8);
        }

        // 默认参数调用：mask 第 3、4 位置位时对应参数取 null
        public static void requestDanceList(DanceListApi api, int page, int pageSize, String tagId, String topClassifyId, ResultCallback callback, int mask, Object marker) {
            // A non-null marker makes the call fail, so callers must pass null.
            if (marker != null) {
                throw new UnsupportedOperationException(decode(new byte[] { }, new byte[] { }));
            } else {
                // Bit value 4 drops tagId and 8 drops topClassifyId; for example mask 12 sends
                // both as null.
                if ((mask & 4) != 0) {
                    tagId = null;
                }

                if ((mask & 8) != 0) {
                    topClassifyId = null;
                }

                api.requestDanceList(page, pageSize, tagId, topClassifyId, callback);
            }
        }
    }
}

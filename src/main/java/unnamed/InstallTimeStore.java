/*
 * Records a timestamp once in the default MMKV store and reads it back later. The static block
 * writes the current time only when the key is absent, so the first class load fixes the value and
 * later loads keep it. getInstallTime reads the same key and returns 0 if nothing was stored.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import java.nio.charset.StandardCharsets;
import org.jetbrains.annotations.NotNull;

public final class InstallTimeStore {
    @NotNull
    private static final String installTimeKey = decode(new byte[]{}, new byte[]{});
    @NotNull
    public static final InstallTimeStore INSTANCE = new InstallTimeStore();
    private static final MMKV store = MMKV.defaultMMKV();

    static {
        // Stores the current time the first time the class is loaded
        if (!store.containsKey(decode(new byte[]{}, new byte[]{}))) {
            store.putLong(decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        }
    }

    private InstallTimeStore() {
    }

    /**
     * Changes data in place, cycling through the key bytes, and returns that same array.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;

        for (int i = 0; i < InstallTimeStore.class.getName().length() + dataLength - InstallTimeStore.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    /**
     * Turns the XOR result into text using UTF-8.
     */
    public static String decode(byte[] data, byte[] key) {
        byte[] xored = xorBytes(data, key);
        return new String(xored, StandardCharsets.UTF_8);
    }

    public final long getInstallTime() {
        return store.getLong(decode(new byte[]{}, new byte[]{}), 0L);
    }
}

/*
 * Reports whether any location provider is enabled and gives the connected Wi-Fi SSID, using the
 * context held by App. The WifiManager is fetched once in the static initializer, so App's context
 * must be ready before this class first loads. Service names and check messages are built at run
 * time by xorToString, which XORs a byte array with a repeating key and decodes it as UTF-8.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;

import com.talravel.entsearch.init.App;

import java.nio.charset.StandardCharsets;
import androidx.annotation.NonNull;

public final class WifiInfoProvider {
    @NonNull
    private static final String systemServiceKey = xorToString(new byte[]{}, new byte[]{});
    @NonNull
    public static final WifiInfoProvider instance = new WifiInfoProvider();
    @NonNull
    private static final WifiManager wifiManager;

    private WifiInfoProvider() {
    }

    /**
     * Returns true when the list of enabled providers is non-empty; any Throwable, such as a
     * failed cast or check, makes it return false.
     */
    public final boolean isLocationEnabled() {
        try {
            Context context = App.appHolder.getContext();
            Object systemService = context.getSystemService(xorToString(new byte[]{}, new byte[]{}));
            Preconditions.checkNotNull(systemService, xorToString(new byte[]{}, new byte[]{}));
            return !((LocationManager)systemService).getProviders(true).isEmpty();
        } catch (Throwable ignored){ }

        return false;
    }

    @NonNull
    public final String getSsid() {
        // Connection info is read on each call, so the SSID reflects the current connection; it
        // then passes through StringUtils.replace with an empty replacement.
        String ssid = wifiManager.getConnectionInfo().getSSID();
        Preconditions.checkNotNullExpressionValue(ssid, xorToString(new byte[]{}, new byte[]{}));
        return StringUtils.replace(ssid, xorToString(new byte[]{}, new byte[]{}), "", false, 4, null);
    }

    /**
     * Works in place: each byte is XORed with the key byte at its position modulo the key length,
     * and the input array itself is returned. Example: 3 data bytes with a 2-byte key use key
     * bytes 0, 1, 0.
     */
    private static byte[] xorBytes(byte[] encryptedBytes, byte[] passwordBytes) {
        int passwordIndex = 0;
        // The class-name length is added and then subtracted, so the bound equals
        // encryptedBytes.length.
        for(int i = 0; i < (encryptedBytes.length + WifiInfoProvider.class.getName().length()) - WifiInfoProvider.class.getName().length(); i++) {
            // Nếu hết password thì quay lại vị trí đầu
            if (passwordIndex >= passwordBytes.length) {
                passwordIndex = 0;
            }
            encryptedBytes[i] = (byte) (encryptedBytes[i] ^ passwordBytes[passwordIndex]);
            passwordIndex++;
        }
        return encryptedBytes;
    }

    public static String xorToString(byte[] byteString, byte[] keyString) {
        byte[] bytes = xorBytes(byteString,keyString);
        String encryptedText = new String(bytes, StandardCharsets.UTF_8);
        return encryptedText;
    }

    static {
        // Any exception here becomes an ExceptionInInitializerError and leaves the class unusable.
        Context context = App.appHolder.getContext().getApplicationContext();
        Object systemService = context.getSystemService(xorToString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(systemService, xorToString(new byte[]{}, new byte[]{}));
        wifiManager = (WifiManager) systemService;
    }

}

/*
 * Finds the name of the current process with up to three lookups, tried in order, each used only
 * when the earlier ones give null or empty text: a reflective static method call, reading a file
 * byte by byte, and a scan of running processes from a system service. The class, method, path and
 * service names are byte arrays turned into text by XOR with a repeating key. isMainProcess
 * compares the result with the package name.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class ProcessHelper {
    private static byte[] xorBytes(byte[] data, byte[] key) {
        byte[] result = data;
        int keyIndex = 0;
        int keyLength = key.length;
        int dataLength = result.length;
        int nameLength = ProcessHelper.class.getName().length();
        // The bound reduces to dataLength, and the XOR is written into the passed array itself, so
        // the caller's bytes change.
        for (int i = 0; i < dataLength + nameLength - nameLength; i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            result[i] ^= key[keyIndex];
            keyIndex++;
        }
        return result;
    }

    public static boolean isMainProcess(Context context) {
        // Android names an app's default process after its package, so a match means the default
        // process.
        return context.getPackageName().equals(getProcessName(context));
    }
    
    public static String decodeString(byte[] encoded, byte[] key) {
        return new String(xorBytes(encoded, key), StandardCharsets.UTF_8);
    }
    
    public static String getProcessName(Context context) {
        String processName = "";

        try {
            // Class and method are looked up by encoded names and invoked reflectively
            String holderClassName = decodeString(new byte[]{}, new byte[]{});
            String nameGetterName = decodeString(new byte[]{}, new byte[]{});
            // Passing false loads the class without running its static initialisers.
            Class<?> holderClass = Class.forName(holderClassName, false, Application.class.getClassLoader());
            Method nameGetter = holderClass.getDeclaredMethod(nameGetterName);
            nameGetter.setAccessible(true);
            // A null target means the method must be static and take no arguments; otherwise
            // invoke throws, and the catch below sets empty text.
            Object result = nameGetter.invoke(null);

            if (result instanceof String) {
                processName = (String) result;
            } else {
                // A null here forces the file fallback below, just as an empty name does.
                processName = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            processName = "";
        }

        if (processName == null || processName.isEmpty()) {
            FileInputStream inputStream = null;
            try {
                String filePath = decodeString(new byte[]{}, new byte[]{});

                inputStream = new FileInputStream(filePath);
                byte[] buffer = new byte[256];
                int len;
                int i = 0;
                // read() returns -1 at end of stream, so the loop also stops at the first zero
                // byte, keeping only the text before it.
                while ((len = inputStream.read()) > 0) {
                    buffer[i++] = (byte) len;
                }
                processName = new String(buffer, 0, i, StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
                processName = "";
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

       
        // Reached with empty text only when the file read failed or held no bytes before a zero.
        if (processName.isEmpty()) {
            int pid = android.os.Process.myPid();
            String serviceName = decodeString(new byte[]{}, new byte[]{});

            ActivityManager activityManager = (ActivityManager) context.getSystemService(serviceName);
            if (activityManager == null) {
            // A null service stops the lookup with an exception instead of returning empty text.
            throw new NullPointerException(decodeString(new byte[]{}, new byte[]{}));
            }
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                processName = info.processName;
                break;
                }
            }
            }
        }
        // If no entry matched this pid, the name stays empty; a null name is returned as empty
        // text.
        return processName != null ? processName : "";
    }
}

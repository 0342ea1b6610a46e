/*
 * Android screen helpers that measure real and usable screen size, convert between dp and pixels,
 * resize or detach views, and detect a notch. Notch detection combines the platform display cutout
 * with reflective and package-feature probes whose class, method and feature names are built at
 * run time by decodeString. getUsableHeightDp ties these together: it sets immersive flags first,
 * reads the real display height, subtracts the top inset when a notch is found, and converts the
 * result to dp.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;

public class ScreenUtils {


    /**
     * The checks short-circuit, so later reflective probes run only when earlier ones find
     * nothing. The reflected integer counts only when it equals 1.
     */
    public static boolean hasNotch(Activity activity) {
        return hasDisplayCutout(activity)
                || getReflectedInt(decodeString(new byte[]{}, new byte[]{}), activity) == 1
                || hasVendorSupport(activity)
                || hasPackageFeature(activity)
                || isVendorFlagSet(activity);
    }

    /**
     * Loads a class by its decoded name through the context's class loader, invokes a no-argument
     * method with the class as receiver, and casts the result to Boolean. Any throwable leaves the
     * answer false.
     */
    public static boolean hasVendorSupport(Context context) {
        boolean hasFlag = false;
        try {
            ClassLoader cl = context.getClassLoader();

            Class<?> flagClass = cl.loadClass(decodeString(new byte[]{}, new byte[]{}));

            hasFlag = (Boolean) flagClass.getMethod(decodeString(new byte[]{}, new byte[]{})).invoke(flagClass);

        } catch (Throwable th) {

        }

        return hasFlag;
    }

    /**
     * Asks the package manager whether the system declares the feature named by sanitizeName.
     * Unlike the reflective probes, this method catches nothing, so exceptions reach the caller.
     */
    public static boolean hasPackageFeature(Context context) {
        String  FEATURE = sanitizeName(decodeString(new byte[]{}, new byte[]{}));

        boolean hasfeature = context.getPackageManager().hasSystemFeature(FEATURE);
        return hasfeature;
    }

    public static final int FEATURE_CODE = 8;
    /**
     * Integer argument passed to the reflected method in isVendorFlagSet.
     */
    public static final int VENDOR_FLAG = 32;

    /**
     * Follows the same pattern as hasVendorSupport, but the method takes one int and is called
     * with VENDOR_FLAG (32). Its result is cast to boolean, and any throwable yields false.
     */
    public static boolean isVendorFlagSet(Context context) {
        boolean result = false;
        try {
            ClassLoader classLoader = context.getClassLoader();

            String className = decodeString(new byte[]{}, new byte[]{});
            Class<?> specifColass = classLoader.loadClass(className);
            String methodName = decodeString(new byte[]{}, new byte[]{});
            // Call the static method of the loaded class
            java.lang.reflect.Method specificMethod = specifColass.getMethod(methodName, int.class);

            Object value = specificMethod.invoke(specifColass, VENDOR_FLAG);
            result = (boolean)value;
        } catch (Throwable th) {
        }
        return result;
    }

    /**
     * Uses Class.forName, which resolves through this class's own loader rather than a context
     * loader. Only Exception is caught, so Errors raised while loading propagate.
     */
    public static boolean isClassPresent() {
        try {
            String className = decodeString(new byte[]{}, new byte[]{});
            Class.forName(className);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    // Invokes a static (String, int) method of a reflectively loaded class and returns its int result
    public static int getReflectedInt(final String key, Activity activity) {

        int result = 0;

        // When the class is absent, the lookup is skipped and 0 is returned.
        if (isClassPresent()) {

            try {
                ClassLoader classLoader = activity.getClassLoader();
                Class<?> loadedClass = classLoader.loadClass(decodeString(new byte[]{}, new byte[]{}));

                String methodName = decodeString(new byte[]{}, new byte[]{});
                java.lang.reflect.Method method = loadedClass.getMethod(methodName, (new Class[]{String.class, int.class}));
                // Calls the method with the key and 0 as arguments and unboxes the int result. A
                // listed reflective failure is printed and leaves the result at 0.
                result = (int) method.invoke(loadedClass, new String(key), new Integer(0));
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException |
                     IllegalArgumentException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Needs API 28 or later. The result is true only when the decor view already has root insets
     * that report a cutout, so a view that is not yet attached yields false.
     */
    public static boolean hasDisplayCutout(Activity activity) {
        boolean hasDisplayCutout = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout cutout = rootWindowInsets != null ? rootWindowInsets.getDisplayCutout() : null;
                if (cutout != null) {
                    hasDisplayCutout = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hasDisplayCutout;
    }

    /**
     * Reads the application resources' display metrics; getRealScreenHeight queries the display's
     * real metrics instead.
     */
    public static int getScreenHeight(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * A non-positive density is treated as 1. The width is divided by density and 0.5 is added
     * without truncating: 1080 px at density 2.75 gives 392.7 + 0.5 = 393.2.
     */
    public static float getScreenWidthDp(Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        if (scale <= 0) {
            scale = 1.0f;
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        return (float) (width / scale + 0.5f);
    }

    /**
     * Rounds half up by adding 0.5 before truncating: 10 dp at density 2.75 gives 27.5 + 0.5,
     * which is 28 px. Unlike the reverse conversion, there is no density guard.
     */
    public static int dpToPx(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) ((dip * scale) + 0.5f);
    }

    /**
     * A non-positive density falls back to 1. 100 px at density 3 gives 33.33 + 0.5, which
     * truncates to 33.
     */
    public static int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        if (scale <= 0) {
            scale = 1.0f;
        }
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Gets the window manager by a decoded service name and reads real display metrics. Unlike
     * getRealScreenSize, it does not check for a null context.
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(decodeString(new byte[]{}, new byte[]{}));
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Returns {width, height} in pixels from the real display metrics, or {0, 0} when the context
     * is null.
     */
    public static int[] getRealScreenSize(Context context) {
        int[] screenSize = new int[]{0, 0};
        if (context == null) {
            return screenSize;
        }

        WindowManager windowManager = (WindowManager) context.getSystemService(decodeString(new byte[]{}, new byte[]{}));
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getRealMetrics(metrics);
        screenSize[0] = metrics.widthPixels;
        screenSize[1] = metrics.heightPixels;
        return screenSize;
    }


    /**
     * Detaches the view only when its parent is a ViewGroup. A null view or a parent that is not a
     * group leaves everything unchanged.
     */
    public static void removeFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    /**
     * Writes the size into the view's existing layout params, cast to the parent's layout type. A
     * view with any other parent, or with no parent, is left unchanged.
     */
    public static void setViewSize(View view, int width, int height) {
        ViewGroup.MarginLayoutParams layoutParams;
        if (view.getParent() instanceof FrameLayout) {
            layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            ((FrameLayout.LayoutParams) layoutParams).width = width;
            ((FrameLayout.LayoutParams) layoutParams).height = height;
        } else if (view.getParent() instanceof RelativeLayout) {
            layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            ((RelativeLayout.LayoutParams) layoutParams).width = width;
            ((RelativeLayout.LayoutParams) layoutParams).height = height;
        } else if (view.getParent() instanceof LinearLayout) {
            layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            ((LinearLayout.LayoutParams) layoutParams).width = width;
            ((LinearLayout.LayoutParams) layoutParams).height = height;
        } else {
            return;
        }
        // Setting the params again and requesting layout makes the parent measure the view with
        // its new size.
        view.setLayoutParams(layoutParams);
        view.requestLayout();
    }


    /**
     * Lets content lay out under the status and navigation bars, hides navigation with immersive
     * mode, and marks the navigation bar translucent. A null activity does nothing, and exceptions
     * are printed.
     */
    public static void setFullscreenFlags(Activity activity) {
        if (activity == null) {
            return;
        }

        try {
            View decorView = activity.getWindow().getDecorView();

            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Resolves a dimension resource from a decoded name, type and package and returns its pixel
     * size. When no identifier is found, getIdentifier gives 0 and the result stays 0.
     */
    public static float getTopInsetHeight(Context context) {
        int insetHeight = 0;
        int resourceId = context.getApplicationContext().getResources().getIdentifier(
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}),
                decodeString(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            insetHeight = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        return insetHeight;
    }

    /**
     * Order matters: the flags are set before measuring, and the notch check reads the decor
     * view's insets. A 2400 px real height with a notch and an 80 px inset at density 2.75 gives
     * 2320 / 2.75 + 0.5 = 844.1, which becomes 844.
     */
    public static float getUsableHeightDp(Activity activity) {
        setFullscreenFlags(activity);
        int totalHeight = getRealScreenHeight(activity);
        boolean isNotch = hasNotch(activity);

        if (isNotch) {
            // The compound assignment narrows the float inset back to int.
            totalHeight -= getTopInsetHeight(activity);
        }

        return ScreenUtils.pxToDp(activity, totalHeight);
    }

    // Replaces the first matching marker; returns an empty string when none matches
    public static String sanitizeName(String name) {
        // Null or empty input yields an empty string. Otherwise the first decoded marker is
        // checked before the second, and a match replaces every occurrence of that marker.
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String firstReplacement = decodeString(new byte[]{}, new byte[]{});

        String secondReplacement = decodeString(new byte[]{}, new byte[]{});
        if (name.contains(decodeString(new byte[]{}, new byte[]{}))) {
            return name.replace(decodeString(new byte[]{}, new byte[]{}), firstReplacement);
        }
        else  if (name.contains(decodeString(new byte[]{}, new byte[]{}))) {
            return name.replace(decodeString(new byte[]{}, new byte[]{}), secondReplacement);
        }
        return "";
    }

    /**
     * XORs the encoded bytes with a repeating key and reads the result as UTF-8. The encoded array
     * is changed in place.
     */
    public static String decodeString(byte[] encodedValue, byte[] xorKey) {
        byte[] xorDecodedBytes = xorBytes(encodedValue, xorKey);
        return new String(xorDecodedBytes, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(byte[] input, byte[] key) {

        int inputLength = input.length;
        int keyLength = key.length;
        int classNameLength = ScreenUtils.class.getName().length();
        // The class-name length is added and subtracted, so the loop runs exactly input.length
        // times.
        for (int i = 0, j = 0; i < inputLength + classNameLength - ScreenUtils.class.getName().length(); i++, j++) {
            // The key index wraps to 0 at the key's end, so a 2-byte key covers a 5-byte input as
            // k0 k1 k0 k1 k0.
            if (j >= keyLength) {
                j = 0; // Reset key index
            }
            input[i] ^= key[j]; // XOR logic
        }
        return input;
    }
}

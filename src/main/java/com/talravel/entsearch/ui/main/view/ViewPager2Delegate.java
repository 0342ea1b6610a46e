/*
 * Keeps a ViewPager2 and a DslTabLayout in step in both directions. The constructor registers the
 * object as the pager's page-change callback and hands it to the tab layout through
 * setupViewPager. From then on, pager scroll, state and selection events are forwarded to the tab
 * layout, and tab selections come back through selectPage to move the pager. The tab layout may be
 * null; the callback is still registered, but forwarded events are then dropped. Companion.attach
 * only builds an instance, which stays reachable through the pager's callback list.
 */
package com.talravel.entsearch.ui.main.view;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.angcyo.tablayout.ViewPagerDelegate;

public class ViewPager2Delegate extends ViewPager2.OnPageChangeCallback implements ViewPagerDelegate {

    @NonNull
    private final ViewPager2 pager;

    @Nullable
    private final DslTabLayout tabLayout;

    public ViewPager2Delegate(@NonNull ViewPager2 pager, @Nullable DslTabLayout tabLayout) {
        super();
        // Throws if the pager is null, before any field is set or any callback is registered.
        Intrinsics.checkNotNull(pager, decodeString(new byte[]{}, new byte[]{}));
        this.pager = pager;
        this.tabLayout = tabLayout;
        // Registering in the constructor means page events arrive as soon as the object exists.
        pager.registerOnPageChangeCallback(this);
        if (tabLayout != null) {
            // Lets the tab layout call back into getCurrentItem and selectPage on this object.
            tabLayout.setupViewPager(this);
        }
    }
    /**
     * XORs each byte of data in place with the key, restarting the key index at zero when it
     * passes the key's end, and returns the same array. The class-name length is added and then
     * subtracted, so the loop runs exactly data.length times. For example, data {1,2,3} with key
     * {1} becomes {0,3,2}.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        for (int i = 0, j = 0; i < dataLength + ViewPager2Delegate.class.getName().length() - ViewPager2Delegate.class.getName().length(); i++, j++) {
            if (j >= keyLength) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
        }
        return data;
    }
    /**
     * Overwrites encryptedData through xorBytes, then reads the result as UTF-8.
     */
    public static String decodeString(byte[] encryptedData, byte[] key) {
        byte[] decryptedData = xorBytes(encryptedData, key);
        return new String(decryptedData, StandardCharsets.UTF_8);
    }
    @NonNull
    public final ViewPager2 getPager() {
        return this.pager;
    }

    @Override
    public int getCurrentItem() {
        return this.pager.getCurrentItem();
    }

    @Nullable
    public final DslTabLayout getTabLayout() {
        return this.tabLayout;
    }

    @Override
    public void selectPage(int fromIndex, int toIndex, boolean dispatchToTapListener, boolean dispatchToPageListener) {
        // Smooth scrolling is used only when the jump is at most one page, so 2 to 3 animates and
        // 0 to 4 jumps directly. Both dispatch flags are ignored.
        this.pager.setCurrentItem(toIndex, Math.abs(toIndex - fromIndex) <= 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Each forwarding callback copies the field to a local and does nothing when no tab layout
        // was given.
        DslTabLayout layout = this.tabLayout;
        if (layout != null) {
            layout.onPageScrollStateChanged(state);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        DslTabLayout layout = this.tabLayout;
        if (layout != null) {
            layout.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

    }

    @Override
    public void onPageSelected(int position) {
        DslTabLayout layout = this.tabLayout;
        if (layout != null) {
            layout.onPageSelected(position);
        }

    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Null-checks the pager, then builds a delegate whose constructor does all the wiring. The
         * new instance is not returned.
         */
        public final void attach(@NonNull ViewPager2 pager, @Nullable DslTabLayout tabLayout) {
            Intrinsics.checkNotNull(pager, decodeString(new byte[]{}, new byte[]{}));
            new ViewPager2Delegate(pager, tabLayout);
        }
        /**
         * The same in-place, key-cycling XOR as the outer class's xorBytes.
         */
        private static byte[] xorBytes(byte[] data, byte[] key) {
            int dataLength = data.length;
            int keyLength = key.length;
            for (int i = 0, j = 0; i < dataLength + ViewPager2Delegate.Companion.class.getName().length() - ViewPager2Delegate.Companion.class.getName().length(); i++, j++) {
                if (j >= keyLength) {
                    j = 0;
                }
                data[i] = (byte) (data[i] ^ key[j]);
            }
            return data;
        }
        public static String decodeString(byte[] encryptedData, byte[] key) {
            byte[] decryptedData = xorBytes(encryptedData, key);
            return new String(decryptedData, StandardCharsets.UTF_8);
        }
        /**
         * Takes an unused marker and is called only to create the shared instance below.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

    }

    /**
     * The shared instance through which attach is called.
     */
    @NonNull
    public static final ViewPager2Delegate.Companion companion = new ViewPager2Delegate.Companion(null);
}

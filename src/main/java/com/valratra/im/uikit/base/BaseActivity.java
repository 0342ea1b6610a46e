/*
 * Shows a screen with a toolbar, a version label and three tappable entries, each of which
 * launches another screen. onCreate sets the layout, makes the status bar transparent, binds views
 * into the public fields, fills in the version label, and then wires click listeners to the static
 * handlers, which receive the activity as an argument. Message and intent strings come from
 * decodeString, which XORs a data array with a repeating key through xorBytes. Choosing the
 * toolbar home item finishes the activity.
 */
package com.valratra.im.uikit.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.mbridge.msdk.activity.MBCommonActivity;
import com.mbridge.msdk.reward.player.MBRewardVideoActivity;
import com.talravel.entsearch.R;

import io.rong.push.notification.RongBridgeActivity;

import java.nio.charset.StandardCharsets;

import unnamed.Preconditions;
import androidx.annotation.Nullable;
import unnamed.StatusBarHelper;
import androidx.annotation.NonNull;

public final class BaseActivity extends RongBridgeActivity {
    /**
     * These fields stay null until onCreate binds them, and the listeners set there are the only
     * readers.
     */
    public ViewGroup commonEntry;
    public ViewGroup rewardVideoEntry;
    public TextView versionText;
    public ViewGroup rootLayout;
    public ViewGroup chooserEntry;

    /**
     * The view argument is ignored, and the click opens MBCommonActivity on top of this screen.
     */
    public static final void onCommonEntryClick(BaseActivity baseActivity, View view) {
        Preconditions.checkNotNull(baseActivity, decodeString(new byte[]{}, new byte[]{}));
        baseActivity.startActivity(new Intent(baseActivity, MBCommonActivity.class));
    }

    public static final void onRewardVideoEntryClick(BaseActivity baseActivity, View view) {
        Preconditions.checkNotNull(baseActivity, decodeString(new byte[]{}, new byte[]{}));
        baseActivity.startActivity(new Intent(baseActivity, MBRewardVideoActivity.class));
    }

    /**
     * xorBytes overwrites the first array, so each call needs a fresh array; the XORed bytes are
     * then read as UTF-8.
     */
    public static String decodeString(byte[] bArr, byte[] bArr2) {
        byte[] decoded = xorBytes(bArr, bArr2);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * The action and the URI prefix come from decodeString, and the app's own package name is
     * appended to the URI; the chooser has an empty title and lets the user pick the handling app.
     */
    public static final void onChooserEntryClick(BaseActivity baseActivity, View view) {
        Preconditions.checkNotNull(baseActivity, decodeString(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(decodeString(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(decodeString(new byte[]{}, new byte[]{}) + baseActivity.getPackageName()));
        baseActivity.startActivity(Intent.createChooser(intent, ""));
    }

    /**
     * XORs the data in place with the key, repeating the key as needed.
     */
    public static byte[] xorBytes(byte[] bArr, byte[] bArr2) {
        int length = bArr.length;
        int keyLength = bArr2.length;
        int i = 0;
        int keyIndex = 0;
        // The class-name length is added and then subtracted, so the loop runs exactly bArr.length
        // times.
        while (i < BaseActivity.class.getName().length() + length - BaseActivity.class.getName().length()) {
            // The key repeats: with 5 data bytes and a 2-byte key, the key indices are 0, 1, 0, 1,
            // 0.
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            // If the key is empty but the data is not, this index throws
            // ArrayIndexOutOfBoundsException.
            bArr[i] ^= bArr2[keyIndex];
            i++;
            keyIndex++;
        }
        return bArr;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base);
        StatusBarHelper.Helper statusBar = StatusBarHelper.INSTANCE;
        statusBar.with(this).transparent().init();
        // The bar is transparent, so the root gets top padding equal to its height to keep content
        // below it.
        if (statusBar.needsTopPadding()) {
            ((ViewGroup) findViewById(R.id.root_layout)).setPadding(0, statusBar.getStatusBarHeight(), 0, 0);
        }
        final View view = findViewById(R.id.root_layout);
        Preconditions.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
        rootLayout = (ViewGroup) view;
        View versionView = findViewById(R.id.version_text);
        Preconditions.checkNotNullExpressionValue(versionView, decodeString(new byte[]{}, new byte[]{}));
        this.versionText = (TextView) versionView;
        View chooserView = findViewById(R.id.chooser_entry);
        Preconditions.checkNotNullExpressionValue(chooserView, decodeString(new byte[]{}, new byte[]{}));
        this.chooserEntry = (ViewGroup) chooserView;
        View rewardVideoView = findViewById(R.id.reward_video_entry);
        Preconditions.checkNotNullExpressionValue(rewardVideoView, decodeString(new byte[]{}, new byte[]{}));
        this.rewardVideoEntry = (ViewGroup) rewardVideoView;
        View commonView = findViewById(R.id.common_entry);
        Preconditions.checkNotNullExpressionValue(commonView, decodeString(new byte[]{}, new byte[]{}));
        this.commonEntry = (ViewGroup) commonView;
        setSupportActionBar(findViewById(R.id.toolbar));
        // Any failure here, in the package lookup or the formatting, is swallowed, and the label
        // keeps its layout text.
        try {
            // If versionName is null, String.format writes "null" into the label.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA).versionName;
            TextView textView = this.versionText;
            // throwUninitializedPropertyAccessException is expected to throw; the null assignment
            // after it runs only if that call returns.
            if (textView == null) {
                Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                textView = null;
            }
            String format = getResources().getString(R.string.version_format);
            Preconditions.checkNotNullExpressionValue(format, decodeString(new byte[]{}, new byte[]{}));
            String text = String.format(format, versionName);
            Preconditions.checkNotNullExpressionValue(text, decodeString(new byte[]{}, new byte[]{}));
            textView.setText(text);
        } catch (Exception unused) {
        }
        View chooser = this.chooserEntry;
        if (chooser == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            chooser = null;
        }
        // Listeners are attached after every field is bound, so each null check below only fails
        // if binding failed.
        chooser.setOnClickListener(view2 -> onChooserEntryClick(this, view2));
        View rewardVideo = this.rewardVideoEntry;
        if (rewardVideo == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            rewardVideo = null;
        }
        rewardVideo.setOnClickListener(view2 -> onRewardVideoEntryClick(this, view2));
        View common = this.commonEntry;
        if (common == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            common = null;
        }
        common.setOnClickListener(view2 -> onCommonEntryClick(this, view2));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        Preconditions.checkNotNull(menuItem, decodeString(new byte[]{}, new byte[]{}));
        // Only the home item finishes the activity, yet every item still goes to the superclass,
        // whose result is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

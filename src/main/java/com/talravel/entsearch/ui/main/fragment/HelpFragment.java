/*
 * Builds a help screen of eight icons, where setupViews ties each icon to a fixed action label and
 * a tap routes through onHelpItemClicked to openHelpTarget. openHelpTarget picks a screen or
 * dialog by that label. Two labels are gated on a runtime permission checked with PermissionUtils:
 * when it is missing, an AlertDialog asks first, and its positive button starts the request whose
 * callback opens the target. The contentLayout field, set in setupViews, is shown while the
 * download-permission request runs and hidden on either outcome. Every label, key and text comes
 * from decodeString, which XORs a byte array with a repeating key and reads it as UTF-8.
 */
package com.talravel.entsearch.ui.main.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.jpush.android.service.DownloadActivity;
import cn.veltelio.common.base.MWActivity;
import cn.veltelio.common.base.MWActivity$Companion;

import com.blankj.utilcode.util.PermissionUtils;
import com.huawei.openalliance.ad.ppskit.activity.InstallActivity;
import com.huawei.openalliance.ad.ppskit.activity.PPSBaseActivity;
import com.mbridge.msdk.interstitial.view.MBInterstitialActivity;
import com.talravel.entsearch.R;
import com.talravel.entsearch.ui.main.dialog.FlashLightDialog;
import com.valratra.im.uikit.internal.preview.FilePreviewActivity;
import com.umeng.message.UmengNotifyClickActivity;

import java.nio.charset.StandardCharsets;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Preconditions;

/**
 * Fragment built on the fragment_help layout; setupViews is the only writer of contentLayout, so
 * every flow that reads that field depends on setupViews having run.
 */
public final class HelpFragment extends BaseFragment {
    /**
     * Single shared Companion, created through the marker-taking constructor, which only delegates
     * to the private one.
     */
    @NonNull
    public static final Companion companion = new Companion(null);
    /**
     * Container found under layout_content; null until setupViews assigns it, then switched
     * between VISIBLE and GONE by showDownloadPrompt and its permission callbacks.
     */
    private LinearLayout contentLayout;

    public HelpFragment() {
        super(R.layout.fragment_help);
    }

    @Override
    public void setupViews(@NonNull View view) {
        // Checks the root view argument against null before anything is looked up in it.
        Preconditions.checkParameterIsNotNull(view, decodeString(new byte[]{}, new byte[]{}));
        View layout = view.findViewById(R.id.layout_content);
        // The cast below requires layout_content to be a LinearLayout in fragment_help; any other
        // view type makes it throw ClassCastException.
        Preconditions.checkExpressionValueIsNotNull(layout, decodeString(new byte[]{}, new byte[]{}));
        contentLayout = (LinearLayout) layout;
        // Each of the eight icons gets its own label; a label with no matching case in
        // openHelpTarget ends in the fallback toast rather than an error.
        setIconClickListener(view, R.id.iv_help_item_1, decodeString(new byte[]{}, new byte[]{}));
        setIconClickListener(view, R.id.iv_help_item_2, decodeString(new byte[]{}, new byte[]{}));
        setIconClickListener(view, R.id.iv_help_item_3, decodeString(new byte[]{}, new byte[]{}));
        setIconClickListener(view, R.id.iv_help_item_4, decodeString(new byte[]{}, new byte[]{}));
        setIconClickListener(view, R.id.iv_help_item_5, decodeString(new byte[]{}, new byte[]{}));
        setIconClickListener(view, R.id.iv_help_item_6, decodeString(new byte[]{}, new byte[]{}));
        setIconClickListener(view, R.id.iv_help_item_7, decodeString(new byte[]{}, new byte[]{}));
        setIconClickListener(view, R.id.iv_help_item_8, decodeString(new byte[]{}, new byte[]{}));
    }

    /**
     * Static read of the private field used by the permission callbacks; it returns null if
     * setupViews has not run.
     */
    public static final LinearLayout getContentLayout(HelpFragment fragment) {
        return fragment.contentLayout;
    }

    /**
     * The listener captures action, so every click on this icon reports the same label; iconId
     * must exist in view, because the lookup result is used without a null check.
     */
    private final void setIconClickListener(View view, int iconId, final String action) {
        view.findViewById(iconId).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                HelpFragment.onHelpItemClicked(HelpFragment.this, action, clicked);
            }
        });
    }

    /**
     * Static bridge from the click listener; only the fragment and its label are used, and the
     * clicked view is ignored.
     */
    private static final void onHelpItemClicked(HelpFragment fragment, String action, View it) {
        Preconditions.checkParameterIsNotNull(fragment, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterIsNotNull(action, decodeString(new byte[]{}, new byte[]{}));
        fragment.openHelpTarget(action);
    }

    // Dispatches on the action label; the hash codes pre-select the matching label.
    private final void openHelpTarget(String action) {
        // For a label whose hashCode is 755286, the switch jumps to the second case, and equals
        // then confirms the exact text, since different strings can share a hash; on a mismatch
        // the case breaks and control reaches the toast.
        switch (action.hashCode()) {
            case 20788404:
                if (action.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    // Every matched branch returns, so only unmatched labels reach the toast at
                    // the end.
                    startActivity(new Intent(requireContext(), DownloadActivity.class));
                    return;
                }
                break;
            case 755286:
                if (action.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    startActivity(new Intent(requireContext(), PPSBaseActivity.class));
                    return;
                }
                break;
            case 19966937:
                if (action.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    startActivity(new Intent(requireContext(), UmengNotifyClickActivity.class));
                    return;
                }
                break;
            case 21319155:
                if (action.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    // When the permission is already granted, InstallActivity opens at once;
                    // otherwise showInstallDialog asks first, and the activity opens later from
                    // the permission callback.
                    if (PermissionUtils.isGranted(decodeString(new byte[]{}, new byte[]{}))) {
                        startActivity(new Intent(requireContext(), InstallActivity.class));
                        return;
                    } else {
                        showInstallDialog();
                        return;
                    }
                }
                break;
            case 25143368:
                if (action.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    // Shown through the child fragment manager, so the dialog is tied to this
                    // fragment, under a tag from decodeString.
                    new FlashLightDialog().show(getChildFragmentManager(), decodeString(new byte[]{}, new byte[]{}));
                    return;
                }
                break;
            case 25652947:
                if (action.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    // The test is inverted compared with the install case: a missing permission
                    // diverts to showDownloadDialog and returns, so MWActivity launches here only
                    // when the permission is already granted.
                    if (!PermissionUtils.isGranted(decodeString(new byte[]{}, new byte[]{}))) {
                        showDownloadDialog();
                        return;
                    }
                    // launch is given the fragment's context, checked against null first, instead
                    // of an Intent built here.
                    MWActivity$Companion companion2 = MWActivity.Companion;
                    Context requireContext = requireContext();
                    Preconditions.checkExpressionValueIsNotNull(requireContext, decodeString(new byte[]{}, new byte[]{}));
                    companion2.launch(requireContext);
                    return;
                }
                break;
            case 27389451:
                if (action.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    startActivity(new Intent(requireContext(), FilePreviewActivity.class));
                    return;
                }
                break;
            case 36987109:
                if (action.equals(decodeString(new byte[]{}, new byte[]{}))) {
                    startActivity(new Intent(requireContext(), MBInterstitialActivity.class));
                    return;
                }
                break;
        }
        // Reached for any label with no case, or whose hash matched but whose text differed.
        Toast.makeText(requireContext(), decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
    }

    /**
     * Two-button dialog: the negative button only dismisses, while the positive one dismisses and
     * calls requestInstallPermission, so cancelling makes no request.
     */
    private final void showInstallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(decodeString(new byte[]{}, new byte[]{}));
        builder.setMessage(decodeString(new byte[]{}, new byte[]{}));
        builder.setNegativeButton(decodeString(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                HelpFragment.dismissDialog(dialogInterface, which);
            }
        });
        builder.setPositiveButton(decodeString(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                HelpFragment.onInstallDialogConfirmed(HelpFragment.this, dialogInterface, which);
            }
        });
        builder.create().show();
    }

    private static final void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Dismissal comes before the request, so the dialog is closed whichever way the request ends.
     */
    private static final void onInstallDialogConfirmed(HelpFragment fragment, DialogInterface dialog, int which) {
        Preconditions.checkParameterIsNotNull(fragment, decodeString(new byte[]{}, new byte[]{}));
        dialog.dismiss();
        fragment.requestInstallPermission();
    }

    private final void requestInstallPermission() {
        // The chain registers the callback before request() starts the prompt; onGranted opens
        // InstallActivity, and onDenied does nothing, leaving the user on this screen without a
        // message.
        PermissionUtils.permission(decodeString(new byte[]{}, new byte[]{})).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                HelpFragment.this.startActivity(new Intent(HelpFragment.this.requireContext(), InstallActivity.class));
            }

            @Override
            public void onDenied() {
            }
        }).request();
    }

    /**
     * Mirrors showInstallDialog, but confirming leads to showDownloadPrompt instead of a direct
     * permission request.
     */
    private final void showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(decodeString(new byte[]{}, new byte[]{}));
        builder.setMessage(decodeString(new byte[]{}, new byte[]{}));
        builder.setNegativeButton(decodeString(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                HelpFragment.dismissDialogOnCancel(dialogInterface, which);
            }
        });
        builder.setPositiveButton(decodeString(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                HelpFragment.onDownloadDialogConfirmed(HelpFragment.this, dialogInterface, which);
            }
        });
        builder.create().show();
    }

    private static final void dismissDialogOnCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Dismisses first, then hands off to showDownloadPrompt, which shows the layout and runs the
     * request.
     */
    private static final void onDownloadDialogConfirmed(HelpFragment fragment, DialogInterface dialog, int which) {
        Preconditions.checkParameterIsNotNull(fragment, decodeString(new byte[]{}, new byte[]{}));
        dialog.dismiss();
        fragment.showDownloadPrompt();
    }

    // Shows the content layout while the permission request is pending.
    private final void showDownloadPrompt() {
        // Reports an uninitialized property through Preconditions when setupViews never set the
        // field, so this flow requires the view to be set up.
        LinearLayout contentLayout = this.contentLayout;
        if (contentLayout == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            contentLayout = null;
        }
        // The layout is made visible before request() and set to GONE in both callbacks, so it
        // stays visible only while the request is outstanding.
        contentLayout.setVisibility(View.VISIBLE);
        PermissionUtils.permission(decodeString(new byte[]{}, new byte[]{})).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // Reads the field again at callback time through the static accessor instead of
                // reusing the local from the enclosing method.
                LinearLayout layout = HelpFragment.getContentLayout(HelpFragment.this);
                if (layout == null) {
                    Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                    layout = null;
                }
                // Hides the layout before launching MWActivity, as onDenied also does, so the
                // layout never stays visible after the request ends.
                layout.setVisibility(View.GONE);
                MWActivity$Companion companion2 = MWActivity.Companion;
                Context requireContext = HelpFragment.this.requireContext();
                Preconditions.checkExpressionValueIsNotNull(requireContext, decodeString(new byte[]{}, new byte[]{}));
                companion2.launch(requireContext);
            }

            @Override
            public void onDenied() {
                LinearLayout layout = HelpFragment.getContentLayout(HelpFragment.this);
                if (layout == null) {
                    Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                    layout = null;
                }
                layout.setVisibility(View.GONE);
            }
        }).request();
    }

    /**
     * Holds newInstance plus its own copies of decodeString and xorDecode, which behave the same
     * as the outer ones.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // XORs the data in place with the repeating key.
        private static byte[] xorDecode(byte[] key, byte[] iv) {
            int length = key.length;
            int ivLength = iv.length;
            int index = 0;
            int ivIndex = 0;
            // The class-name lengths cancel, so the loop runs key.length times; with a 5-byte key
            // array and a 2-byte iv, iv bytes 0, 1, 0, 1, 0 are applied in turn.
            while (index < Companion.class.getName().length() + length - Companion.class.getName().length()) {
                if (ivIndex >= ivLength) {
                    ivIndex = 0;
                }
                // Overwrites the caller's array in place, so passing the same array again would
                // XOR it back to its earlier bytes.
                key[index] = (byte) (key[index] ^ iv[ivIndex]);
                index++;
                ivIndex++;
            }
            return key;
        }

        public static String decodeString(byte[] key, byte[] iv) {
            byte[] xorDecode = xorDecode(key, iv);
            // Decodes in place, then reads the resulting bytes as UTF-8 text.
            return new String(xorDecode, StandardCharsets.UTF_8);
        }

        @NonNull
        public final HelpFragment newInstance(int index) {
            HelpFragment fragment = new HelpFragment();
            Bundle args = new Bundle();
            // Stores index in the arguments Bundle under a decoded key; setArguments keeps it with
            // the fragment when it is recreated.
            args.putInt(decodeString(new byte[]{}, new byte[]{}), index);
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Same behavior as the Companion copy; every label, tag, dialog text and permission name in
     * this class passes through it.
     */
    public static String decodeString(byte[] key, byte[] iv) {
        byte[] xorDecode = xorDecode(key, iv);
        return new String(xorDecode, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorDecode(byte[] key, byte[] iv) {
        int length = key.length;
        int ivLength = iv.length;
        int index = 0;
        int ivIndex = 0;
        // The same cancellation as in the Companion copy makes the bound key.length, and ivIndex
        // wraps to zero whenever it reaches iv.length.
        while (index < HelpFragment.class.getName().length() + length - HelpFragment.class.getName().length()) {
            if (ivIndex >= ivLength) {
                ivIndex = 0;
            }
            key[index] = (byte) (key[index] ^ iv[ivIndex]);
            index++;
            ivIndex++;
        }
        return key;
    }
}

package com.talravel.entsearch.ui.main.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.jpush.android.service.DownloadActivity;
import cn.veltelio.common.base.MWActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.huawei.openalliance.ad.ppskit.activity.InstallActivity;
import com.mbridge.msdk.interstitial.view.MBInterstitialActivity;
import com.talravel.entsearch.R;
import com.talravel.entsearch.ui.main.dialog.FlashLightDialog;
import com.valratra.im.uikit.internal.preview.FilePreviewActivity;
import com.sigmob.sdk.videoAd.BaseAdActivity;
import com.umeng.message.UmengNotifyClickActivity;

import java.nio.charset.StandardCharsets;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

/**
 * 生活助手
 */
public final class LifeAssistantFragment extends BaseFragment {

    @NotNull
    public static final Companion companion = new Companion(null);

    public LifeAssistantFragment() {
        super(R.layout.l11lLlL1lL11lL1);
    }

    public static final class Companion {
        private Companion() {}

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final LifeAssistantFragment newInstance() {
            return new LifeAssistantFragment();
        }
    }

    @Override
    public void setupViews(@NotNull View view) {
        bindMenuClickListeners(view);
    }

    /**
     * 图标菜单点击 — 根据index映射到对应功能
     */
    private void bindMenuClickListeners(View view) {
        LinearLayout[] menuItems = new LinearLayout[] {
                view.findViewById(R.id.mmMmnmmMmmMmmmMmM),   // 0
                view.findViewById(R.id.mnmnnmmmnmMmMn),      // 1
                view.findViewById(R.id.i1i1i11i1iIiIi1),     // 2
                view.findViewById(R.id.l1l1lLlLlL1lLlLlL),   // 3
                view.findViewById(R.id.l1l11lLlLllLlll),     // 4
                view.findViewById(R.id.i1iI1iiiI1iIiI1),     // 5
                view.findViewById(R.id.mmMmmmMnnnmMmMmn),    // 6
                view.findViewById(R.id.iiIiIiIi1iiI1iIiI1)   // 7
        };

        int index = 0;
        for (Object obj : CollectionsKt.listOf(menuItems)) {
            // 获取当前迭代元素的索引
            int i;
            i = index++;

            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            LinearLayout item = (LinearLayout) obj;
            if (item != null) {
                item.setOnClickListener(v -> onItemClick(i, v));
            }
        }
    }

    /**
     * 菜单项点击事件处理
     */
    private final void onItemClick(int index, View view) {
        switch (index) {
            case 0:
                startActivity(new Intent(requireActivity(), UmengNotifyClickActivity.class));
                break;
            case 1:
                if (!PermissionUtils.isGranted(decodeString(new byte[]{}, new byte[]{}))) {
                    showPermissionDialog();
                } else {
                    MWActivity.Companion.launch(requireActivity());
                }
                break;
            case 2:
                startActivity(new Intent(requireContext(), BaseAdActivity.class));
                break;
            case 3:
                startActivity(new Intent(requireContext(), MBInterstitialActivity.class));
                break;
            case 4:
                startActivity(new Intent(requireActivity(), DownloadActivity.class));
                break;
            case 5: // 手电筒
                showFlashLightDialog();
                break;
            case 6:
                startActivity(new Intent(requireActivity(), FilePreviewActivity.class));
                break;
            case 7:
                if (PermissionUtils.isGranted(decodeString(new byte[]{}, new byte[]{}))) {
                    startActivity(new Intent(requireContext(), InstallActivity.class));
                } else {
                    showInstallDialog();
                }
                break;
        }
    }

    /**
     * 显示权限请求对话框
     */
    private final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(decodeString(new byte[]{}, new byte[]{}));
        builder.setMessage(decodeString(new byte[]{}, new byte[]{}));
        builder.setNegativeButton(
                decodeString(new byte[]{}, new byte[]{}),
                (dialog, which) -> dialog.dismiss()
        );
        builder.setPositiveButton(
                decodeString(new byte[]{}, new byte[]{}),
                (dialog, which) -> {
                    dialog.dismiss();
                    requestVelteLioPermission();
                }
        );
        builder.create().show();
    }

    /**
     * 显示闪光灯对话框
     */
    private final void showFlashLightDialog() {
        FlashLightDialog dialog = new FlashLightDialog();
        dialog.show(getChildFragmentManager(), decodeString(new byte[]{}, new byte[]{}));
    }

    /**
     * 权限未授予时显示提示对话框，确认后请求权限
     */
    private final void showInstallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(decodeString(new byte[]{}, new byte[]{}));
        builder.setMessage(decodeString(new byte[]{}, new byte[]{}));
        builder.setNegativeButton(
                decodeString(new byte[]{}, new byte[]{}),
                (dialog, which) -> dialog.dismiss()
        );
        builder.setPositiveButton(
                decodeString(new byte[]{}, new byte[]{}),
                (dialog, which) -> {
                    dialog.dismiss();
                    startInstallActivity();
                }
        );
        builder.create().show();
    }

    /**
     * 请求权限，授权后打开 InstallActivity
     */
    private final void startInstallActivity() {
        PermissionUtils
                .permission(decodeString(new byte[]{}, new byte[]{}))
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onDenied() {
                    }

                    @Override
                    public void onGranted() {
                        startActivity(new Intent(requireContext(), InstallActivity.class));
                    }
                }).request();
    }

    /**
     * 请求权限，授权后打开 MWActivity，拒绝时提示
     */
    private final void requestVelteLioPermission() {
        PermissionUtils
                .permission(decodeString(new byte[]{}, new byte[]{}))
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onDenied() {
                        showToast(decodeString(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onGranted() {
                        MWActivity.Companion.launch(requireActivity());
                    }
                })
                .request();
    }

    private final void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorWithKey(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * 用循环密钥对数据逐字节异或（原地修改）
     */
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        while (i < dataLength) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }
}

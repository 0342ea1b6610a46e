/*
 * Shows a full-screen dialog that lights the camera flash while it is open. onViewCreated gets the
 * CameraManager, stores the first camera id whose flash is available, and turns the torch on.
 * onDestroyView turns it off again, and tapping the root view dismisses the dialog, which leads to
 * that teardown. All of these share the manager and the chosen camera id, so the torch can only
 * change after onViewCreated has assigned the manager; if no camera has a flash, the id stays null
 * and torch calls do nothing.
 */
package com.talravel.entsearch.ui.main.dialog;

import android.app.Dialog;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.talravel.entsearch.R;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FlashLightDialog extends DialogFragment {

    /**
     * This is assigned in onViewCreated, and setTorch throws through the uninitialized-property
     * check if it runs with a camera id but no manager.
     */
    private CameraManager cameraManager;

    @Nullable
    private String cameraId = null;

    private boolean torchEnabled = false;

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorWithKey(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    private void setTorch(boolean enabled) {
        try {
            String id = cameraId;
            // With no chosen camera, the method returns without touching the hardware.
            if (id != null) {
                CameraManager manager = cameraManager;
                if (manager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeString(
                    new byte[]{},
                    new byte[]{}
                    ));
                    manager = null;
                }
                manager.setTorchMode(id, enabled);
                // The flag changes only after setTorchMode returns, so on CameraAccessException it
                // keeps its previous value.
                torchEnabled = enabled;
            }
        } catch (CameraAccessException e) {
            // 异常忽略：相机不可用
        }
    }

    // 数据与密钥循环异或（原地修改）
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // The class name length cancels out, so the loop covers each byte of data once while the
        // key repeats.
        while (i < FlashLightDialog.class.getName().length() + length - FlashLightDialog.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        return data;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, decodeString(
        new byte[]{},
        new byte[]{}
        ));

        // The window is null when no dialog exists yet, and every later step checks for that
        // before styling.
        Window window = null;
        Dialog dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        }
        if (window != null) {
            // The window gets the flash background colour and loses its decor padding, so the
            // colour can reach the screen edges.
            window.setBackgroundDrawableResource(R.color.flash_light_background);
        }
        if (window != null) {
            View decor = window.getDecorView();
            if (decor != null) {
                decor.setPadding(0, 0, 0, 0);
            }
        }
        WindowManager.LayoutParams lp = null;
        if (window != null) {
            lp = window.getAttributes();
        }
        if (lp != null) {
            // The attributes are centred and set to MATCH_PARENT in both directions so the dialog
            // fills the screen.
            lp.gravity = Gravity.CENTER;
        }
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (lp != null) {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_flash_light, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Turning the torch off here means leaving the dialog by any route does not leave the
        // flash lit.
        setTorch(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, decodeString(
        new byte[]{},
        new byte[]{}
        ));
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.flash_light_root).setOnClickListener(v -> {
            dismiss();
        });
        Object systemService = requireContext().getSystemService(decodeString(
        new byte[]{},
        new byte[]{}
        ));
        // This throws NullPointerException if the service lookup returned null, before the cast.
        Intrinsics.checkNotNull(systemService, decodeString(
        new byte[]{},
        new byte[]{}
        ));
        cameraManager = (CameraManager) systemService;

        CameraManager manager = cameraManager;

        try {
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decodeString(
                new byte[]{},
                new byte[]{}
                ));
                manager = null;
            }
            String[] ids = manager.getCameraIdList();
            Intrinsics.checkNotNullExpressionValue(ids, decodeString(
            new byte[]{},
            new byte[]{}
            ));
            // 选取第一个带闪光灯的相机，没有则为 null
            String found = null;
            // The first match wins: for ids "0" and "1" where only "1" has a flash, cameraId
            // becomes "1".
            for (String id : ids) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Boolean flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Intrinsics.areEqual(flash, true)) {
                    found = id;
                    break;
                }
            }
            cameraId = found;
        } catch (CameraAccessException e) {
            // 异常忽略：相机不可用
        }

        // This runs even after a caught CameraAccessException; setTorch does nothing then if no
        // camera id was stored.
        setTorch(true);
    }
}

/*
 * Shows a count of stored wishes and lets the user open a picture selector or an ad screen.
 * onCreateView inflates the layout, and onViewCreated binds the three views, shows the count and
 * attaches the click listeners, in that order. The count is reloaded from WishRepository on every
 * resume and after the picture selector returns RESULT_OK. The fields are filled only by
 * bindViews, so any method that reads them needs it to have run first.
 */
package com.talravel.entsearch.ui.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talravel.entsearch.R;
import com.valratra.im.uikit.internal.picture.PictureSelectorActivity;
import com.sigmob.sdk.base.common.AdActivity;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.WishRepository;

public final class WishPoolFragment extends Fragment {
    /**
     * Used both when starting PictureSelectorActivity and when matching the result in
     * onActivityResult, so the two uses must stay equal.
     */
    public static final int REQUEST_PICTURE_SELECT = 1002;

    @NonNull
    public static final Companion Companion = new Companion(null);
    /**
     * Set in bindViews; setupClickListeners reads this field and adImage, and setCount reads
     * countText.
     */
    private ImageView adImage;
    private Button pickButton;

    private TextView countText;

    /**
     * getContext returns null while the fragment is detached, and then no load happens and the
     * shown count is left as it was.
     */
    private final void refreshCount() {
        Context context = getContext();
        if (context != null) {
            // The number shown is the size of the list that loadAll returns, so three stored
            // wishes display as "3".
            setCount(WishRepository.INSTANCE.loadAll(context).size());
        }
    }

    /**
     * Each found view is passed to checkExpressionNotNull before it is cast, so a layout without
     * one of these ids is caught here and not at first use.
     */
    private final void bindViews(View view) {
        View countView = view.findViewById(R.id.l11lLllllllL);
        unnamed.Preconditions.checkExpressionNotNull(countView, decryptString(
                new byte[]{},
                new byte[]{}));
        this.countText = (TextView) countView;
        View imageView = view.findViewById(R.id.iiIiIiiIiI11ii1);
        unnamed.Preconditions.checkExpressionNotNull(imageView, decryptString(
                new byte[]{},
                new byte[]{}));
        this.adImage = (ImageView) imageView;
        View buttonView = view.findViewById(R.id.mnmmmnmmMnmMmmmM);
        unnamed.Preconditions.checkExpressionNotNull(buttonView, decryptString(
                new byte[]{},
                new byte[]{}));
        this.pickButton = (Button) buttonView;
    }

    /**
     * Static target of the pick button's listener; the result comes back through onActivityResult
     * with REQUEST_PICTURE_SELECT.
     */
    private static final void openPictureSelector(WishPoolFragment fragment, View view) {
        unnamed.Preconditions.checkParameterNotNull(fragment, decryptString(
                new byte[]{},
                new byte[]{}));
        fragment.startActivityForResult(new Intent(fragment.getContext(), PictureSelectorActivity.class), REQUEST_PICTURE_SELECT);
    }

    /**
     * countText is null only if bindViews has not run yet, and then the uninitialized-property
     * path is taken before any text is set.
     */
    private final void setCount(int count) {
        TextView textView = this.countText;
        if (textView == null) {
            String propertyName = decryptString(
                    new byte[]{},
                    new byte[]{});
            unnamed.Preconditions.throwUninitializedPropertyAccessException(propertyName);
            textView = null;
        }
        textView.setText(String.valueOf(count));
    }

    /**
     * Must run after bindViews because both listeners are attached to views that bindViews stores.
     */
    private final void setupClickListeners() {
        Button button = this.pickButton;
        if (button == null) {
            String propertyName = decryptString(
                    new byte[]{},
                    new byte[]{});
            unnamed.Preconditions.throwUninitializedPropertyAccessException(propertyName);
            button = null;
        }
        button.setOnClickListener(v -> openPictureSelector(this, v));

        ImageView image = this.adImage;

        if (image == null) {
            String propertyName2 = decryptString(
                    new byte[]{}, new byte[]{});
            unnamed.Preconditions.throwUninitializedPropertyAccessException(propertyName2);
            image = null;
        }
        image.setOnClickListener(v -> openAd(this, v));
    }

    /**
     * requireContext is used here, unlike refreshCount, so a click while detached fails here
     * instead of being skipped.
     */
    private static final void openAd(WishPoolFragment fragment, View view) {
        unnamed.Preconditions.checkParameterNotNull(fragment, decryptString(
                new byte[]{},
                new byte[]{}));
        AdActivity.Companion companion = AdActivity.Companion;
        Context requireContext = fragment.requireContext();
        unnamed.Preconditions.checkExpressionNotNull(requireContext, decryptString(
                new byte[]{},
                new byte[]{}));
        companion.start(requireContext);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        unnamed.Preconditions.checkParameterNotNull(view, decryptString(
                new byte[]{},
                new byte[]{}));
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Runs before the listeners are set, so the count is on screen before the user can start a
        // selection.
        refreshCount();
        setupClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume so that wishes saved elsewhere while this screen was hidden
        // appear when it returns.
        refreshCount();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        unnamed.Preconditions.checkParameterNotNull(inflater, decryptString(
                new byte[]{},
                new byte[]{}));
        return inflater.inflate(R.layout.nnNmmmnnNnNmnmnN, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With requestCode 1002 and resultCode RESULT_OK (-1) the count is reloaded; a cancelled
        // selection (RESULT_CANCELED, 0) or any other request code leaves it as it is.
        if (requestCode == REQUEST_PICTURE_SELECT && resultCode == Activity.RESULT_OK) {
            refreshCount();
        }
    }


    // XORs data in place with the key, repeating the key as needed
    private static final byte[] xorBytes(byte[] data, byte[] key) {
        int j = 0;
        // The two name lengths cancel out, so the loop runs exactly data.length times, once per
        // data byte.
        for (int i = 0, m = data.length; i < m + WishPoolFragment.class.getName().length() - WishPoolFragment.class.getName().length(); i++){
            // Wraps the key index, so 5 data bytes with a 2-byte key use key bytes 0,1,0,1,0.
            if (j >= key.length) {
                j = 0;
            }
            data[i] ^= key[j];
            j++;
        }
        return data;
    }
    /**
     * The passed array is changed in place by xorBytes before being read as UTF-8, so callers must
     * not reuse it.
     */
    public static String decryptString(byte[] encryptedBytes, byte[] key) {
        byte[] decryptedBytes = xorBytes(encryptedBytes, key);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    /**
     * Holds no state or methods; the marker constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

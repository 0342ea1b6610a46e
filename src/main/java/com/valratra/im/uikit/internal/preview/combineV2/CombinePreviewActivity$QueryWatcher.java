/*
 * Starts or resets the company search as the user types. After each edit the text is trimmed. Two
 * or more characters send the query to runSearch. Anything shorter cancels a running search,
 * empties the company list, refreshes the adapter, returns the screen to its hint state and
 * reloads the history. Only afterTextChanged does any work.
 */
package com.valratra.im.uikit.internal.preview.combineV2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;

import androidx.annotation.Nullable;
import unnamed.Preconditions;
import kotlin.text.StringsKt;

public final class CombinePreviewActivity$QueryWatcher implements TextWatcher {
    public final CombinePreviewActivity activity;

    public CombinePreviewActivity$QueryWatcher(CombinePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {
        String query = StringsKt.trim(String.valueOf(s)).toString();
        // Spaces around the text do not count: " a " trims to one character and resets the screen,
        // while " ab " searches for "ab".
        if (query.length() >= 2) {
            CombinePreviewActivity.runSearch(this.activity, query);
            return;
        }
        // Cancelling before clearing stops a search still in flight from refilling the list after
        // it has been emptied.
        this.activity.cancelSearch();
        CombinePreviewActivity.getCompanies(this.activity).clear();
        RecyclerView.Adapter adapter = CombinePreviewActivity.getAdapter(this.activity);
        if (adapter == null) {
            Preconditions.throwUninitialized(decodeString(new byte[]{}, new byte[]{}));
            adapter = null;
        }
        adapter.notifyDataSetChanged();
        CombinePreviewActivity.setStateDefault(this.activity, CombinePreviewActivity.STATE_HINT, false, 2, null);
        CombinePreviewActivity.refreshHistory(this.activity);
    }

    /**
     * This is the same cyclic XOR as in CompanySearch: the bound reduces to srcLen, j wraps at
     * keyLen, and src is changed in place.
     */
    public static byte[] xorBytes(byte[] src, byte[] key) {
        int srcLen = src.length;
        int keyLen = key.length;
        int i = 0;
        int j = 0;
        while (i < CombinePreviewActivity$QueryWatcher.class.getName().length() + srcLen
                - CombinePreviewActivity$QueryWatcher.class.getName().length()) {
            if (j >= keyLen) {
                j = 0;
            }
            src[i] ^= key[j];
            i++;
            j++;
        }
        return src;
    }

    /**
     * Supplies the message passed to throwUninitialized when the adapter is missing.
     */
    public static String decodeString(byte[] enc, byte[] key) {
        byte[] decoded = xorBytes(enc, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
}

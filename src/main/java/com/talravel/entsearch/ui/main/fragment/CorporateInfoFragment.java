/*
 * Builds a search screen fragment: setupViews binds six views, fills a two-column grid of
 * knowledge cards and attaches click handlers that open other activities. Tapping the search box
 * or the combine preview row opens the combine preview screen, and the keyboard's search action
 * opens it with the trimmed text the user typed. Three other rows each open their own activity.
 * Tapping a card opens a detail activity with the card's name and a category derived from that
 * name. KnowledgeCard is a name-and-count value type, and KnowledgeCardAdapter renders it.
 */
package com.talravel.entsearch.ui.main.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.melvono.service.JTransitActivity;
import cn.jpush.android.service.JNotifyActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.openalliance.ad.activity.PPSNotificationActivity;
import com.mbridge.msdk.activity.DomainMBCommonActivity;
import com.talravel.entsearch.R;
import com.valratra.im.uikit.internal.preview.combineV2.CombinePreviewActivity;
import com.valratra.im.uikit.internal.preview.combineV2.CombinePreviewActivity$Companion;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.text.StringsKt;
import unnamed.XorStringDecoder;

public final class CorporateInfoFragment extends BaseFragment {

    private LinearLayout jTransitLayout;
    private LinearLayout jNotifyLayout;
    private LinearLayout combinePreviewLayout;
    private EditText searchInput;
    private RecyclerView cardList;
    private LinearLayout ppsNotificationLayout;

    /**
     * Hands the fragment's layout resource to the base class; every id looked up in bindViews has
     * to exist in that layout.
     */
    public CorporateInfoFragment() {
        super(R.layout.fragment_corporate_info);
    }

    @Override
    public void setupViews(@NonNull View view) {
        // Order matters: bindViews must run first, because the next two calls use the fields it
        // assigns and would throw NullPointerException if those were still null.
        bindViews(view);
        setupCardList();
        setupClickListeners();
    }

    private void bindViews(View root) {
        searchInput = root.findViewById(R.id.search_input);
        combinePreviewLayout = root.findViewById(R.id.combine_preview_layout);
        ppsNotificationLayout = root.findViewById(R.id.pps_notification_layout);
        jNotifyLayout = root.findViewById(R.id.j_notify_layout);
        jTransitLayout = root.findViewById(R.id.j_transit_layout);
        cardList = root.findViewById(R.id.card_list);
    }

    private void setupCardList() {
        // The list starts with no cards, so the grid shows nothing until data is added to the
        // adapter.
        List<KnowledgeCard> items = CollectionsKt.listOf(new KnowledgeCard[]{});
        // The adapter gets its own mutable copy, while the click handler below keeps indexing the
        // original list, so positions only line up while both hold the same cards.
        KnowledgeCardAdapter adapter = new KnowledgeCardAdapter(CollectionsKt.toMutableList(items));

        // Two columns: cards at positions 0 and 1 share the first row, and cards 2 and 3 share the
        // second.
        cardList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        cardList.setAdapter(adapter);
        cardList.setVisibility(View.VISIBLE);

        adapter.setOnItemClickListener((clickedAdapter, clickedView, position) ->
                onKnowledgeCardClick(items, position));
    }

    private void setupClickListeners() {
        combinePreviewLayout.setOnClickListener(v -> openCombinePreview());

        searchInput.setOnClickListener(v -> openCombinePreview());

        // Only the keyboard search action is consumed by returning true, even when no context is
        // available; other actions return false so their default handling still runs.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Context context = getContext();
                if (context != null) {
                    // Trimming drops surrounding whitespace, so typing "  shop " sends "shop".
                    String query = StringsKt.trim(searchInput.getText().toString()).toString();
                    CombinePreviewActivity.companion.launch(context, query);
                }
                return true;
            } else {
                return false;
            }
        });

        // Each of the three rows below opens its own activity through a companion launcher and
        // silently does nothing when getContext returns null, as it does for a detached fragment.
        ppsNotificationLayout.setOnClickListener(v -> {
            Context context = getContext();
            if (context != null) {
                PPSNotificationActivity.Companion.start(context);
            }
        });

        jNotifyLayout.setOnClickListener(v -> {
            Context context = getContext();
            if (context != null) {
                JNotifyActivity.Companion.launch(context);
            }
        });

        jTransitLayout.setOnClickListener(v -> {
            Context context = getContext();
            if (context != null) {
                JTransitActivity.Companion.launch(context);
            }
        });
    }

    private void onKnowledgeCardClick(List<KnowledgeCard> items, int position) {
        // Reads from the list captured at setup rather than from the adapter's data, so position
        // is treated as an index into that list.
        KnowledgeCard item = items.get(position);

        Context context = getContext();
        if (context != null) {
            // The card's name is used twice: as the title argument and as the input to classify,
            // whose result is passed as the third argument.
            String category = XorStringDecoder.Companion.classify(item.getName());
            DomainMBCommonActivity.Companion.start(
                    context,
                    item.getName(),
                    category
            );
        }
    }

    private void openCombinePreview() {
        // Like the other handlers, this does nothing when the fragment has no context.
        Context context = getContext();
        if (context != null) {
            CombinePreviewActivity$Companion.launchDefault(CombinePreviewActivity.companion, context, null, 2,
                    null);
        }
    }

    /**
     * The bytes are XORed in place before being read as UTF-8, so the caller's array is changed;
     * decoding the same array a second time XORs it back.
     */
    public static String decodeString(byte[] encodedValue, byte[] keyValue) {
        return new String(xorBytes3(encodedValue, keyValue), StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes3(byte[] encodedValue, byte[] keyValue) {
        int length = encodedValue.length;
        int keyLength = keyValue.length;
        int index = 0;
        int keyIndex = 0;
        // Adding and then subtracting the class name's length cancels out, so the loop visits each
        // byte of encodedValue exactly once.
        while (index < CorporateInfoFragment.class.getName().length() + length
                - CorporateInfoFragment.class.getName().length()) {
            // Wraps the key around: with a 3-byte key, data bytes 0, 1, 2, 3, 4 use key bytes 0,
            // 1, 2, 0, 1.
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            encodedValue[index] ^= keyValue[keyIndex];
            index++;
            keyIndex++;
        }
        return encodedValue;
    }

    public static final class KnowledgeCard {
        @NonNull
        private final String name;
        private final int count;

        public KnowledgeCard(@NonNull String name, int count) {
            this.name = name;
            this.count = count;
        }

        // XORs the data in place with the repeating key.
        private static byte[] xorBytes(byte[] encodedValue, byte[] keyValue) {
            // Same loop as xorBytes3: the class name length cancels out, and each data byte is
            // XORed with the key byte at its index modulo the key length.
            int length = encodedValue.length;
            int keyLength = keyValue.length;
            int index = 0;
            int keyIndex = 0;
            while (index < KnowledgeCard.class.getName().length() + length
                    - KnowledgeCard.class.getName().length()) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0;
                }
                encodedValue[index] ^= keyValue[keyIndex];
                index++;
                keyIndex++;
            }
            return encodedValue;
        }

        public static String decodeString(byte[] encodedValue, byte[] keyValue) {
            return new String(xorBytes(encodedValue, keyValue), StandardCharsets.UTF_8);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Two cards are equal only when both name and count match; instanceof is enough here
            // because the class is final.
            if (this == other) {
                return true;
            }
            if (!(other instanceof KnowledgeCard)) {
                return false;
            }
            KnowledgeCard card = (KnowledgeCard) other;
            if (!Intrinsics.areEqual(name, card.name)) {
                return false;
            }
            return count == card.count;
        }

        @Override
        public int hashCode() {
            // Combines the same two fields that equals compares, so equal cards always hash alike;
            // for a name hashing to 10 and a count of 3, the result is 10*31+3 = 313.
            return name.hashCode() * 31 + Integer.hashCode(count);
        }

        /**
         * Builds a new card from the arguments alone; this card's own fields are not read.
         */
        @NonNull
        public final KnowledgeCard copy(@NonNull String name, int count) {
            return new KnowledgeCard(name, count);
        }

        @NonNull
        public final String getName() {
            return name;
        }

        public final int getCount() {
            return count;
        }

        /**
         * component1 and component2 return the same values as getName and getCount, which allows
         * destructuring.
         */
        public final int component2() {
            return count;
        }

        @NonNull
        public final String component1() {
            return name;
        }

        @Override
        @NonNull
        public String toString() {
            // Joins two decoded pieces with the name, the count and a closing parenthesis; each
            // decodeString call gets fresh arrays, so the in-place XOR never touches shared data.
            return decodeString(new byte[]{},
                    new byte[]{}) + name
                    + decodeString(new byte[]{},
                    new byte[]{}) + count + ")";
        }
    }

    /**
     * An inner class rather than a static nested one, so each adapter holds a reference to its
     * enclosing fragment.
     */
    public final class KnowledgeCardAdapter extends BaseQuickAdapter<KnowledgeCard, BaseViewHolder> {

        public KnowledgeCardAdapter(@NonNull List<KnowledgeCard> data) {
            super(R.layout.item_knowledge_card, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, @NonNull KnowledgeCard item) {
            // Sets the name as the card's text and passes count as the background resource id, so
            // count must hold a valid resource id for that view or the lookup fails.
            holder.setText(
                    R.id.card_name,
                    item.getName()
            ).setBackgroundResource(
                    R.id.card_background,
                    item.getCount()
            );
        }
    }
}

/*
 * Implements a company search screen: onCreate binds four views, attaches a list adapter, and
 * wires the back button and the keyboard search action. A non-empty trimmed query starts a
 * coroutine tied to the activity's lifecycle, which receives this activity and the query. Results
 * are shown through showResults or showEmptyState, which swap the adapter data and switch between
 * the list and a placeholder. Every view and adapter field is null-checked on each use and throws
 * an uninitialized-property exception if onCreate's setup has not yet run.
 */
package cn.melvono.service;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.service.BActivity;

import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.CompanyBasicInfo;
import com.talravel.entsearch.ui.main.adapter.CompanyInfoAdapter;

import io.rong.push.notification.RongBridgeActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.EntSearchRepository;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.Nullable;
import unnamed.CoroutineBuilders;
import kotlin.text.StringsKt;
import androidx.annotation.NonNull;

public final class JTransitActivity extends RongBridgeActivity {
    /**
     * Shared launcher instance; calling Companion.launch(context) starts this screen.
     */
    @NonNull
    public static final JTransitActivity$Companion Companion = new JTransitActivity$Companion(null);
    /**
     * Fetched from EntSearchRepository.Companion.getInstance() when the activity object is
     * constructed, before onCreate runs.
     */
    @NonNull
    public final EntSearchRepository repository = EntSearchRepository.Companion.getInstance();
    /**
     * Stays null until initViews runs; every later read of these view fields goes through a null
     * check that throws.
     */
    public EditText searchInput;
    public RecyclerView resultList;
    public LinearLayout placeholderView;
    public ImageView backButton;
    public CompanyInfoAdapter companyAdapter;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before initViews, since findViewById searches the current content
        // view.
        setContentView(R.layout.i1iiiIiIiIiIiIiIiIiIiI);
        // Order matters: setupRecyclerView and bindListeners read the fields that initViews
        // assigns, and they would throw if it ran later.
        initViews();
        setupRecyclerView();
        bindListeners();
    }

    public final void initViews() {
        View back = findViewById(R.id.llLlLllllL11lL1lL);
        Intrinsics.checkNotNullExpressionValue(back,
                decode(new byte[]{}, new byte[]{}));
        // The cast assumes the layout defines this id as an ImageView; any other view type causes
        // a ClassCastException here.
        this.backButton = (ImageView) back;
        View input = findViewById(R.id.mnnmnnmMnmMnnmM);
        Intrinsics.checkNotNullExpressionValue(input,
                decode(new byte[]{}, new byte[]{}));
        this.searchInput = (EditText) input;
        View list = findViewById(R.id.l1lllL1lllLlL1l);
        Intrinsics.checkNotNullExpressionValue(list,
                decode(new byte[]{}, new byte[]{}));
        this.resultList = (RecyclerView) list;
        View placeholder = findViewById(R.id.llLlLlL1llL11llL);
        Intrinsics.checkNotNullExpressionValue(placeholder,
                decode(new byte[]{}, new byte[]{}));
        this.placeholderView = (LinearLayout) placeholder;
    }

    public final void setupRecyclerView() {
        // A fresh adapter is created on each onCreate, and it must exist before the list and the
        // click listener reference it.
        this.companyAdapter = new CompanyInfoAdapter(null, 1, null);
        RecyclerView recyclerView = this.resultList;
        CompanyInfoAdapter companyInfoAdapter = null;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            recyclerView = null;
        }
        // LinearLayoutManager defaults to vertical, so results render as a single scrolling
        // column.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView listView = this.resultList;
        if (listView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            listView = null;
        }
        CompanyInfoAdapter listAdapter = this.companyAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            listAdapter = null;
        }
        listView.setAdapter(listAdapter);
        CompanyInfoAdapter clickAdapter = this.companyAdapter;
        if (clickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
        } else {
            companyInfoAdapter = clickAdapter;
        }
        companyInfoAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intrinsics.checkNotNullParameter(this, decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(adapter, decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(view, decode(new byte[]{}, new byte[]{}));
            CompanyInfoAdapter itemAdapter = this.companyAdapter;
            if (itemAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
                itemAdapter = null;
            }
            // The clicked position indexes the adapter's current data, so it reflects whatever
            // showResults last installed. The item is cast to CompanyBasicInfo and passed,
            // together with this activity, to BActivity.Companion.start.
            CompanyBasicInfo item = (CompanyBasicInfo) itemAdapter.getItem(i);
            BActivity.Companion.start(this, item);
        });
    }

    public final void bindListeners() {
        ImageView imageView = this.backButton;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            imageView = null;
        }
        imageView.setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(this, decode(new byte[]{}, new byte[]{}));
            finish();
        });
        EditText editText = this.searchInput;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            editText = null;
        }
        editText.setOnEditorActionListener((textView, i, keyEvent) -> {
            Intrinsics.checkNotNullParameter(this, decode(new byte[]{}, new byte[]{}));
            // Other editor actions return false, so the platform's default handling for them still
            // applies.
            if(i != EditorInfo.IME_ACTION_SEARCH) return false;

            EditText input = this.searchInput;
            if (input == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
                input = null;
            }
            // Leading and trailing whitespace is stripped first, so "  abc  " searches for "abc",
            // while "   " becomes empty.
            String query = StringsKt.trim(input.getText().toString()).toString();
            if(query.length() > 0) {
                searchCompany(query);
                return true;
            } else {
                // Both branches return true, consuming the search action; an empty query shows a
                // short toast instead of searching.
                Toast.makeText(this, decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    public final void searchCompany(String key) {
        // Because the lifecycle scope is used, the coroutine is cancelled when the activity is
        // destroyed. The search block receives this activity and the query key.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new JTransitActivity$CompanySearch(this, key, null), 3, null);
    }

    public final void showResults(List<CompanyBasicInfo> list) {
        CompanyInfoAdapter companyInfoAdapter = this.companyAdapter;
        LinearLayout linearLayout = null;
        if (companyInfoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            companyInfoAdapter = null;
        }
        // toMutableList copies the incoming list, so later changes to the caller's list do not
        // alter what the adapter holds.
        companyInfoAdapter.setNewInstance(CollectionsKt.toMutableList(list));
        RecyclerView recyclerView = this.resultList;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            recyclerView = null;
        }
        // After this method the list is visible and the placeholder is gone; showEmptyState does
        // the opposite, so after either call exactly one of the two is shown.
        recyclerView.setVisibility(View.VISIBLE);
        LinearLayout placeholderView = this.placeholderView;
        if (placeholderView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
        } else {
            linearLayout = placeholderView;
        }
        linearLayout.setVisibility(View.GONE);
    }

    public final void showEmptyState() {
        CompanyInfoAdapter companyInfoAdapter = this.companyAdapter;
        LinearLayout linearLayout = null;
        if (companyInfoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            companyInfoAdapter = null;
        }
        // The adapter is emptied, not just hidden, so its data matches the empty state.
        companyInfoAdapter.setNewInstance(new ArrayList<>());
        RecyclerView recyclerView = this.resultList;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            recyclerView = null;
        }
        recyclerView.setVisibility(View.GONE);
        LinearLayout placeholderView = this.placeholderView;
        if (placeholderView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
        } else {
            linearLayout = placeholderView;
        }
        linearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * These static bridges give other classes access to the repository and the two display
     * methods, each taking the activity as its first argument.
     */
    public static final EntSearchRepository access$getRepository(JTransitActivity jTransitActivity) {
        return jTransitActivity.repository;
    }

    public static final void access$showResults(JTransitActivity jTransitActivity, List<CompanyBasicInfo> list) {
        jTransitActivity.showResults(list);
    }

    public static final void access$showEmptyState(JTransitActivity jTransitActivity) {
        jTransitActivity.showEmptyState();
    }

    /**
     * Uses the same transform as the companion's: xorBytes mutates the array passed in, so the
     * caller's array is left XORed and the returned string is built from those changed bytes.
     */
    public static String decode(byte[] input, byte[] key) {
        byte[] decoded = xorBytes(input, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs the input in place with the repeating key
    public static byte[] xorBytes(byte[] input, byte[] key) {
        String tag = JTransitActivity.class.getName();
        int inputLen = input.length;
        int keyLen = key.length;
        // The tag lengths cancel, so each input byte is XORed once, with the key cycling from
        // index 0. For example, 0x0F XOR 0x03 gives 0x0C, and a second pass with the same key
        // restores 0x0F.
        for (int i4 = 0, i5 = 0; i4 < inputLen + tag.length() - tag.length(); i4++, i5++) {
            if (i5 >= keyLen) {
                i5 = 0;
            }
            input[i4] ^= key[i5];
        }
        return input;
    }
}

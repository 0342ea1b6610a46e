/*
 * Screen that searches companies by a legal person's name and shows the matches in a list, or an
 * empty-state view when there are none. onCreate inflates the layout, caches the views, attaches a
 * CompanyInfoAdapter and then wires the listeners. A search action from the keyboard trims the
 * typed text and launches a coroutine, PPSNotificationActivity$LegalPersonSearch, in the
 * activity's lifecycle scope. The static forwardResults, forwardEmpty and getRepository methods
 * let code outside the instance reach showResults, showEmptyState and the repository. Tapping a
 * row passes that row's item to InstrumentedActivity.companion.launch.
 */
package com.huawei.openalliance.ad.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.InstrumentedActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.CompanyBasicInfo;
import com.talravel.entsearch.ui.main.adapter.CompanyInfoAdapter;

import io.rong.push.notification.RongBridgeActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.CoroutineBuilders;
import unnamed.EntSearchRepository;
import kotlin.collections.CollectionsKt;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import unnamed.Preconditions;
import kotlin.text.StringsKt;

public final class PPSNotificationActivity extends RongBridgeActivity {
    @NonNull
    public static final PPSNotificationActivity$Companion Companion = new PPSNotificationActivity$Companion(null);
    public CompanyInfoAdapter adapter;
    @NonNull
    public final EntSearchRepository repository = EntSearchRepository.Companion.getInstance();

    public RecyclerView recyclerView;
    public LinearLayout emptyView;

    public EditText searchInput;
    public ImageView backButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nnNnmnNnnNmnNnNnNm);
        initViews();
        // setupRecyclerView uses recyclerView, and bindListeners uses backButton and searchInput,
        // all set by initViews, so these calls must stay in this order.
        setupRecyclerView();
        bindListeners();
    }

    /**
     * 初始化控件引用
     */
    public final void initViews() {
        View back = findViewById(R.id.llLlLllllL11lL1lL);
        // Each view is null-checked before its cast, so a layout without one of these ids fails
        // here and not at first use.
        Preconditions.checkExpressionNotNull(back, decryptString(new byte[]{}, new byte[]{}));
        backButton = (ImageView) back;
        View input = findViewById(R.id.mnnmnnmMnmMnnmM);
        Preconditions.checkExpressionNotNull(input, decryptString(new byte[]{}, new byte[]{}));
        searchInput = (EditText) input;
        View recycler = findViewById(R.id.l1lllL1lllLlL1l);
        Preconditions.checkExpressionNotNull(recycler, decryptString(new byte[]{}, new byte[]{}));
        recyclerView = (RecyclerView) recycler;
        View empty = findViewById(R.id.llLlLlL1llL11llL);
        Preconditions.checkExpressionNotNull(empty, decryptString(new byte[]{}, new byte[]{}));
        emptyView = (LinearLayout) empty;
    }

    /**
     * 绑定点击事件
     */
    public final void bindListeners() {
        // Both lambdas forward to static handlers that take the activity as an explicit argument.
        backButton.setOnClickListener(v -> onBackClick(PPSNotificationActivity.this, v));
        searchInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(PPSNotificationActivity.this, v, actionId, event));
    }

    /**
     * 初始化列表
     */
    public final void setupRecyclerView() {
        adapter = new CompanyInfoAdapter();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(PPSNotificationActivity.this, adapter, view, position));
    }

    /**
     * 根据法人姓名查询企业
     */
    public final void searchByLegalPerson(String keyword) {
        // The coroutine runs in this activity's lifecycle scope, so its lifetime is bound to the
        // screen; the keyword is passed to it unchanged.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new PPSNotificationActivity$LegalPersonSearch(this, keyword, null), 3, null);
    }

    /**
     * 展示搜索结果
     */
    public final void showResults(List<CompanyBasicInfo> companies) {
        // Hands the adapter a mutable copy of the results, then shows the list and hides the empty
        // view.
        adapter.setNewData(CollectionsKt.toMutableList(companies));
        this.recyclerView.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
    }

    /**
     * 展示空态提示
     */
    public final void showEmptyState() {
        // Replaces the data with a new empty list, so earlier results do not stay behind the empty
        // view.
        adapter.setNewData(new ArrayList<>());
        this.recyclerView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
    }

    public static String decryptString(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    // Applies the repeating key to the data in place.
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        // The bound reduces to data.length, as in the companion's copy of this method.
        for (int i = 0, j = 0; i < dataLen + PPSNotificationActivity.class.getName().length()
                - PPSNotificationActivity.class.getName().length(); i++, j++) {
            if (j >= keyLen) j = 0;
            data[i] ^= key[j];
        }
        return data;
    }

    /**
     * Passes an untyped List straight to showResults; the elements are expected to be
     * CompanyBasicInfo.
     */
    public static final void forwardResults(PPSNotificationActivity activity, List list) {
        activity.showResults(list);
    }

    public static final EntSearchRepository getRepository(PPSNotificationActivity activity) {
        return activity.repository;
    }

    public static final void forwardEmpty(PPSNotificationActivity activity) {
        activity.showEmptyState();
    }

    public static final void onBackClick(PPSNotificationActivity activity, View view) {
        Preconditions.checkParameterNotNull(activity, decryptString(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    /**
     * Only IME_ACTION_SEARCH is handled; any other action returns false and the editor keeps its
     * default behaviour. For example, "  Li Wei " trims to "Li Wei" and starts a search, while
     * input made only of spaces trims to empty, shows a short toast and still returns true.
     */
    public static final boolean onEditorAction(PPSNotificationActivity activity, TextView view, int actionId, KeyEvent event) {
        Preconditions.checkParameterNotNull(activity, decryptString(new byte[]{}, new byte[]{}));
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            EditText editText = activity.searchInput;
            // If searchInput was never assigned, throwUninitialized is called before the text is
            // read.
            if (editText == null) {
                Preconditions.throwUninitialized(decryptString(new byte[]{}, new byte[]{}));
                editText = null;
            }
            // Leading and trailing whitespace is trimmed before the emptiness check, so a blank
            // entry never starts a search.
            String query = StringsKt.trim(editText.getText().toString()).toString();
            if (query.length() > 0) {
                activity.searchByLegalPerson(query);
                return true;
            }
            Toast.makeText(activity, decryptString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    public static final void onItemClick(PPSNotificationActivity activity, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Preconditions.checkParameterNotNull(activity, decryptString(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterNotNull(baseQuickAdapter, decryptString(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterNotNull(view, decryptString(new byte[]{}, new byte[]{}));
        // The adapter field is read from the activity, not from the adapter argument of the click
        // callback.
        CompanyInfoAdapter companyInfoAdapter = activity.adapter;
        if (companyInfoAdapter == null) {
            Preconditions.throwUninitialized(decryptString(new byte[]{}, new byte[]{}));
            companyInfoAdapter = null;
        }
        // position comes from the click callback, so getItem returns the item at that index in the
        // adapter's current data.
        CompanyBasicInfo item = companyInfoAdapter.getItem(position);
        InstrumentedActivity.companion.launch(activity, item);
    }
}

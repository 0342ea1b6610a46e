/*
 * Search screen for company records built on a main-thread coroutine scope. The keyboard search
 * action, a tapped history tag or searchCompanies starts a search coroutine, and a text watcher is
 * attached to the input. setState switches between the history-hint panel, the result list and the
 * empty panel. searchCompanies cancels the job held in searchJob before starting another, and
 * onDestroy cancels the whole scope. onCreate must call initViews before setupRecyclerView,
 * setupSearchListener and loadHistory, because each of them dereferences views that initViews
 * assigns.
 */
package com.valratra.im.uikit.internal.preview.combineV2;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.InstrumentedActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nex3z.flowlayout.FlowLayout;
import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.CompanyBasicInfo;
import com.talravel.entsearch.ui.main.adapter.CompanyInfoAdapter;

import io.rong.push.notification.RongBridgeActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Dispatchers;
import unnamed.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import unnamed.CoroutineScopes;
import kotlinx.coroutines.JobKt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.SearchHistory;
import kotlin.text.StringsKt;

public final class CombinePreviewActivity extends RongBridgeActivity {

    // 状态常量
    public static final int STATE_HINT = 0;        // 显示历史标签提示
    public static final int STATE_RESULTS = 1;     // 显示搜索结果
    public static final int STATE_EMPTY = 2;       // 显示空状态

    // 伴生对象（静态成员）
    @NonNull
    public static final CombinePreviewActivity$Companion companion = new CombinePreviewActivity$Companion(null);

    /**
     * View fields stay null until initViews runs; any method touching them before that throws
     * NullPointerException.
     */
    public ImageView backButton;
    public ImageView clearHistoryButton;
    public EditText searchInput;
    public RecyclerView resultList;
    public LinearLayout emptyLayout; // 空状态布局
    public LinearLayout hintLayout; // 历史标签提示布局
    public FlowLayout tagLayout;

    /**
     * Built over companyInfos, and onItemClick indexes companyInfos by adapter position, so the
     * list and the adapter must keep the same order.
     */
    public CompanyInfoAdapter mCompanyInfoAdapter;
    public Job searchJob; // 进行中的搜索，新的搜索或清空输入时取消
    @NonNull
    public final List<CompanyBasicInfo> companyInfos = new ArrayList<>();
    /**
     * Dispatchers.Main plus its own Job, so cancelling this scope in onDestroy also cancels every
     * search launched in it.
     */
    @NonNull
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()
            .plus(JobKt.Job(null)));

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.iiI1iIiiIiIiiiI1i);
        initViews();
        setupRecyclerView();
        setupSearchListener();

        // 初始状态：设置空字符串并显示默认提示
        searchInput.setText(getIntent().getStringExtra(decodeString(new byte[]{}, new byte[]{})));
        // Mask 2 forces hasData to false, which STATE_HINT ignores anyway, so the hint panel shows
        // and the list and empty panels are hidden.
        setStateDefault(this, STATE_HINT, false, 2, null);
        loadHistory();
    }

    public final void initViews() {
        backButton = findViewById(R.id.llLlLllllL11lL1lL);
        searchInput = findViewById(R.id.mnnmnnmMnmMnnmM);
        resultList = findViewById(R.id.llL1lLlL111l1lLl);
        hintLayout = findViewById(R.id.iiI11iIiii1iIi1);
        clearHistoryButton = findViewById(R.id.l11lL1llllL1lLlL);
        tagLayout = findViewById(R.id.oOoOOOoOOOooOoOoo);
        emptyLayout = findViewById(R.id.llLlLlL1llL11llL); // 初始化空状态布局

        // 返回按钮
        backButton.setOnClickListener(v -> onBackClick(this, v));
        // 清空历史按钮
        clearHistoryButton.setOnClickListener(v -> onClearHistoryClick(this, v));
    }

    // 加载历史记录
    public final void loadHistory() {
        // Reads the stored queries and rebuilds the tag views from them.
        showHistoryTags(SearchHistory.instance.loadHistory(this));
    }

    public final void searchCompanies(String query) {
        // Asks the previous search to stop first, so a slower older query does not keep running
        // beside the new one.
        cancelSearch();
        searchJob = CoroutineBuilders.launch(scope, null, null,
                new CombinePreviewActivity$CompanySearch(this, query, null), 3, null);
    }

    public final void cancelSearch() {
        // searchJob is null until the first search, so the check avoids a NullPointerException.
        if (searchJob != null) {
            searchJob.cancel(null);
        }
    }

    public final void showHistoryTags(List<String> historyList) {
        // Clears old tags so repeated calls replace the list instead of appending duplicates.
        tagLayout.removeAllViews();
        for (String tag : historyList) {
            TextView tagTextView = new TextView(this);
            tagTextView.setText(tag);
            tagTextView.setBackgroundResource(R.drawable.mnmmnmmMmnmMm);
            // setTextSize takes sp, while setPadding and setMargins below take raw pixels.
            tagTextView.setTextSize(14);
            tagTextView.setTextColor(getResources().getColor(R.color.llL1lL1l1lLlLlllL, null));
            tagTextView.setPadding(24, 12, 24, 12);

            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(4, 4, 4, 4);
            // A single line capped at 10 ems keeps a long query from stretching one tag across the
            // flow layout.
            tagTextView.setSingleLine(true);
            tagTextView.setMaxEms(10);
            tagTextView.setLayoutParams(params);
            // The lambda captures this loop's tag, so each view re-runs its own query.
            tagTextView.setOnClickListener(v -> onTagClick(this, tag, v));
            tagLayout.addView(tagTextView);
        }
    }

    public final void clearHistory() {
        SearchHistory.instance.clearHistory(this);
        // Shows an empty tag list directly instead of re-reading the store after clearing it.
        showHistoryTags(CollectionsKt.emptyList());
    }

    /**
     * 根据状态切换历史提示、结果列表和空状态布局的显示
     * @param state 状态
     * @param hasData 是否有数据
     */
    public final void setState(int state, boolean hasData) {
        // Any value other than the three constants leaves all visibilities unchanged.
        switch (state) {
            case STATE_HINT:
                hintLayout.setVisibility(android.view.View.VISIBLE);
                resultList.setVisibility(android.view.View.GONE);
                emptyLayout.setVisibility(android.view.View.GONE);
                break;
            case STATE_RESULTS:
                hintLayout.setVisibility(android.view.View.GONE);
                // STATE_RESULTS with hasData false gives the same layout as STATE_EMPTY, showing
                // the empty panel instead of a blank list.
                resultList.setVisibility(hasData ? android.view.View.VISIBLE : android.view.View.GONE);
                emptyLayout.setVisibility(hasData ? android.view.View.GONE : android.view.View.VISIBLE);
                break;
            case STATE_EMPTY:
                hintLayout.setVisibility(android.view.View.GONE);
                resultList.setVisibility(android.view.View.GONE);
                emptyLayout.setVisibility(android.view.View.VISIBLE);
                break;
        }
    }

    public final void setupSearchListener() {
        searchInput.addTextChangedListener(new CombinePreviewActivity$QueryWatcher(this));

        // 设置键盘搜索动作监听
        searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchAction(this, v, actionId, event));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the scope's Job, ending any search still running after the activity is gone.
        CoroutineScopes.cancelDefault(scope, null, 1, null);
    }

    public final void setupRecyclerView() {
        mCompanyInfoAdapter = new CompanyInfoAdapter(companyInfos);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(mCompanyInfoAdapter);
        // position indexes companyInfos, so the adapter must be showing exactly that list.
        mCompanyInfoAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(this, adapter, view, position));
    }

    public static final void onBackClick(CombinePreviewActivity activity, View view) {
        activity.finish();
    }

    public static final void onClearHistoryClick(CombinePreviewActivity activity, View view) {
        activity.clearHistory();
    }

    public static final boolean onSearchAction(CombinePreviewActivity activity, TextView view, int actionId, KeyEvent event) {
        // Only the search action is consumed; returning false for other actions leaves them to the
        // editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Trims surrounding whitespace, so "  acme " becomes "acme"; input that is only spaces
            // becomes empty and is neither saved nor searched, though the action still counts as
            // handled.
            String query = StringsKt.trim(activity.searchInput.getText().toString()).toString();
            if (query.length() > 0) {
                // Saves first and then reloads, so the new query shows up as a tag while the
                // search runs.
                SearchHistory.instance.saveQuery(activity, query);
                activity.loadHistory();
                // 执行搜索
                activity.searchCompanies(query);
            }
            return true;
        }
        return false;
    }

    public static final void onItemClick(CombinePreviewActivity activity, BaseQuickAdapter adapter, View view, int position) {
        CompanyBasicInfo info = activity.companyInfos.get(position);
        InstrumentedActivity.companion.launch(activity, info);
    }

    public static final void onTagClick(CombinePreviewActivity activity, String tag, View view) {
        // Puts the tag into the input so the field matches the query being searched.
        activity.searchInput.setText(tag);
        activity.searchCompanies(tag);
    }

    public static final CompanyInfoAdapter getAdapter(CombinePreviewActivity activity) {
        return activity.mCompanyInfoAdapter;
    }

    public static final List getCompanies(CombinePreviewActivity activity) {
        return activity.companyInfos;
    }

    // 默认参数实现体
    public static void setStateDefault(CombinePreviewActivity activity, int state, boolean hasData, int mask, Object marker) {
        // Bit 2 of mask replaces hasData with false; for example, mask 2 always yields
        // setState(state, false).
        activity.setState(state, (mask & 2) != 0 ? false : hasData);
    }

    public static final void refreshHistory(CombinePreviewActivity activity) {
        activity.loadHistory();
    }

    public static final void applyState(CombinePreviewActivity activity, int state, boolean hasData) {
        activity.setState(state, hasData);
    }

    public static final void runSearch(CombinePreviewActivity activity, String query) {
        activity.searchCompanies(query);
    }

    /**
     * Same in-place repeating-key XOR as the companion's helper: byte i uses key[i mod
     * key.length], and an empty key with a non-empty src throws.
     */
    public static byte[] xorBytes(byte[] src, byte[] key) {
        int srcLen = src.length;
        int keyLen = key.length;
        int i = 0;
        int j = 0;
        while (i < CombinePreviewActivity.class.getName().length() + srcLen
                - CombinePreviewActivity.class.getName().length()) {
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
     * Decodes the XORed bytes as UTF-8; enc itself is overwritten by the XOR.
     */
    public static String decodeString(byte[] enc, byte[] key) {
        byte[] decoded = xorBytes(enc, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
}

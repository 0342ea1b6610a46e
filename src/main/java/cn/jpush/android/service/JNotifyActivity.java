/*
 * Shows a company search screen with a back button, a search field, a list of matching companies,
 * and a layout shown when nothing is found. onCreate sets the layout, then initViews binds the
 * four view fields, setupRecyclerView creates and attaches the adapter, and bindListeners wires
 * the back and search actions; each step depends on fields set by the one before. A search action
 * with non-blank text starts a coroutine in the lifecycle scope with the query. showCompanyList
 * and showEmpty swap which of the list and the empty layout is visible, and tapping a row opens
 * ChatListActivity for that company.
 */
package cn.jpush.android.service;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talravel.entsearch.R;
import com.talravel.entsearch.entity.CompanyBasicInfo;
import com.talravel.entsearch.ui.main.adapter.CompanyInfoAdapter;
import com.valratra.im.uikit.chatlist.ChatListActivity;

import io.rong.push.notification.RongBridgeActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.CoroutineBuilders;
import unnamed.EntSearchRepository;
import kotlin.collections.CollectionsKt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.Preconditions;
import kotlin.text.StringsKt;

public final class JNotifyActivity extends RongBridgeActivity {

    /**
     * Shared helper instance whose launch method opens this screen.
     */
    @NonNull
    public static final JNotifyActivity$Companion Companion = new JNotifyActivity$Companion(null);

    /**
     * Created in setupRecyclerView; showEmpty, showCompanyList and onCompanyItemClicked all read
     * it, so they must not run before onCreate has finished its setup.
     */
    public CompanyInfoAdapter adapter;
    public LinearLayout emptyLayout;
    public EditText searchEdit;
    public ImageView backButton;
    public RecyclerView recyclerView;

    /**
     * Taken from the repository's shared instance when the activity is built; access$getRepository
     * hands it to callers outside the class.
     */
    @NonNull
    public final EntSearchRepository repository = EntSearchRepository.Companion.getInstance();

    /**
     * Static entry points that take the activity explicitly, so code holding only a reference to
     * it can switch between the result list and the empty state.
     */
    public static final void access$showCompanyList(JNotifyActivity activity, List list) {
        activity.showCompanyList(list);
    }

    public static final void access$showEmpty(JNotifyActivity activity) {
        activity.showEmpty();
    }

    /**
     * Back button handler: checks the activity argument, then closes the screen.
     */
    public static final void onBackClicked(JNotifyActivity activity, View view) {
        Preconditions.checkNotNullParameter(activity,
                decode(new byte[]{},
                new byte[]{}));
        activity.finish();
    }

    // XOR-decodes the data with the key into a UTF-8 string
    public static String decode(byte[] data, byte[] key) {
        byte[] decoded = xor(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    public static final EntSearchRepository access$getRepository(JNotifyActivity activity) {
        return activity.repository;
    }

    // XORs the data in place with the repeating key
    public static byte[] xor(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        // The name lengths cancel, so the loop covers every index of data once, wrapping k back to
        // the start of the key whenever it runs past the end.
        while (i < JNotifyActivity.class.getName().length() + length - JNotifyActivity.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    /**
     * Editor-action handler for the search field. It returns true, consuming the event, only for
     * the IME search action, and returns false for any other action so default handling continues.
     */
    public static final boolean onSearchEditorAction(JNotifyActivity activity, TextView view, int actionId, KeyEvent event) {
        Preconditions.checkNotNullParameter(activity,
                decode(new byte[]{},
                new byte[]{}));
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            EditText search = activity.searchEdit;
            if (search == null) {
                Preconditions.throwUninitialized(decode(new byte[]{},
                        new byte[]{}));
                search = null;
            }
            // Whitespace is trimmed first: "  abc " searches for "abc", while input made only of
            // spaces counts as blank and shows a toast instead.
            String keyword = StringsKt.trim(search.getText().toString()).toString();
            if (keyword.length() > 0) {
                activity.searchCompany(keyword);
            } else {
                Toast.makeText(activity,
                        decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            }
            handled = true;
        }
        return handled;
    }

    /**
     * Row click handler. The item is looked up by position in the activity's own adapter, not the
     * adapter argument, and is cast to CompanyBasicInfo before ChatListActivity is opened for it.
     */
    public static final void onCompanyItemClicked(JNotifyActivity activity, BaseQuickAdapter adapter, View view, int position) {
        Preconditions.checkNotNullParameter(activity,
                decode(new byte[]{},
                new byte[]{}));
        Preconditions.checkNotNullParameter(adapter,
                decode(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(view,
                decode(new byte[]{}, new byte[]{}));
        BaseQuickAdapter companyAdapter = activity.adapter;
        if (companyAdapter == null) {
            Preconditions.throwUninitialized(decode(new byte[]{}, new byte[]{}));
            companyAdapter = null;
        }
        CompanyBasicInfo company = (CompanyBasicInfo) companyAdapter.getItem(position);
        ChatListActivity.Companion.start(activity, company);
    }

    /**
     * Requires initViews to have set backButton and searchEdit; both listeners capture this
     * activity and forward to the static handlers.
     */
    public final void bindListeners() {
        View back = this.backButton;
        TextView view = null;
        if (back == null) {
            Preconditions.throwUninitialized(decode(new byte[]{},
                    new byte[]{}));
            back = null;
        }
        back.setOnClickListener(v -> onBackClicked(this, v));
        TextView search = this.searchEdit;
        if (search == null) {
            Preconditions.throwUninitialized(decode(new byte[]{},
                    new byte[]{}));
        } else {
            view = search;
        }
        view.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(this, v, actionId, event));
    }

    /**
     * Looks up the four views from the layout set in onCreate and checks each one is non-null
     * before casting; this must run before any other setup method.
     */
    public final void initViews() {
        View view1 = this.findViewById(R.id.iv_back);
        Preconditions.checkNotNull(view1,
                decode(new byte[]{},
                new byte[]{}));
        this.backButton = (ImageView) view1;
        View view2 = this.findViewById(R.id.et_search);
        Preconditions.checkNotNull(view2,
                decode(new byte[]{},
                new byte[]{}));
        this.searchEdit = (EditText) view2;
        View view3 = this.findViewById(R.id.rv_company);
        Preconditions.checkNotNull(view3,
                decode(new byte[]{},
                new byte[]{}));
        this.recyclerView = (RecyclerView) view3;
        View view4 = this.findViewById(R.id.ll_empty);
        Preconditions.checkNotNull(view4,
                decode(new byte[]{},
                new byte[]{}));
        this.emptyLayout = (LinearLayout) view4;
    }

    /**
     * Replaces the adapter data with a fresh empty list before hiding the list, so stale results
     * are not kept behind the empty layout.
     */
    public final void showEmpty() {
        CompanyInfoAdapter adapter = this.adapter;
        View view = null;
        if (adapter == null) {
            Preconditions.throwUninitialized(decode(new byte[]{}, new byte[]{}));
            adapter = null;
        }
        adapter.setNewData(new ArrayList<CompanyBasicInfo>());
        RecyclerView rv = this.recyclerView;
        if (rv == null) {
            Preconditions.throwUninitialized(decode(new byte[]{}, new byte[]{}));
            rv = null;
        }
        rv.setVisibility(View.GONE);
        LinearLayout empty = this.emptyLayout;
        if (empty == null) {
            Preconditions.throwUninitialized(decode(new byte[]{}, new byte[]{}));
        } else {
            view = empty;
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the search as a JNotifyActivity$CompanySearch coroutine in the activity's lifecycle
     * scope, so it is cancelled when the activity is destroyed; the call itself returns at once.
     */
    public final void searchCompany(String query) {
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new JNotifyActivity$CompanySearch(this, query, null), 3, null);
    }

    public final void showCompanyList(List<CompanyBasicInfo> list) {
        CompanyInfoAdapter adapter = this.adapter;
        View view = null;
        if (adapter == null) {
            Preconditions.throwUninitialized(decode(new byte[]{},
                    new byte[]{}));
            adapter = null;
        }
        // The adapter receives a mutable copy, so any later changes the adapter makes do not
        // affect the caller's list.
        adapter.setNewData(CollectionsKt.toMutableList(list));

        RecyclerView rv = this.recyclerView;
        if (rv == null) {
            Preconditions.throwUninitialized(decode(new byte[]{}, new byte[]{}));
            rv = null;
        }
        rv.setVisibility(View.VISIBLE);

        LinearLayout empty = this.emptyLayout;
        if (empty == null) {
            Preconditions.throwUninitialized(decode(new byte[]{}, new byte[]{}));
        } else {
            view = empty;
        }
        view.setVisibility(View.GONE);
    }

    /**
     * Builds a new adapter on each call, gives the list a vertical linear layout, and attaches the
     * adapter and its row click handler; needs recyclerView from initViews.
     */
    public final void setupRecyclerView() {
        CompanyInfoAdapter adapter = null;
        this.adapter = new CompanyInfoAdapter(null, 1, null);
        RecyclerView rv = this.recyclerView;
        if (rv == null) {
            Preconditions.throwUninitialized(decode(new byte[]{}, new byte[]{}));
            rv = null;
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView listView = this.recyclerView;
        if (listView == null) {
            Preconditions.throwUninitialized(decode(new byte[]{}, new byte[]{}));
            listView = null;
        }
        CompanyInfoAdapter companyAdapter = this.adapter;
        if (companyAdapter == null) {
            Preconditions.throwUninitialized(decode(new byte[]{}, new byte[]{}));
            companyAdapter = null;
        }
        listView.setAdapter(companyAdapter);
        CompanyInfoAdapter clickAdapter = this.adapter;
        if (clickAdapter == null) {
            Preconditions.throwUninitialized(decode(new byte[]{}, new byte[]{}));
        } else {
            adapter = clickAdapter;
        }
        adapter.setOnItemClickListener((itemAdapter, view, position) -> onCompanyItemClicked(this, itemAdapter, view, position));
    }

    /**
     * Order matters: views must be found before the adapter is attached to the list, and both must
     * happen before listeners are bound, since each step reads fields set by the one before.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_company_search);

        this.initViews();
        this.setupRecyclerView();
        this.bindListeners();
    }
}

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
import java.util.Collection;
import java.util.List;

import unnamed.EntSearchRepository;
import kotlin.collections.CollectionsKt;
import unnamed.ArgChecks;
import androidx.annotation.Nullable;
import unnamed.CoroutineBuilders;
import kotlin.text.StringsKt;
import androidx.annotation.NonNull;

public final class JTransitActivity extends RongBridgeActivity {
    @NonNull
    public static final JTransitActivity$Companion Companion = new JTransitActivity$Companion(null);
    @NonNull
    public final EntSearchRepository repository = EntSearchRepository.Companion.getInstance();
    public EditText searchInput;
    public RecyclerView resultList;
    public LinearLayout placeholderView;
    public ImageView backButton;
    public CompanyInfoAdapter companyAdapter;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.i1iiiIiIiIiIiIiIiIiIiI);
        initViews();
        setupRecyclerView();
        bindListeners();
    }

    public final void initViews() {
        View findViewById = findViewById(R.id.llLlLllllL11lL1lL);
        ArgChecks.checkExpressionNotNull(findViewById,
                decode(new byte[]{}, new byte[]{}));
        this.backButton = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.mnnmnnmMnmMnnmM);
        ArgChecks.checkExpressionNotNull(findViewById2,
                decode(new byte[]{}, new byte[]{}));
        this.searchInput = (EditText) findViewById2;
        View findViewById3 = findViewById(R.id.l1lllL1lllLlL1l);
        ArgChecks.checkExpressionNotNull(findViewById3,
                decode(new byte[]{}, new byte[]{}));
        this.resultList = (RecyclerView) findViewById3;
        View findViewById4 = findViewById(R.id.llLlLlL1llL11llL);
        ArgChecks.checkExpressionNotNull(findViewById4,
                decode(new byte[]{}, new byte[]{}));
        this.placeholderView = (LinearLayout) findViewById4;
    }

    public final void setupRecyclerView() {
        this.companyAdapter = new CompanyInfoAdapter(null, 1, null);
        RecyclerView recyclerView = this.resultList;
        CompanyInfoAdapter companyInfoAdapter = null;
        if (recyclerView == null) {
            ArgChecks.throwUninitialized(decode(new byte[]{}, new byte[]{}));
            recyclerView = null;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView2 = this.resultList;
        if (recyclerView2 == null) {
            ArgChecks.throwUninitialized(decode(new byte[]{}, new byte[]{}));
            recyclerView2 = null;
        }
        CompanyInfoAdapter companyInfoAdapter2 = this.companyAdapter;
        if (companyInfoAdapter2 == null) {
            ArgChecks.throwUninitialized(decode(new byte[]{}, new byte[]{}));
            companyInfoAdapter2 = null;
        }
        recyclerView2.setAdapter(companyInfoAdapter2);
        CompanyInfoAdapter companyInfoAdapter3 = this.companyAdapter;
        if (companyInfoAdapter3 == null) {
            ArgChecks.throwUninitialized(decode(new byte[]{}, new byte[]{}));
        } else {
            companyInfoAdapter = companyInfoAdapter3;
        }
        companyInfoAdapter.setOnItemClickListener((adapter, view, i) -> {
            ArgChecks.checkParameterNotNull(this, decode(new byte[]{}, new byte[]{}));
            ArgChecks.checkParameterNotNull(adapter, decode(new byte[]{}, new byte[]{}));
            ArgChecks.checkParameterNotNull(view, decode(new byte[]{}, new byte[]{}));
            CompanyInfoAdapter itemAdapter = this.companyAdapter;
            if (itemAdapter == null) {
                ArgChecks.throwUninitialized(decode(new byte[]{}, new byte[]{}));
                itemAdapter = null;
            }
            CompanyBasicInfo item = (CompanyBasicInfo) itemAdapter.getItem(i);
            BActivity.Companion.start(this, item);
        });
    }

    public final void bindListeners() {
        ImageView imageView = this.backButton;
        if (imageView == null) {
            ArgChecks.throwUninitialized(decode(new byte[]{}, new byte[]{}));
            imageView = null;
        }
        imageView.setOnClickListener(view -> {
            ArgChecks.checkParameterNotNull(this, decode(new byte[]{}, new byte[]{}));
            finish();
        });
        EditText editText = this.searchInput;
        if (editText == null) {
            ArgChecks.throwUninitialized(decode(new byte[]{}, new byte[]{}));
            editText = null;
        }
        editText.setOnEditorActionListener((textView, i, keyEvent) -> {
            ArgChecks.checkParameterNotNull(this, decode(new byte[]{}, new byte[]{}));
            if(i != EditorInfo.IME_ACTION_SEARCH) return false;

            EditText input = this.searchInput;
            if (input == null) {
                ArgChecks.throwUninitialized(decode(new byte[]{}, new byte[]{}));
                input = null;
            }
            String query = StringsKt.trim(input.getText().toString()).toString();
            if(query.length() > 0) {
                searchCompany(query);
                return true;
            } else {
                Toast.makeText(this, decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    public final void searchCompany(String key) {
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new JTransitActivity$searchCompany$1(this, key, null), 3, null);
    }

    public final void showResults(List<CompanyBasicInfo> list) {
        CompanyInfoAdapter companyInfoAdapter = this.companyAdapter;
        LinearLayout linearLayout = null;
        if (companyInfoAdapter == null) {
            ArgChecks.throwUninitialized(decode(new byte[]{}, new byte[]{}));
            companyInfoAdapter = null;
        }
        companyInfoAdapter.setNewInstance(CollectionsKt.toMutableList((Collection) list));
        RecyclerView recyclerView2 = this.resultList;
        if (recyclerView2 == null) {
            ArgChecks.throwUninitialized(decode(new byte[]{}, new byte[]{}));
            recyclerView2 = null;
        }
        recyclerView2.setVisibility(View.VISIBLE);
        LinearLayout placeholderView = this.placeholderView;
        if (placeholderView == null) {
            ArgChecks.throwUninitialized(decode(new byte[]{}, new byte[]{}));
        } else {
            linearLayout = placeholderView;
        }
        linearLayout.setVisibility(View.GONE);
    }

    public final void showEmptyState() {
        CompanyInfoAdapter companyInfoAdapter = this.companyAdapter;
        LinearLayout linearLayout = null;
        if (companyInfoAdapter == null) {
            ArgChecks.throwUninitialized(decode(new byte[]{}, new byte[]{}));
            companyInfoAdapter = null;
        }
        companyInfoAdapter.setNewInstance((List<CompanyBasicInfo>) new ArrayList());
        RecyclerView resultList1 = this.resultList;
        if (resultList1 == null) {
            ArgChecks.throwUninitialized(decode(new byte[]{}, new byte[]{}));
            resultList1 = null;
        }
        resultList1.setVisibility(View.GONE);
        LinearLayout placeholderView = this.placeholderView;
        if (placeholderView == null) {
            ArgChecks.throwUninitialized(decode(new byte[]{}, new byte[]{}));
        } else {
            linearLayout = placeholderView;
        }
        linearLayout.setVisibility(View.VISIBLE);
    }

    public static final EntSearchRepository access$getRepository(JTransitActivity jTransitActivity) {
        return jTransitActivity.repository;
    }

    public static final void access$showResults(JTransitActivity jTransitActivity, List<CompanyBasicInfo> list) {
        jTransitActivity.showResults(list);
    }

    public static final void access$showEmptyState(JTransitActivity jTransitActivity) {
        jTransitActivity.showEmptyState();
    }

    public static String decode(byte[] input, byte[] key) {
        byte[] decoded = xorBytes(input, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs the input in place with the repeating key
    public static byte[] xorBytes(byte[] input, byte[] key) {
        String tag = JTransitActivity.class.getName();
        int inputLen = input.length;
        int keyLen = key.length;
        for (int i4 = 0, i5 = 0; i4 < inputLen + tag.length() - tag.length(); i4++, i5++) {
            if (i5 >= keyLen) {
                i5 = 0;
            }
            input[i4] ^= key[i5];
        }
        return input;
    }
}

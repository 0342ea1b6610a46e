/*
 * Opens a detail screen whose title and category come from the string extras that Companion.start
 * puts in. The list is backed by KnowledgeDetailAdapter and is given a centred text as its empty
 * view.
 */
package com.mbridge.msdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talravel.entsearch.R;
import com.talravel.entsearch.ui.main.adapter.KnowledgeDetailAdapter;

/**
 * Knowledge detail of one card of the company tab: its name as the title, its category, and its entries in
 * KnowledgeDetailAdapter.
 * The tree holds no knowledge entries, so the list shows its empty view.
 */
public final class DomainMBCommonActivity extends AppCompatActivity {
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_CATEGORY = "category";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * start puts the name and category under the keys onCreate reads. An extra left out
         * arrives as null, and its TextView then shows nothing.
         */
        public final void start(Context context, String name, String category) {
            Intent intent = new Intent(context, DomainMBCommonActivity.class);
            intent.putExtra(EXTRA_NAME, name);
            intent.putExtra(EXTRA_CATEGORY, category);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_detail);
        findViewById(R.id.knowledge_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.knowledge_title)).setText(getIntent().getStringExtra(EXTRA_NAME));
        ((TextView) findViewById(R.id.knowledge_category)).setText(getIntent().getStringExtra(EXTRA_CATEGORY));

        // The empty view is built in code rather than inflated from a layout.
        TextView empty = new TextView(this);
        empty.setText(R.string.company_knowledge_empty);
        empty.setGravity(Gravity.CENTER);
        // Padding is given in pixels, not dp, so the 48 px gap looks smaller on denser screens.
        empty.setPadding(0, 48, 0, 48);
        KnowledgeDetailAdapter adapter = new KnowledgeDetailAdapter();
        adapter.setEmptyView(empty);
        RecyclerView list = findViewById(R.id.knowledge_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}

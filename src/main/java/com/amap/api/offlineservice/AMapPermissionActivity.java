/*
 * Lists the records of one type and lets the user add another. onCreate reads the type from the
 * intent and shows RecordStore's records for it through RecordAdapter. The add button starts
 * NotificationClickedActivity for a result, under the same extra key and with the same type. When
 * that screen returns RESULT_OK for request 1001, refresh reads the list from RecordStore again.
 */
package com.amap.api.offlineservice;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talravel.entsearch.R;
import com.talravel.entsearch.ui.main.adapter.RecordAdapter;
import com.xiaomi.mipush.sdk.NotificationClickedActivity;

import io.rong.push.notification.RongBridgeActivity;
import unnamed.RecordStore;

/** The usage records of the type it is given; adds one through NotificationClickedActivity. */
public final class AMapPermissionActivity extends RongBridgeActivity {
    /** The callers' extra key is a hidden string, which is empty. */
    private static final String EXTRA_TYPE = "";
    /**
     * Request code that ties the add screen's result back to onActivityResult.
     */
    private static final int REQUEST_ADD_RECORD = 1001;

    private String recordType;
    private RecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        // A missing extra becomes an empty type, so RecordAdapter, RecordStore and the add screen
        // never get null.
        recordType = type == null ? "" : type;
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_records);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordAdapter(recordType);
        list.setAdapter(adapter);
        findViewById(R.id.btn_add_record).setOnClickListener(v -> startActivityForResult(
                new Intent(this, NotificationClickedActivity.class).putExtra(EXTRA_TYPE, recordType),
                REQUEST_ADD_RECORD));
        // The first load runs after the adapter is created, because refresh writes to it.
        refresh();
    }

    private void refresh() {
        adapter.setRecords(RecordStore.INSTANCE.getRecords(this, recordType));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add, or a result for any other request, leaves the list as it was.
        if (requestCode == REQUEST_ADD_RECORD && resultCode == RESULT_OK) {
            refresh();
        }
    }
}

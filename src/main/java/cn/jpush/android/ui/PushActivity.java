/*
 * Shows a screen that lists electricity prices: onCreate inflates the table layout, sets a view to
 * close the screen, sets the title from a string resource and fills a vertical RecyclerView from a
 * new ElecPriceAdapter.
 */
package cn.jpush.android.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talravel.entsearch.R;
import com.talravel.entsearch.ui.main.adapter.ElecPriceAdapter;

import io.rong.push.notification.RongBridgeActivity;

/** The electricity card's screen: the table of electricity prices (ElecPriceAdapter); the tree holds no price data. */
public final class PushActivity extends RongBridgeActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elec_table);
        // Clicking this view finishes the activity, which returns to the screen that started it.
        findViewById(R.id.llLlLllllL11lL1lL).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.nmnmnnNnnNnNnmnN)).setText(R.string.elec_prices);
        RecyclerView list = findViewById(R.id.mnmmMmnnmMnmmm);
        // Without a layout manager the RecyclerView would show no rows.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ElecPriceAdapter());
    }
}

/*
 * A base activity giving its screens a loading hook and one helper that fills in an empty-state
 * block.
 */
package io.rong.push.notification;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The app's base activity: what its screens share. */
public class RongBridgeActivity extends AppCompatActivity {

    public void showLoading(boolean loading) {
    }

    /**
     * Only ever shows the layout; GONE rather than INVISIBLE makes a hidden button take no space,
     * so the message keeps its place.
     */
    public void showEmptyState(LinearLayout emptyLayout, TextView emptyText, Button button, String message, boolean showButton) {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(message);
        button.setVisibility(showButton ? View.VISIBLE : View.GONE);
    }
}

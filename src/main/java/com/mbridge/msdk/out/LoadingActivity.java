/*
 * Builds the main screen's tabbed layout. addPages fills two parallel lists, tab titles and
 * fragment factories, in tab order. A FragmentStateAdapter creates each page's fragment lazily
 * from its factory, and one TextView per title is added to the DslTabLayout with equal weight.
 * ViewPager2Delegate then ties the pager and the tab layout together. onCreate must fill the lists
 * before the adapter and the tabs read them.
 */
package com.mbridge.msdk.out;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.talravel.entsearch.R;
import com.talravel.entsearch.ui.main.fragment.CorporateInfoFragment;
import com.talravel.entsearch.ui.main.fragment.ElecFragment;
import com.talravel.entsearch.ui.main.fragment.HelpFragment;
import com.talravel.entsearch.ui.main.fragment.LifeAssistantFragment;
import com.talravel.entsearch.ui.main.fragment.MineFragment;
import com.talravel.entsearch.ui.main.fragment.ScheduleFragment;
import com.talravel.entsearch.ui.main.fragment.WishPoolFragment;
import com.talravel.entsearch.ui.main.view.ViewPager2Delegate;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** The main screen (App's launch intent): the app's pages in a ViewPager2, their tabs in a DslTabLayout below. */
public final class LoadingActivity extends AppCompatActivity {
    /**
     * Holds tab titles as string resource ids. Index i matches pages index i, so both lists must
     * only grow together through page().
     */
    private final List<Integer> titles = new ArrayList<>();
    /**
     * Holds factories rather than fragment instances, so FragmentStateAdapter can get a new
     * fragment each time it creates a page.
     */
    private final List<Supplier<Fragment>> pages = new ArrayList<>();

    /** The pages in tab order: one line each, its tab title and its fragment. */
    private void addPages() {
        page(R.string.tab_corporate, CorporateInfoFragment::new);
        page(R.string.tab_elec, ElecFragment::new);
        page(R.string.tab_life, LifeAssistantFragment.companion::newInstance);
        // The help page is built with the argument 3; the other pages take no argument.
        page(R.string.tab_help, () -> HelpFragment.companion.newInstance(3));
        page(R.string.tab_schedule, ScheduleFragment::new);
        page(R.string.tab_wish, WishPoolFragment::new);
        page(R.string.tab_mine, MineFragment.companion::newInstance);
    }

    /**
     * Appends one title and its factory together, which keeps the two lists the same length and in
     * the same order.
     */
    private void page(int title, Supplier<Fragment> fragment) {
        titles.add(title);
        pages.add(fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        // This must run before the adapter and the tab loop read the lists. A second call would
        // double every tab and page, since nothing clears the lists.
        addPages();
        ViewPager2 pager = findViewById(R.id.view_pager);
        DslTabLayout tabLayout = findViewById(R.id.tab_layout);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Calls the factory for this position, so every request returns a new fragment.
                // Position runs from 0 to pages.size() - 1.
                return pages.get(position).get();
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
        for (int title : titles) {
            TextView tab = new TextView(this);
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setTextColor(getColorStateList(R.color.tab_text));
            // A width of 0 with weight 1 splits the tab bar evenly, so with the seven pages above
            // each tab gets a seventh of the width.
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        // The delegate is attached last, once the adapter and all tab views are in place.
        ViewPager2Delegate.companion.attach(pager, tabLayout);
    }
}

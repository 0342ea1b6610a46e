/*
 * Turns visibility hints, view creation and pause/resume into lazyLoad(true) and lazyLoad(false)
 * calls for subclasses, tracked by three flags. lazyLoad fires only while the view exists and the
 * fragment is marked visible. A hint that arrives before the view exists is stored and replayed
 * from onCreateView.
 */
package com.talravel.entsearch.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BasePreLoadFragment extends Fragment {
    private boolean isVisibleToUser = false;
    boolean isViewCreated = false;
    boolean isPaused = false;

    public abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = createView(inflater, container);
        isViewCreated = true;
        if (isVisibleToUser) {
            lazyLoad(true);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing all flags means a recreated view waits for a new visibility hint before loading
        // again.
        this.isViewCreated = false;
        this.isVisibleToUser = false;
        this.isPaused = false;
    }

    public abstract void lazyLoad(boolean isVisibleToUser);

    @Override
    public void onPause() {
        super.onPause();
        if (isVisibleToUser && isViewCreated) {
            lazyLoad(false);
        }
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser && this.isViewCreated) {
            // isPaused is set in onPause and cleared only in onDestroyView, so the first onResume
            // does not reload, while any resume that follows a pause does.
            if (isPaused) {
                lazyLoad(true);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Repeated hints with the same value are ignored, and the value is stored even without a
        // view so onCreateView can replay it.
        if (this.isVisibleToUser != isVisibleToUser) {
            if (isViewCreated) {
                lazyLoad(isVisibleToUser);
            }
            this.isVisibleToUser = isVisibleToUser;
        }
    }
}

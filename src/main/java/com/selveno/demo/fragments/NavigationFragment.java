/*
 * Base fragment that passes navigation requests, as a link string or a fragment, on to an
 * OnNavigationListener. On attach, the host context becomes the listener if it implements the
 * interface, and setNavigationListener can set or replace it. Without a listener, both navigateTo
 * calls do nothing.
 */
package com.selveno.demo.fragments;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Basis-Fragment, das einen Mechanismus für die Navigation besitzt.
 */
public abstract class NavigationFragment extends Fragment {

    private OnNavigationListener navigationListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnNavigationListener) {
            navigationListener = (OnNavigationListener) context;
        }
    }

    public void setNavigationListener(OnNavigationListener listener) {
        this.navigationListener = listener;
    }

    protected void navigateTo(String link) {
        if (navigationListener != null) {
            navigationListener.onNavigate(link);
        }
    }

    protected void navigateTo(Fragment fragment) {
        if (navigationListener != null) {
            navigationListener.onNavigate(fragment);
        }
    }

    public interface OnNavigationListener {
        void onNavigate(String link);

        void onNavigate(Fragment fragment);
    }
}

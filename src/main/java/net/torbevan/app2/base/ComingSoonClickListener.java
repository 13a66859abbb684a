package net.torbevan.app2.base;

import android.view.View;

/**
 * Click listener that shows a "Coming Soon" toast through the given fragment.
 *
 */
class ComingSoonClickListener implements View.OnClickListener {
    /**
     * This must be set before any click arrives, or onClick throws a NullPointerException.
     */
    VFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.showPopToast("Coming Soon");
    }

}

/*
 * Grid layout manager whose vertical scrolling can be switched off.
 */
package com.torvozo.videovoicechanger.valsavia.ui.customview.layoutmanager;

import androidx.recyclerview.widget.GridLayoutManager;

public final class CustomGridLayoutManager extends GridLayoutManager {

    /**
     * Defaults to false, so a new manager refuses vertical scrolling until a caller sets this to
     * true.
     */
    public boolean isScrollEnabled;

    @Override
    public final boolean canScrollVertically() {
        // Scrolling is allowed only while scrollEnabled is set.
        return isScrollEnabled && super.canScrollVertically();
    }

    public CustomGridLayoutManager(android.content.Context context, int spanCount) {
        super(context, spanCount);
    }
}

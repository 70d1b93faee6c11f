package com.torvozo.videovoicechanger.valsavia.ui.customview.layoutmanager;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager whose scrolling can be switched off through scrollEnabled.
 */
public final class CustomGridLayoutManager extends GridLayoutManager {

    /**
     * False by default, so scrolling stays blocked until a caller sets it.
     */
    public boolean scrollEnabled;

    @Override
    public final boolean e() {
        // Scrolling is allowed only while scrollEnabled is set.
        return scrollEnabled && super.e();
    }

    public CustomGridLayoutManager(int spanCount) {
        super(spanCount);
    }
}

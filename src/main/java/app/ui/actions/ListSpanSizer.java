/*
 * Span lookup for a grid: AdItem entries take the whole row of spanCount columns, and every other
 * entry takes one.
 */
package app.ui.actions;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import app.ads.AdItem;

public final class ListSpanSizer extends GridLayoutManager.SpanSizeLookup {
    public final /* synthetic */ ArrayList $items;
    public final /* synthetic */ int $spanCount;

    public ListSpanSizer(int spanCount, ArrayList items) {
        this.$items = items;
        this.$spanCount = spanCount;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        int spanSize = 1;
        // Any exception from the lookup, such as a position past the end of the list, falls back
        // to a span of 1.
        try {
            if (this.$items.get(position) instanceof AdItem) {
                spanSize = this.$spanCount;
            }
        } catch (Exception ignored) {
        }
        return spanSize;
    }
}

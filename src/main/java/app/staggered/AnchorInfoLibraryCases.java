/*
 * Tracks one lane of a staggered grid: the views in it, cached start and end lines, and lookups of
 * visible and focusable positions. Integer.MIN_VALUE in startLine or endLine means not measured.
 * getStartLine and getEndLine return the cached value, the caller's fallback for an empty lane, or
 * a fresh measurement of the first or last view. reset clears the views and both caches together.
 * The two visible-position searches pick their direction from the layout manager's w flag and
 * share findVisibleItemPosition.
 */
package app.staggered;

// Library code that R8 folded into AnchorInfo (RecyclerView's StaggeredGridLayoutManager span):
// no app code calls these methods, written against RecyclerView internals that are not in this
// build, so they stand here, out of the build (build/left-out.txt), as they stood in AnchorInfo.

// AnchorInfo, first-commit lines 3-12
import android.view.View;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.U_2;
import androidx.recyclerview.widget.r0_2;
import app.collection.ListHelpers;
import java.util.ArrayList;

// AnchorInfo, first-commit lines 26-166
    /**
     * Measures the end edge of the last view in the list, so the list must not be empty.
     */
    public void updateEndLine() {
        ArrayList arrayList = (ArrayList) views;
        View view = (View) ListHelpers.fromEnd(1, arrayList);
        r0_2 layoutParams = (r0_2) view.getLayoutParams();
        // Only endLine is refreshed here; startLine keeps whatever value it held.
        endLine = ((StaggeredGridLayoutManager) layoutManager).r.b(view);
        layoutParams.getClass();
    }

    /**
     * Empties the lane and marks both cached lines as unknown, so the next read measures again.
     */
    public void reset() {
        ((ArrayList) views).clear();
        // MIN_VALUE is the marker both getters test for, so a real line with exactly that value
        // would be measured again on every call.
        startLine = Integer.MIN_VALUE;
        endLine = Integer.MIN_VALUE;
        lane = 0;
    }

    /**
     * In reverse layout the first visible item sits at the end of the list, so the scan runs
     * backwards.
     */
    public int findFirstVisibleItemPosition() {
        ArrayList arrayList = (ArrayList) views;
        boolean reverseLayout = ((StaggeredGridLayoutManager) layoutManager).w;
        int size = arrayList.size();
        // Example: with 3 views and w false, the scan covers indices 0, 1 and 2; with w true it
        // covers 2, 1 and 0. An empty lane gives (0, 0) or (-1, -1), so the loop never runs and -1
        // is returned.
        return reverseLayout ? findVisibleItemPosition(size - 1, -1) : findVisibleItemPosition(0, size);
    }

    /**
     * Mirror of the first-visible search: in reverse layout the scan runs forward from index 0.
     */
    public int findLastVisibleItemPosition() {
        ArrayList arrayList = (ArrayList) views;
        boolean reverseLayout = ((StaggeredGridLayoutManager) layoutManager).w;
        int size = arrayList.size();
        return reverseLayout ? findVisibleItemPosition(0, size) : findVisibleItemPosition(size - 1, -1);
    }

    /**
     * Scans from i toward i2, with i2 excluded, stepping up or down, and returns the adapter
     * position of the first hit or -1.
     */
    public int findVisibleItemPosition(int i, int i2) {
        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
        // Both bounds are read once before the loop, so every view in the scan is tested against
        // the same pair.
        int start = staggeredGridLayoutManager.r.k();
        int end = staggeredGridLayoutManager.r.g();
        // The step follows from the order of the bounds: (2, -1) walks indices 2, 1 and 0 and
        // stops before -1.
        int step = i2 > i ? 1 : -1;
        while (i != i2) {
            View view = (View) ((ArrayList) views).get(i);
            int childStart = staggeredGridLayoutManager.r.e(view);
            int childEnd = staggeredGridLayoutManager.r.b(view);
            // Example: with bounds 0 to 100, a child at -10 to 40 overlaps and is cut off at the
            // start, so it is returned. A child at 10 to 40 lies fully inside the bounds and is
            // skipped.
            boolean startsBeforeEnd = childStart <= end;
            boolean endsAfterStart = childEnd >= start;
            // only a child that overlaps the bounds but is cut off at one edge counts
            if (startsBeforeEnd && endsAfterStart && (childStart < start || childEnd > end)) {
                return U_2.H(view);
            }
            i += step;
        }
        return -1;
    }

    /**
     * Returns the cached end line, or the given fallback when the lane has no views, or else
     * measures it.
     */
    public int getEndLine(int i) {
        int i2 = endLine;
        if (i2 != Integer.MIN_VALUE) {
            return i2;
        }
        // An empty lane returns i without caching it, so the next call checks the lane again.
        if (((ArrayList) views).size() == 0) {
            return i;
        }
        // updateEndLine writes endLine, so later calls return the cached value until reset clears
        // it.
        updateEndLine();
        return endLine;
    }

    /**
     * Walks from one end of the lane and keeps the last focusable view before position i is
     * reached; it stops at the first view that is not focusable.
     */
    public View findFocusableItem(int i, int i2) {
        ArrayList arrayList = (ArrayList) views;
        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
        int size = arrayList.size();
        View view = null;
        // A direction of -1 walks from the front; any other value walks from the back.
        if (i2 == -1) {
            for (int i3 = 0; i3 < size; i3++) {
                View view2 = (View) arrayList.get(i3);
                // Example, with w false, i of 5 and focusable views at positions 2, 3 and 6:
                // walking from the front keeps the views at 2 and 3, and 6 stops the walk, so the
                // view at 3 is returned.
                if (staggeredGridLayoutManager.w && U_2.H(view2) <= i) {
                    break;
                }
                if (!staggeredGridLayoutManager.w && U_2.H(view2) >= i) {
                    break;
                }
                // A view that is not focusable ends the walk even if views after it could take
                // focus, and the last view kept is still returned.
                if (!view2.hasFocusable()) {
                    break;
                }
                view = view2;
            }
        } else {
            for (int i4 = size - 1; i4 >= 0; i4--) {
                View view3 = (View) arrayList.get(i4);
                if (staggeredGridLayoutManager.w && U_2.H(view3) >= i) {
                    break;
                }
                if (!staggeredGridLayoutManager.w && U_2.H(view3) <= i) {
                    break;
                }
                if (!view3.hasFocusable()) {
                    break;
                }
                view = view3;
            }
        }
        // The result is null when the lane is empty or when the first view checked already stops
        // the walk.
        return view;
    }

    /**
     * Same caching rule as getEndLine, measured from the start edge of the first view.
     */
    public int getStartLine(int i) {
        int i2 = startLine;
        if (i2 != Integer.MIN_VALUE) {
            return i2;
        }
        // The same empty rule as getEndLine: the fallback is returned and is not cached.
        if (((ArrayList) views).size() == 0) {
            return i;
        }
        View view = (View) ((ArrayList) views).get(0);
        r0_2 layoutParams = (r0_2) view.getLayoutParams();
        // Only startLine is updated here; endLine keeps its cached value.
        startLine = ((StaggeredGridLayoutManager) layoutManager).r.e(view);
        layoutParams.getClass();
        return startLine;
    }

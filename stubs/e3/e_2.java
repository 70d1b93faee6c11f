// Stand-in for the Facebook SDK's codeless MatchedView under its shrunk name: a view that matched a path, with its path tag.
package e3;

import android.view.View;

public final class e_2 {
    public final View view;
    public final String tag;

    public e_2(View view, String tag) {
        this.view = view;
        this.tag = tag;
    }
}

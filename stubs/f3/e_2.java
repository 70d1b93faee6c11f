// Stand-in for the Facebook SDK's codeless ViewHierarchy under its shrunk name: the text (i) and the hint (g) a view shows.
package f3;

import android.view.View;
import android.widget.TextView;

public final class e_2 {
    public static String i(View view) {
        return view instanceof TextView && ((TextView) view).getText() != null ? ((TextView) view).getText().toString() : "";
    }

    public static String g(View view) {
        return view instanceof TextView && ((TextView) view).getHint() != null ? ((TextView) view).getHint().toString() : "";
    }
}

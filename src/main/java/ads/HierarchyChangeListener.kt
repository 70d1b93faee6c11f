/*
 * Attached as a MediaView's hierarchy listener, it restyles each ImageView child as it is added.
 * Other children and removals are left alone.
 */
package ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * Watches a native ad's MediaView: an image the ad adds is fitted to the template, cropped in the
 * big template (kind 0), shown whole in the full-screen one (kind 1).
 */
class HierarchyChangeListener(val context: Context, val kind: Int) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child is ImageView) {
            child.adjustViewBounds = true
            // Any kind other than 0 gets FIT_CENTER, not only kind 1.
            child.scaleType = if (kind == 0) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
    }
}

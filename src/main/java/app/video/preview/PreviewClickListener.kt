/*
 * It has no state and no action, so a single shared instance could serve every row.
 */
package app.video.preview

import android.view.View

/**
 * Makes a row clickable, so it keeps receiving the whole touch stream the peek preview reads; the
 * click itself does nothing.
 */
class PreviewClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}

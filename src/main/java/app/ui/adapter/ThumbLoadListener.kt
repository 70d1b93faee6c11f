/*
 * Shows a thumbnail image view once an image load finishes and hides it when the load is cleared.
 * kind decides which class owner is cast to, and so which view changes: ivPhoto on a row holder or
 * ivBigThumb on the detail fragment. asGlideListener wraps this as a Glide RequestListener so the
 * object can be handed to a load.
 */
package app.ui.adapter

import android.graphics.drawable.Drawable
import app.ui.detail.AudioDetailFragment
import app.util.CommonUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.Target as LoadTarget

class ThumbLoadListener(
    val owner: Any,
    val kind: Int // 0 = AudioItemHolder, 1 = FileItemHolder, else = AudioDetailFragment
) {
    /**
     * owner must be the type its kind names, or the cast throws ClassCastException.
     */
    fun onResourceReady(dataSource: Int, resource: Any?, model: Any) {
        when (kind) {
            0 -> {
                resource as Drawable?
                val ui = (owner as AudioItemHolder).binding
                CommonUtils.setVisible(ui.ivPhoto)
            }
            1 -> {
                resource as Drawable?
                val ui = (owner as FileItemHolder).binding
                CommonUtils.setVisible(ui.ivPhoto)
            }
            else -> {
                resource as Drawable?
                val ui = (owner as AudioDetailFragment).binding
                CommonUtils.setVisible(ui.ivBigThumb)
            }
        }
    }

    /**
     * Hides the same view that onResourceReady shows.
     */
    fun onLoadCleared(target: LoadTarget<*>) {
        when (kind) {
            0 -> CommonUtils.setGone((owner as AudioItemHolder).binding.ivPhoto)
            1 -> CommonUtils.setGone((owner as FileItemHolder).binding.ivPhoto)
            else -> CommonUtils.setGone((owner as AudioDetailFragment).binding.ivBigThumb)
        }
    }

    // Glide reports a finished load through this, so the photo shows once it arrives.
    fun asGlideListener() = object : RequestListener<Drawable> {
        // Returning false lets Glide carry on with its default failure handling.
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

        // Passes the data source's enum position and returns false, so Glide still sets the
        // drawable on the target.
        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            onResourceReady(dataSource.ordinal, resource, model)
            return false
        }
    }
}

/*
 * A Runnable that runs one of a fixed set of actions on a target object, chosen by the integer
 * taskId given at construction. Each branch casts the target to the type it expects.
 */
package app.runnables

import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import android.os.HandlerThread
import android.util.Log
import app.binding.SelectAudioBinding
import app.util.CommonUtils
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.SelectAudioActivity
import java.util.ArrayDeque

class TaskDispatcher(
    @JvmField val target: Any,
    @JvmField val taskId: Int
) : Runnable {

    override fun run() {
        // An id with no branch does nothing. A target of the wrong type for its id throws
        // ClassCastException when run.
        when (taskId) {




            // SelectAudioBinding
            4 -> {
                val activity = target as SelectAudioActivity
                val binding = activity.binding as SelectAudioBinding
                // Id 4 hides binding.tvTap of the SelectAudioActivity through CommonUtils.setGone.
                CommonUtils.setGone(binding.tvTap)
            }


            // HandlerThread
            12 -> {
                val thread = target as HandlerThread
                // Id 12 stops the thread's looper; quit discards messages that have not yet been
                // delivered.
                thread.quit()
            }























        }
    }
}

package app.runnables

import I4.g_2
import I9.w_2
import K.b_2
import K.c_2
import V5.d_2
import V5.j_2
import W6.G_2
import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import android.os.HandlerThread
import android.util.Log
import androidx.lifecycle.O_2
import androidx.lifecycle.n_2
import app.binding.SelectAudioBinding
import app.util.CommonUtils
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.facebook.internal.m_2
import com.facebook.internal.p_2
import com.facebook.internal.q_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.SelectAudioActivity
import java.util.ArrayDeque

/**
 * A single Runnable whose action is chosen by taskId; target must have the type its branch casts
 * to, or run throws ClassCastException.
 */
class TaskDispatcher(
    @JvmField val target: Any,
    @JvmField val taskId: Int
) : Runnable {

    // Writes the queued entries, each followed by the separator, into the preferences
    private fun syncQueue() {
        val queue = target as w_2
        // The deque is locked so entries cannot change mid-write, and commit writes synchronously
        // while the lock is held. Example: entries "a","b" with separator "," store "a,b,".
        synchronized(queue.e as ArrayDeque<*>) {
            val editor = (queue.c as SharedPreferences).edit()
            val key = queue.d as String
            val builder = StringBuilder()
            for (s in queue.e as ArrayDeque<String>) {
                builder.append(s)
                builder.append(queue.b as String)
            }
            editor.putString(key, builder.toString()).commit()
        }
    }

    override fun run() {
        when (taskId) {

            // Preference queue
            9 -> {
                syncQueue()
            }



            // SelectAudioBinding
            4 -> {
                val activity = target as SelectAudioActivity
                val binding = activity.binding as SelectAudioBinding
                CommonUtils.setGone(binding.tvTap)
            }


            // HandlerThread
            12 -> {
                val thread = target as HandlerThread
                // Any messages still queued on the thread's looper are dropped without being
                // handled.
                thread.quit()
            }























            // UnityAdsImplementation
            else -> {
                // Any taskId not listed above is handled here, so its target must be an
                // IUnityAdsTokenListener.
                val listener = target as IUnityAdsTokenListener
                UnityAdsImplementation.b(listener)
            }
        }
    }
}

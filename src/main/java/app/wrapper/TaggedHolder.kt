package app.wrapper

import android.app.Activity
import android.content.ContentProviderClient
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import binding.ActivityAudioEffectBinding
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import androidx.activity.result.ActivityResultCallback
import android.os.ResultReceiver
import com.google.gson.JsonIOException
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoiseActivity
import app.export.ExportListener
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.lang.reflect.InvocationHandler
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.concurrent.atomic.AtomicBoolean
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import seekbar.RangeListener
import app.util.CommonUtils
import app.audio.AudioUtils
import app.audio.export.AudioEffectNavigation
import logging.LogUtil

/** Holds one value and acts on it in the way selected by [tag]. */
class TaggedHolder : ActivityResultCallback<ActivityResult>, ExportListener, RangeListener {

    @JvmField
    val tag: Int

    @JvmField
    var value: Any? = null

    constructor(tag: Int, flag: Boolean) {
        this.tag = tag
    }

    constructor(value: Any?, tag: Int) {
        this.tag = tag
        this.value = value
    }

    constructor(activity: Activity) {
        tag = 27
        value = activity.applicationContext.getSharedPreferences("PrefShowCaseView", 0)
    }

    constructor(tag: Int) {
        this.tag = tag
        // Tag 19 holds the encoder list read by getEncoder, tag 24 the XML parser factory used by
        // parse, and tag 25 a flag that starts as false. Every other tag gets an ordered map.
        when (tag) {
            19 -> value = ArrayList<Any?>()
            24 -> try {
                value = XmlPullParserFactory.newInstance()
            } catch (e: XmlPullParserException) {
                throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
            }
            25 -> value = AtomicBoolean(false)
            else -> value = LinkedHashMap<Any?, Any?>(5, 1.0f, false)
        }
    }

    constructor(context: Context, uri: Uri) {
        tag = 12
        // This may be null when no provider matches the uri; query and close both allow for that.
        value = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    fun getDataClass(): Class<*> {
        return Drawable::class.java
    }

    override fun onActivityResult(result: ActivityResult) {
        val activityResult = result
        val activity = value as ProxyBillingActivityV2
        val data = activityResult.data
        val responseCode = data?.extras?.getInt("RESPONSE_CODE", 6) ?: 6
        val receiver = activity.intent.getParcelableExtra<ResultReceiver>("external_payment_dialog_result_receiver")
        if (receiver != null) {
            // The receiver is sent the billing response code and any extras before the activity
            // finishes.
            receiver.send(responseCode, if (data == null) null else data.extras)
        }
        val resultCode = activityResult.resultCode
        // -1 is Activity.RESULT_OK. Anything other than an OK result with response code 0 is
        // logged, but the activity still finishes after that.
        if (resultCode != -1 || responseCode != 0) {
            Log.w(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode
            )
        }
        activity.finish()
    }

    fun close() {
        val client = value as ContentProviderClient?
        if (client != null) {
            // Releases the provider client. Calling close with no client does nothing.
            client.release()
        }
    }

    override fun onSuccess(time: Long, output: String) {
        val activity = value as AudioEffectActivity
        // The activity finishes before the follow-up task runs with the output path.
        activity.finish()
        activity.executeWithAd(AudioEffectNavigation(activity, 1))
    }

    fun getSupportedFeatures(): Array<String> {
        // These are the features reported to the WebView boundary, and they match the message and
        // array-buffer handling in onPostMessage.
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    override fun onProgress(percent: Int, time: Long) {
        val activity = value as AudioEffectActivity
        val root = (activity.binding as ActivityAudioEffectBinding).layoutExport.root as ConstraintLayout
        CommonUtils.setVisible(root)
        val text = percent.toString()
        // The progress text is shown only for values of up to three digits, such as 0 through 999.
        // Longer values leave the previous text in place.
        if (text.length <= 3) {
            ((activity.binding as ActivityAudioEffectBinding).layoutExport.tvProgress as TextView).text =
                activity.getString(R.string.export_percent, text)
        }
    }

    fun close(data: Any?) {
        val drawable = data as Drawable?
    }

    override fun onFailure(time: Long, message: String?) {
        val activity: Activity = value as AudioEffectActivity
        app.util.AppHelpers.showToast(R.string.something_went_wrong, activity)
        activity.finish()
    }

    fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = value as ContentProviderClient?
        if (client == null) {
            return null
        }
        try {
            // The selection is fixed, so selectionArgs must supply exactly one value for "query =
            // ?". A remote failure is logged and gives null, not an exception.
            return client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            return null
        }
    }

    fun onAdDismissed() {}

    override fun onCancel(time: Long) {
        (value as AudioEffectActivity).finish()
    }

    override fun onSeek(position: Float) {
        val player = (value as AudioRemoveNoiseActivity).audioPlayer
        if (player != null) {
            // The position is cut to a whole number, not rounded: 12.9 seeks to 12.
            player.seekTo(position.toLong())
        }
    }

    fun construct(): Any? {
        val type = value as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: " + type.toString())
        }
        // Only a parameterized type with a class as its first argument can make an EnumSet. A raw
        // EnumSet, or a type variable as the element, throws.
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: " + type.toString())
        }
        // The enum type is only known at runtime.
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    @Throws(IOException::class)
    fun skip(count: Long): Long {
        // A negative count skips nothing.
        if (count < 0L) {
            return 0L
        }
        var remaining = count
        while (remaining > 0L) {
            val stream = value as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            // A skip of zero does not mean end of stream, so one byte is read to tell the two
            // cases apart. That read either ends the loop or moves one byte forward.
            if (stream.read() == -1) {
                break
            }
            remaining -= 1L
        }
        // Returns how many bytes were actually skipped. For count 100 with 40 bytes left in the
        // stream, this is 40.
        return count - remaining
    }

    override fun onStartTimeChanged(startTime: Float) {
        val activity = value as AudioRemoveNoiseActivity
        val player = activity.audioPlayer
        if (player != null) {
            // Playback pauses before the start time changes, and noise removal runs again only
            // when settings are already loaded.
            player.pause()
        }
        activity.viewModel.startTrim = startTime.toInt()
        activity.updateTimeLabels()
        val viewModel = activity.viewModel
        val settings = viewModel.stateLive.value
        if (settings != null) {
            viewModel.removeNoise()
        }
        LogUtil.log("remove noise, onStartTimeChanged: " + AudioUtils.formatTime(startTime))
    }

    override fun onSeekStarted() {
        val player = (value as AudioRemoveNoiseActivity).audioPlayer
        if (player != null) {
            player.pause()
        }
    }

}

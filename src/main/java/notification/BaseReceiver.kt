/*
 * Sets the receiver's preferences on every broadcast, taking them from the App instance.
 */
package notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.torvozo.videovoicechanger.valsavia.ui.App
import com.torvozo.videovoicechanger.valsavia.ui.notifydaily.AlarmReceiver

/**
 * The alarm receiver's injecting base (Hilt's generated receiver base): on each broadcast it fills
 * the receiver's preferences from the application's singleton before the receiver runs.
 */
abstract class BaseReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // With no context, or with an application that is not App, nothing is set. Only an
        // AlarmReceiver gets the preferences; other subclasses pass through unchanged.
        val app = context?.applicationContext as? App ?: return
        (this as? AlarmReceiver)?.sharePref = app.sharePref
    }
}

/*
 * Loads the intro-app record for one screen from the repository and publishes it through LiveData,
 * reloading it whenever a config or introduction event arrives on the EventBus. It also opens the
 * store page for the loaded app and records it once a page has opened. register must run before
 * openIntroApp or any event delivery, because it sets the lateinit scope and screen that both use.
 * unregister detaches the presenter from the bus.
 */
package app.intro

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.AppHelpers
import com.domain.models.IntroApp
import com.voicechanger.audioeffect.editor.funnyvoice.R
import config.ConfigEvent
import events.IntroductionChangedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.AppPreferences
import app.introducer.repository.PreferencesStore

class IntroductionPresenter(private val context: Context,
                            private val appPreferences: AppPreferences,
                            private val repository: PreferencesStore) {

    /**
     * Stays null until the first load finishes, and is null again whenever loadScreen returns
     * null.
     */
    private val mAppData = MutableLiveData<IntroApp?>()
    val appDataView: LiveData<IntroApp?> = mAppData

    private lateinit var scope: CoroutineScope
    private lateinit var screen: String

    fun unregister() { EventBus.getDefault().unregister(this) }

    /**
     * Must be called once before the other methods. EventBus throws if the same subscriber is
     * registered twice without unregistering in between.
     */
    fun register(screen: String, scope: CoroutineScope){
        this.scope = scope
        this.screen = screen

        scope.launch {
            val coinCountKey = appPreferences.defaultTargetId()
            // loadScreen runs on the IO dispatcher. The assignment happens back on the scope's
            // dispatcher, which must be the main thread because LiveData.setValue requires it.
            mAppData.value = withContext(Dispatchers.IO) {
                repository.loadScreen(coinCountKey, screen)
            }
        }

        EventBus.getDefault().register(this)
    }
    fun openIntroApp(){
        // If nothing has loaded yet, the call does nothing.
        val data = mAppData.value
        data?.let { ad ->
            scope.launch {
                Log.d("IntroductionAppObserver", "openIntroApp: " + ad.appId)
                val id = ad.appId
                try {
                    // Tries the market scheme first. If no activity handles it, startActivity
                    // throws and the code falls back to the https store page.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                    Log.d("IntroductionAppObserver", "introducing: 0")
                } catch (e: Exception) {
                    Log.d("IntroductionAppObserver", "e0: $e")
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id"))
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        Log.d("IntroductionAppObserver", "e1: $e")
                        e.printStackTrace()

                        AppHelpers.showToast(R.string.error_common, context)
                        // Returns early so storeIntroApp is skipped. The app is recorded only
                        // after one of the store pages opened.
                        return@launch
                    }
                }
                withContext(Dispatchers.IO) {
                    repository.storeIntroApp(ad)
                }
            }
        }


    }

    /**
     * The parameter is Any, so every posted event type reaches this method. Only ConfigEvent and
     * IntroductionChangedEvent trigger a reload, and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntroductionChanged(it: Any) {
        when (it) {
            is ConfigEvent -> {
                val configEvent = it
                val prefsName = configEvent.targetId
                val scope = scope
                scope.launch {
                    // A null targetId falls back to the default id, which gives the same load that
                    // register does.
                    val coinCountKey = prefsName ?: appPreferences.defaultTargetId()
                   mAppData.value = withContext(Dispatchers.IO) {
                        repository.loadScreen(coinCountKey, screen)
                    }
                }
            }
            is IntroductionChangedEvent -> {
                scope.launch {
                    val coinCountKey = appPreferences.defaultTargetId()
                    mAppData.value = withContext(Dispatchers.IO) {
                        repository.loadScreen(coinCountKey, screen)
                    }
                }
            }
        }
    }



}

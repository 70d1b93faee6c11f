// Stand-in for com.google.firebase.FirebaseApp: the default app, handing out its components (here only Remote Config).
package firebase

import android.annotation.SuppressLint
import android.content.Context
import remoteconfig.RemoteConfigComponent

class FirebaseApp private constructor(val context: Context) {
    private val components = HashMap<Class<*>, Any>()

    @Synchronized
    fun <T> get(type: Class<T>): T {
        val component = components.getOrPut(type) {
            when (type) {
                // Only Remote Config is served here and any other type throws, whereas Firebase
                // serves every component its libraries register.
                RemoteConfigComponent::class.java -> RemoteConfigComponent(context)
                else -> throw IllegalArgumentException("No Firebase component for $type")
            }
        }
        return type.cast(component)!!
    }

    companion object {
        private var instance: FirebaseApp? = null

        fun initializeApp(context: Context): FirebaseApp = synchronized(this) {
            instance ?: FirebaseApp(context.applicationContext ?: context).also { instance = it }
        }

        // The real default app is set up by Firebase's init provider before Application.onCreate;
        // without it the stand-in starts on first use from the running application.
        @SuppressLint("PrivateApi")
        fun getInstance(): FirebaseApp = synchronized(this) {
            instance ?: run {
                val application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null) as Context?
                    ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")
                initializeApp(application)
            }
        }
    }
}

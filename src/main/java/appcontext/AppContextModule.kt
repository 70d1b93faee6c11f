package appcontext

import android.content.Context

/** The application context that the singleton providers build their dependencies with. */
class AppContextModule(val context: Context)

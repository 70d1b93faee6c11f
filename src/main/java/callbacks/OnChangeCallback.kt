package callbacks

import android.app.Application

/** Hands the application to its component manager, which builds the singleton component from it. */
class OnChangeCallback(@JvmField val application: Application, val kind: Int)

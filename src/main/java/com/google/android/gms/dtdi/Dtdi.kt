/*
 * Exposes two static factories that return the DtdiClient produced by zzet from either an Activity
 * or a Context; the private constructor prevents instantiating Dtdi itself.
 */
package com.google.android.gms.dtdi

import android.app.Activity
import android.content.Context
import com.google.android.gms.dtdi.core.DtdiClient
import com.google.android.gms.internal.dtdi.zzet

class Dtdi private constructor() {
    companion object {
        @JvmStatic
        fun getClient(activity: Activity): DtdiClient {
            return zzet(activity)
        }

        @JvmStatic
        fun getClient(context: Context): DtdiClient {
            return zzet(context)
        }
    }
}

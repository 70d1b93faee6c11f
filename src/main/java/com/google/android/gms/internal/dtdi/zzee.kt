/*
 * Client builder that the Api machinery calls to create the zzeu client. It takes no API options
 * and passes the context, looper, client settings and both connection listeners straight to the
 * zzeu constructor.
 */
package com.google.android.gms.internal.dtdi

import android.content.Context
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.internal.ClientSettings

class zzee : Api.AbstractClientBuilder<zzeu, Api.ApiOptions.NoOptions>() {

    public override fun buildClient(
        context: Context,
        looper: Looper,
        commonSettings: ClientSettings,
        apiOptions: Api.ApiOptions.NoOptions?,
        connectedListener: ConnectionCallbacks,
        connectionFailedListener: OnConnectionFailedListener
    ): zzeu {
        // apiOptions is never read, so a null value is harmless here.
        return zzeu(
            context,
            looper,
            commonSettings,
            connectedListener,
            connectionFailedListener
        )
    }
}

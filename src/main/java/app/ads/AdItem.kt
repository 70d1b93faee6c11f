package app.ads

import com.google.android.gms.ads.nativead.NativeAd

/**
 * A native-ad row in the media lists. Lists start with AdItem(null) placeholders; a row with
 * no ad shows an empty view, and adapters redraw these rows when native ads load.
 */
class AdItem(var ad: NativeAd?)

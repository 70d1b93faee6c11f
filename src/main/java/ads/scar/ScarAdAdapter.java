/*
 * Builds and schedules banner, interstitial and rewarded ad loads on top of the h_2 base class.
 * All three overridden methods branch on adType, which is fixed at construction. The value 0 uses
 * the AdConfig-based loader classes, and any other value uses the AdSlotConfig-based layout
 * classes, with adData cast to the matching config type. Each branch creates a loader, attaches a
 * listener that links the Unity handler to that loader, and passes a task wrapping the loader to
 * b_2.y, so the load does not run inline. The inherited field d is cast to c_2 and given to every
 * loader.
 */
package ads.scar;

import app.tasks.ScheduledTask;
import app.tasks.WorkInfoQuery;

import app.ads2.BannerAdListener;
import app.ads2.BannerAdLoader;
import app.ads2.FullScreenAdLoader;
import app.ads2.InterstitialAdListener;
import app.ads2.RewardedAdListener;

import app.ads3.BannerAdLayout;
import app.ads3.BannerAdSlot;
import app.ads3.FullScreenAdLayout;
import app.ads3.InterstitialAdSlot;
import app.ads3.RewardedAdSlot;

import app.adrequest.AdRequest;
import app.adconfig.AdConfig;
import app.slotconfig.AdSlotConfig;

import android.content.Context;
import android.support.v4.media.session.b_2;

import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

public final class ScarAdAdapter extends h_2 {
    /**
     * Chooses the loader family for every call: 0 selects the AdConfig classes and any other value
     * selects the AdSlotConfig classes.
     */
    public final int adType;
    /**
     * Must hold an AdConfig when adType is 0 and an AdSlotConfig otherwise, or the casts below
     * throw ClassCastException; the constructor does not set it, so it is null until assigned.
     */
    public Object adData;

    @Override
    public final void a(Context context, BannerView bannerView, AdRequest adRequest, int width, int height, ScarBannerAdHandler scarBannerAdHandler) {
        switch (adType) {
            case 0:
                // The banner fields below are set after construction, because the listener needs a
                // reference to the finished loader.
                BannerAdLoader bannerAdLoader = new BannerAdLoader(context, adRequest, (AdConfig) adData, (c_2) d, 0);
                bannerAdLoader.bannerView = bannerView;
                bannerAdLoader.width = width;
                bannerAdLoader.height = height;
                bannerAdLoader.adView = new AdView(context);
                // Created last so that it wraps a loader whose view, size and AdView are already
                // set.
                bannerAdLoader.listener = new BannerAdListener(scarBannerAdHandler, bannerAdLoader);
                b_2.y(new ScheduledTask(bannerAdLoader, 13));
                return;
            default:
                BannerAdLayout bannerAdLoader2 = new BannerAdLayout(context, adRequest, (AdSlotConfig) adData, (c_2) d, 1);
                bannerAdLoader2.bannerView = bannerView;
                bannerAdLoader2.width = width;
                bannerAdLoader2.height = height;
                bannerAdLoader2.adView = new AdView(context);
                bannerAdLoader2.listener = new BannerAdSlot(scarBannerAdHandler, bannerAdLoader2);
                b_2.y(new ScheduledTask(bannerAdLoader2, 16));
                return;
        }
    }

    @Override
    public final void b(Context context, AdRequest adRequest, ScarInterstitialAdHandler scarAdHandler) {
        switch (adType) {
            case 0:
                // Interstitial and rewarded both use FullScreenAdLoader; the last constructor
                // argument (0 here, 1 for rewarded) and the listener type tell them apart.
                FullScreenAdLoader interstitialAdLoader = new FullScreenAdLoader(context, adRequest, (AdConfig) adData, (c_2) d, 0);
                interstitialAdLoader.listener = new InterstitialAdListener(scarAdHandler, interstitialAdLoader);
                // The query receives this adapter, the loader and the request, so the load starts
                // from that task rather than from this method.
                b_2.y(new WorkInfoQuery(12, this, interstitialAdLoader, adRequest, false));
                return;
            default:
                FullScreenAdLayout interstitialAdLoader2 = new FullScreenAdLayout(context, adRequest, (AdSlotConfig) adData, (c_2) d, 0);
                interstitialAdLoader2.listener = new InterstitialAdSlot(scarAdHandler, interstitialAdLoader2);
                b_2.y(new WorkInfoQuery(15, this, interstitialAdLoader2, adRequest, false));
                return;
        }
    }

    @Override
    public final void c(Context context, AdRequest adRequest, ScarRewardedAdHandler scarRewardedAdHandler) {
        switch (adType) {
            case 0:
                // Same loader class as the interstitial path, but with 1 as the last argument and
                // a rewarded listener.
                FullScreenAdLoader interstitialAdLoader = new FullScreenAdLoader(context, adRequest, (AdConfig) adData, (c_2) d, 1);
                interstitialAdLoader.listener = new RewardedAdListener(scarRewardedAdHandler, interstitialAdLoader);
                b_2.y(new WorkInfoQuery(13, this, interstitialAdLoader, adRequest, false));
                return;
            default:
                // Slot-config counterpart of the rewarded load above, again marked with 1.
                FullScreenAdLayout interstitialAdLoader2 = new FullScreenAdLayout(context, adRequest, (AdSlotConfig) adData, (c_2) d, 1);
                interstitialAdLoader2.listener = new RewardedAdSlot(scarRewardedAdHandler, interstitialAdLoader2);
                b_2.y(new WorkInfoQuery(16, this, interstitialAdLoader2, adRequest, false));
                return;
        }
    }

    /**
     * The handler goes to the h_2 base; adData is left unset.
     */
    public ScarAdAdapter(c_2 handler, int adType) {
        super(handler);
        this.adType = adType;
    }
}

/*
 * Callback given a loaded NativeAd, with kind selecting the reaction inside LanguageActivity. Kind
 * 0 logs the ad, then builds an AdLoader2 for the LANGUAGE placement bound to the binding's
 * nativeAdView and keeps it in the activity's list. Other kinds log the ad and load another native
 * ad only when isAdLoaded() is true. Both branches return Unit.
 */
package app.setting.ui;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.torvozo.videovoicechanger.valsavia.ui.setting.LanguageActivity;

import app.binding.ActivityLanguageBinding;
import kotlin.jvm.functions.Function1;
import app.nativeads.AdLoader2;
import app.placement.AdPlacement;
import app.adrequest.AdRequest2;
import kotlin.Unit;
import app.nativead.NativeAdViewModel;

public final class LanguageAdObserver implements Function1<Object, Unit> {
    public final int kind;
    public final LanguageActivity activity;

    public LanguageAdObserver(LanguageActivity languageActivity, int i) {
        this.kind = i;
        this.activity = languageActivity;
    }

    @Override // functions.Function1
    public final Unit invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        LanguageActivity languageActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The ad passed in is only logged; the loader requests its own ad through the view
                // model's repository.
                NativeAd nativeAd = (NativeAd) obj;
                int i = LanguageActivity.initialCount;
                Log.d("hehehehe", "initObserver:LANGUAGE " + nativeAd);
                NativeAdViewModel viewModel = languageActivity.getViewModel();
                AdPlacement adPlacement = AdPlacement.LANGUAGE;
                AdRequest2 adRequest = new AdRequest2(viewModel.getNativeAdRepositoryMutil(), adPlacement);
                ActivityLanguageBinding activityLanguageBinding = (ActivityLanguageBinding) languageActivity.getBinding();
                ActivityLanguageBinding languageBinding = (ActivityLanguageBinding) languageActivity.getBinding();
                // The ad view is shown or hidden according to the native_language_1_on_off
                // preference, true when unset, before the loader runs.
                languageBinding.nativeAdView.setShouldShowAd(languageActivity.getSharedPref().getPreferences().getBoolean("native_language_1_on_off", true));
                AdLoader2 adLoader = new AdLoader2(adRequest, activityLanguageBinding.nativeAdView);
                adLoader.loadAd(languageActivity.isNightMode());
                // Keeping the loader in getNativeAdItems() leaves it reachable from the activity
                // after this callback returns.
                languageActivity.getNativeAdItems().add(adLoader);
                return unit;
            default:
                NativeAd loadedAd = (NativeAd) obj;
                int n = LanguageActivity.initialCount;
                Log.d("hehehehe", "initObserver: LANGUAGE_2" + loadedAd);
                if (languageActivity.isAdLoaded()) {
                    languageActivity.loadNativeAd();
                }
                return unit;
        }
    }
}

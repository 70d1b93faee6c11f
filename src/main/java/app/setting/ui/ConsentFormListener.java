/*
 * Handles the dismissal of a consent form, with kind choosing what happens. Kind 0 treats target
 * as a SettingActivity: it records whether ads may be requested, passes that same consent flag to
 * each ad SDK imported here, and shows any form error as a toast. Every other kind treats target
 * as a ConfigFetchListener and starts launch ads.
 */
package app.setting.ui;

import android.preference.PreferenceManager;
import android.widget.Toast;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.ironsource.mediationsdk.IronSource;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.ads.VunglePrivacySettings;
import com.torvozo.videovoicechanger.valsavia.ui.setting.SettingActivity;

import app.core.ConfigFetchListener;
import app.ads5.ConsentManager;
import app.prefs.AppPreferences;
import kotlin.Lazy;

public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final int kind;
    public final Object target;

    public ConsentFormListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                int i = SettingActivity.defaultValue;
                SettingActivity settingActivity = (SettingActivity) obj;
                AppPreferences sharePref = settingActivity.getSharePref();
                Lazy lazy = settingActivity.consentManager;
                // The flag is saved under can_request_ads first, then read again from
                // consentInformation for the SDK calls below.
                sharePref.edit().putBoolean("can_request_ads", ((ConsentManager) lazy.getValue()).consentInformation.canRequestAds()).apply();
                boolean canRequestAds = ((ConsentManager) lazy.getValue()).consentInformation.canRequestAds();
                AppLovinPrivacySettings.setHasUserConsent(canRequestAds, settingActivity);
                InneractiveAdManager.setGdprConsent(canRequestAds);
                // The consent string is read from the default shared preferences key
                // IABTCF_TCString, or an empty string when it is absent.
                InneractiveAdManager.setGdprConsentString(PreferenceManager.getDefaultSharedPreferences(settingActivity).getString("IABTCF_TCString", ""));
                // This SDK takes the flag as an int: 1 when ads may be requested, 0 otherwise.
                MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(settingActivity, canRequestAds ? 1 : 0);
                MetaData metaData = new MetaData(settingActivity);
                metaData.set("gdpr.consent", canRequestAds);
                metaData.commit();
                IronSource.setConsent(canRequestAds);
                VunglePrivacySettings.setGDPRStatus(canRequestAds, "v1.0.0");
                VunglePrivacySettings.setCCPAStatus(canRequestAds);
                if (formError != null) {
                    // An exception while showing the toast is printed and swallowed, so the
                    // dismissal still ends normally.
                    try {
                        Toast.makeText(settingActivity, formError.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                ((ConfigFetchListener) obj).setUpLaunchAds();
                return;
        }
    }
}

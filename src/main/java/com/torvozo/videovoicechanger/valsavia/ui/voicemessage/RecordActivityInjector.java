/*
 * Runs once the activity's context is available and fills RecordActivity's exitDialog, prefs and
 * adManager from providers on the application module. The injected flag makes any repeated
 * callback do nothing.
 */
package com.torvozo.videovoicechanger.valsavia.ui.voicemessage;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import app.core.AppComponent;
import app.core.AppComponent2;
import app.ads4.InterstitialManager;
import app.ads6.NativeAdManager;
import app.prefs.AppPreferences;

public final class RecordActivityInjector implements OnContextAvailableListener {
  public final Hilt_RecordActivity activity;

  public RecordActivityInjector(Hilt_RecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_RecordActivity hiltActivity = activity;
    // Dependencies are injected only once
    if (!hiltActivity.injected) {
      hiltActivity.injected = true;
      // The generated component must implement both RecordActivityEntryPoint and AppComponent, and
      // the activity must be a RecordActivity. The appModule reached through AppComponent supplies
      // one provider per field.
      RecordActivityEntryPoint entryPoint = (RecordActivityEntryPoint) hiltActivity.generatedComponent();

      RecordActivity recordActivity = (RecordActivity) hiltActivity;
      AppComponent2 appComponent = ((AppComponent) entryPoint).appModule;

      recordActivity.exitDialog = (InterstitialManager) appComponent.getInterstitialManagerProvider().get();
      recordActivity.prefs = (AppPreferences) appComponent.getAppPreferencesProvider().get();
      recordActivity.adManager = (NativeAdManager) appComponent.getNativeAdManagerProvider().get();
    }
  }
}

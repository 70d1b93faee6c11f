package com.torvozo.videovoicechanger.valsavia.ui.voicemessage;

import androidx.activity.ComponentActivity;

import contextaware.ContextAvailableListener;
import di.ActivityComponent;
import app.core.AppComponent;
import app.ads4.InterstitialManager;
import app.ads6.NativeAdManager;
import app.prefs.AppPreferences;

/**
 * Copies the app-scoped providers into RecordActivity's fields on the first context-available
 * callback.
 */
public final class RecordActivityInjector implements ContextAvailableListener {
  public final Hilt_RecordActivity activity;

  public RecordActivityInjector(Hilt_RecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(ComponentActivity context) {
    Hilt_RecordActivity hiltActivity = activity;
    // Dependencies are injected only once
    if (!hiltActivity.injected) {
      hiltActivity.injected = true;
      RecordActivityEntryPoint entryPoint = (RecordActivityEntryPoint) hiltActivity.generatedComponent();

      // The cast assumes every Hilt_RecordActivity instance is a RecordActivity.
      RecordActivity recordActivity = (RecordActivity) hiltActivity;
      AppComponent appComponent = ((ActivityComponent) entryPoint).appComponent;

      recordActivity.exitDialog = (InterstitialManager) appComponent.interstitialManagerProvider.get();
      recordActivity.prefs = (AppPreferences) appComponent.appPreferencesProvider.get();
      recordActivity.insetsHelper = (NativeAdManager) appComponent.nativeAdManagerProvider.get();
    }
  }
}

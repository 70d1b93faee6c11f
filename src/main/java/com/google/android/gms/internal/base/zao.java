/*
 * Registers a broadcast receiver, using the flags overload of registerReceiver when zan.zaa() is
 * true and the plain one otherwise; the Intent it returns is passed back unchanged.
 */
package com.google.android.gms.internal.base;

import androidx.core.content.ContextCompat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class zao extends ContextCompat {

  @ResultIgnorabilityUnspecified
  @Deprecated
  @Nullable
  public static Intent zaa(Context context, @Nullable BroadcastReceiver receiver,
      IntentFilter filter) {
    if (zan.zaa()) {
      // flag 2 registers the receiver as exported
      return context.registerReceiver(receiver, filter, zan.zaa() ? 2 : 0);
    } else {
      // Falls back to the overload that takes only the receiver and the filter.
      return context.registerReceiver(receiver, filter);
    }
  }
}

/*
 * Restarts the push service after the device boots or after the app package is replaced, but only
 * when push is enabled and a non-empty topic URL is stored; any other action returns at once, and
 * a failure to start the service is swallowed.
 */
package de.bridebex.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.channel.PushState;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;


public final class BridebexDirectPushBootReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(@NonNull Context context, @NonNull Intent intent) {
    String action = intent.getAction();
    if (!CollectionsKt.contains(ArraysKt.asList(new String[]{Intent.ACTION_BOOT_COMPLETED,
        Intent.ACTION_MY_PACKAGE_REPLACED}), action) || !PushState.isEnabled(context)) {
      return;
    }
    if (PushState.getTopicUrlOrEmpty(context).length() == 0) {
      return;
    }
    try {
      PushState.startPushService(context);
    } catch (Throwable ignored) {
    }
  }
}

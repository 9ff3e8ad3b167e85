package de.bridebex.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.channel.PushState;

/**
 * The direct-push foreground service that PushState starts and stops. It records its running
 * state; the connection to the topic is not part of this code.
 */
public final class BridebexDirectPushService extends Service {
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    NotificationManager manager = getSystemService(NotificationManager.class);
    manager.createNotificationChannel(new NotificationChannel("bridebex_direct_push",
        "Direkt-Push", NotificationManager.IMPORTANCE_LOW));
    Notification notification = new Notification.Builder(this, "bridebex_direct_push")
        .setSmallIcon(android.R.drawable.stat_notify_sync)
        .setContentTitle("Push-Empfang aktiv")
        .setOngoing(true)
        .build();
    // A service started with startForegroundService must call startForeground promptly.
    startForeground(1, notification);
    PushState.setRunning(this, true);
    return START_STICKY;
  }

  @Override
  public void onDestroy() {
    PushState.setRunning(this, false);
    PushState.setConnected(this, false);
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}

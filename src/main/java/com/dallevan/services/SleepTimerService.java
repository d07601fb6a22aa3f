/*
 * Runs one countdown for the duration in the timer_duration extra and broadcasts TIMER_EXPIRED
 * when it ends. The timer is static, so the static stop_sleepTimer can cancel it from outside, and
 * each new start replaces the previous countdown.
 */
package com.dallevan.services;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

public class SleepTimerService extends Service {
  private static CountDownTimer timer;

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {

    if (intent != null) {
      // A missing extra gives 0, so the countdown finishes at once and the broadcast goes out
      // almost immediately; a null intent from a sticky restart starts nothing.
      long timerDuration = intent.getLongExtra("timer_duration", 0);
      Log.d("sleep", "onStarted");

      startSleepTimer(timerDuration);
    }

    return START_STICKY;
  }

  private void startSleepTimer(long durationMillis) {


    // Cancelling first keeps a single countdown running when the service is started again.
    stop_sleepTimer();

    timer = new CountDownTimer(durationMillis, 1000) {
      public void onTick(long millisUntilFinished) {

      }

      public void onFinish() {

        Intent intent = new Intent("TIMER_EXPIRED");
        sendBroadcast(intent);
        Log.d("sleep", "onFinish:timer is finished  send broad cast");

      }
    }.start();
  }

  public static void stop_sleepTimer() {
    Log.d("sleep", "stop_sleepTimer: ");
    if (timer != null) {
      timer.cancel();
    }

  }

@Override
public void onDestroy() {
  // Clean up resources
  if (timer != null) {
    timer.cancel();
  }
  super.onDestroy();
}

}

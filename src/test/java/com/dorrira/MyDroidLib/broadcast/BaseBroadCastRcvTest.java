/*
 * Checks that a receiver built on BaseBroadCastRcv passes each matching broadcast to onSafeReceive
 * in send order, recording the action joined with the n extra.
 */
package com.dorrira.MyDroidLib.broadcast;

import static org.junit.Assert.assertEquals;

import android.content.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BaseBroadCastRcvTest {
  @Test
  public void everyBroadcastReachesOnSafeReceive() {
    List<String> got = new ArrayList<>();
    Context app = RuntimeEnvironment.getApplication();
    app.registerReceiver(new BaseBroadCastRcv() {
      @Override
      public void onSafeReceive(Context context, Intent intent) {
        // The default of 0 would show up as PING0 if the extra were lost.
        got.add(intent.getAction() + intent.getIntExtra("n", 0));
      }
    }, new IntentFilter("PING"));
    app.sendBroadcast(new Intent("PING").putExtra("n", 1));
    app.sendBroadcast(new Intent("PING").putExtra("n", 2));
    // Delivers both queued broadcasts; before this, got is still empty.
    ShadowLooper.idleMainLooper();
    assertEquals(List.of("PING1", "PING2"), got);
  }
}

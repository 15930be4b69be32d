/*
 * Runs a small demo under Robolectric. It mounts fake external storage and creates the flag file,
 * so MyLogUtil writes its log file. It then registers a receiver that logs each broadcast's text,
 * sends two broadcasts, and drains the main looper. Finally it prints the log file.
 */
package com.dorrira.MyDroidLib;

import android.content.*;
import android.os.Environment;
import com.dorrira.MyDroidLib.broadcast.BaseBroadCastRcv;
import com.dorrira.MyDroidLib.util.MyLogUtil;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class Example {
  static class GreetingRcv extends BaseBroadCastRcv {
    @Override
    public void onSafeReceive(Context context, Intent intent) {
      MyLogUtil.LogMe("Example", intent.getStringExtra("text"));
    }
  }

  @Test
  public void run() throws Exception {
    // the phone
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    File root = Environment.getExternalStorageDirectory();
    new File(root, "d33600715c5e79c155e268fbf99556tt.txt").createNewFile();
    // Echoes logcat to the console, so both lines also show there.
    ShadowLog.stream = System.out;
    // the app
    Context app = RuntimeEnvironment.getApplication();
    app.registerReceiver(new GreetingRcv(), new IntentFilter("GREET"));
    app.sendBroadcast(new Intent("GREET").putExtra("text", "hello"));
    app.sendBroadcast(new Intent("GREET").putExtra("text", "goodbye"));
    // Sent broadcasts wait in the main looper until this runs; without it the file would not yet
    // hold hello and goodbye.
    ShadowLooper.idleMainLooper();
    System.out.print("mylog/log_holder.txt:\n" + Files.readString(new File(root, "mylog/log_holder.txt").toPath()));
  }
}

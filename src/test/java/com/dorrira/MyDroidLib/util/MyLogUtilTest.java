/*
 * Tests MyLogUtil with storage mounted and the flag present before any call. Each line goes both
 * to logcat and to mylog/log_holder.txt. A file over 5 MiB is emptied before the next write, and
 * unmounted storage yields only an error.
 */
package com.dorrira.MyDroidLib.util;

import static org.junit.Assert.*;

import android.os.Environment;
import java.io.File;
import java.nio.file.Files;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MyLogUtilTest {
  private File file;

  /**
   * Runs before each test, so the flag exists before the first LogMe in this JVM.
   */
  @Before
  public void mountWithFlag() throws Exception {
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    File root = Environment.getExternalStorageDirectory();
    new File(root, "d33600715c5e79c155e268fbf99556tt.txt").createNewFile();
    file = new File(root, "mylog/log_holder.txt");
  }

  /**
   * Returns the message of the entry at index among that tag's logcat entries, in logging order.
   */
  private String logcat(String tag, int index) {
    return ShadowLog.getLogsForTag(tag).get(index).msg;
  }

  @Test
  public void linesGoToLogcatAndFile() throws Exception {
    MyLogUtil.LogMe("Tag", "one");
    MyLogUtil.LogMe("two");
    // A null tag falls back to MyLogUtilTag, which makes three that tag's second entry.
    MyLogUtil.LogMe(null, "three");
    // A null message adds no line, so the file holds exactly three.
    MyLogUtil.LogMe("Tag", null);
    assertTrue(Files.readString(file.toPath()).matches("current time:.*:one\n.*:two\n.*:three\n"));
    // File lines equal the logcat messages exactly, time prefix included.
    assertEquals(logcat("Tag", 0) + "\n" + logcat("MyLogUtilTag", 0) + "\n" + logcat("MyLogUtilTag", 1) + "\n",
        Files.readString(file.toPath()));
  }

  @Test
  public void fullFileIsEmptiedFirstAndUnmountedStorageOnlyLogsTheError() throws Exception {
    MyLogUtil.LogMe("first");
    // One byte over 5 MiB, so the next call must empty the file before appending.
    Files.write(file.toPath(), new byte[5 * 1024 * 1024 + 1]);
    MyLogUtil.LogMe("next");
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
    MyLogUtil.LogMe("unmounted");
    assertEquals("you do not have sd card", logcat("MyLogUtilTag", 3));
    // After unmounting, nothing more reaches the file; it holds only the next line.
    assertEquals(logcat("MyLogUtilTag", 1) + "\n", Files.readString(file.toPath()));
  }
}

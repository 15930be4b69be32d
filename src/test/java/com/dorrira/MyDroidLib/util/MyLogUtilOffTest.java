/*
 * Shows that if the flag file is absent at the first LogMe call, logging stays off: creating the
 * flag afterwards still leaves no logcat entries and no mylog directory.
 */
package com.dorrira.MyDroidLib.util;

import static org.junit.Assert.*;

import android.os.Environment;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

/** Logging off for this whole JVM: surefire forks one a test class. */
@RunWith(RobolectricTestRunner.class)
public class MyLogUtilOffTest {
  @Test
  public void noFlagOnFirstCallLogsNothingEvenAfterIt() throws Exception {
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    File root = Environment.getExternalStorageDirectory();
    MyLogUtil.LogMe("Tag", "before");
    // Created only after the first call, so it arrives too late to turn logging on.
    new File(root, "d33600715c5e79c155e268fbf99556tt.txt").createNewFile();
    MyLogUtil.LogMe("Tag", "after");
    assertTrue(ShadowLog.getLogsForTag("Tag").isEmpty());
    assertFalse(new File(root, "mylog").exists());
  }
}

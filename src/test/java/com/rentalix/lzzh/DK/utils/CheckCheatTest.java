/*
 * Tests, under Robolectric, how CheckCheat.getRunningProcess reacts to the running process list.
 * The scan helper builds an activity, installs a fake process list on the shadowed ActivityManager
 * and runs the check; message reads the newest alert dialog. The tests expect one non-cancelable
 * dialog whose button finishes the activity, a different message per tool, and no dialog for
 * unrelated or suffixed process names.
 */
package com.rentalix.lzzh.DK.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CheckCheatTest {
  private static Activity scan(String... names) {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<RunningAppProcessInfo> processes = new ArrayList<>();
    // Each name becomes a process entry with pid 1 and no package list; the tests vary only the
    // process name.
    for (String name : names) processes.add(new RunningAppProcessInfo(name, 1, null));
    // The fake list has to be in place before getRunningProcess runs, because the scan happens
    // inside that call.
    shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
    CheckCheat.getRunningProcess(activity);
    return activity;
  }

  private static String message() {
    // This throws a NullPointerException if no dialog was shown, so call it only after a scan that
    // is expected to alert.
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
  }

  @Test
  public void firstToolShowsOneDialogWhoseButtonFinishesTheActivity() {
    Activity activity = scan("android.process.media", "org.sbtools.gamehack", "cn.mc1.sq");
    // Two tools are in the list, yet exactly one dialog appears, and its message names the tool
    // listed first.
    assertEquals(1, ShadowDialog.getShownDialogs().size());
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("提示", shadowOf(dialog).getTitle());
    assertTrue(message().contains("烧饼修改器"));
    assertFalse(shadowOf(dialog).isCancelable());
    assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    // Idling the main looper runs any work the click posted before isFinishing is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void eachToolBringsItsOwnMessage() {
    // Each scan builds a new activity, and getLatestAlertDialog returns the newest dialog, so each
    // check reads its own scan's message.
    scan("cn.mc1.sq");
    assertTrue(message().contains("八门神器"));
    scan("org.sbtools.gamehack");
    assertTrue(message().contains("烧饼修改器"));
    scan("com.saitesoft.gamecheater");
    assertTrue(message().contains("手机游侠"));
  }

  @Test
  public void noToolRunningShowsNothing() {
    // A tool's name with a ":remote" suffix raises no dialog, so a suffixed process name does not
    // count as a match.
    Activity activity = scan("android.process.media", "cn.mc1.sq:remote");
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertFalse(activity.isFinishing());
  }
}

/*
 * Checks through Robolectric that launching MainActivity shows its main component name laid out
 * right to left, registers two alarm notification channels that differ only in their sound, and
 * reports an orientation change by broadcast without recreating the activity. Each test builds a
 * fresh activity, so no state carries over between tests.
 */
package com.lanledor.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Launches MainActivity, the app's launcher activity, as Android would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void showsMainComponentRightToLeft() {
    // setup() runs create, start and resume, so the stub ReactActivity's onCreate has already set
    // its content view.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ViewGroup content = activity.findViewById(android.R.id.content);
    // The stub sets one TextView as the content view, so child 0 is that view, and the cast fails
    // if anything else is added first.
    TextView shown = (TextView) content.getChildAt(0);
    assertEquals("RestaurantApp", shown.getText().toString());
    // This holds only if I18nUtil.isRTL returned true during onCreate: either forceRTL was stored,
    // or allowRTL was stored while the default locale is right to left.
    assertEquals(View.LAYOUT_DIRECTION_RTL, shown.getLayoutDirection());
  }

  @Test
  public void createsBothAlarmChannels() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    NotificationManager manager = activity.getSystemService(NotificationManager.class);
    // ids and sounds pair by index, so the first channel must play pending_mp and the loud one
    // loud_mp.
    String[] ids = {"native-pending-channel-2", "native-pending-channel-loud-2"};
    int[] sounds = {R.raw.pending_mp, R.raw.loud_mp};
    for (int i = 0; i < ids.length; i++) {
      // A channel that was never created comes back null, and the next line then fails with a
      // NullPointerException.
      NotificationChannel channel = manager.getNotificationChannel(ids[i]);
      assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
      assertEquals(activity.getString(R.string.channel_name), channel.getName().toString());
      assertEquals(activity.getString(R.string.channel_description), channel.getDescription());
      assertTrue(channel.canBubble());
      assertEquals(Notification.VISIBILITY_PUBLIC, channel.getLockscreenVisibility());
      assertEquals(AudioAttributes.USAGE_ALARM, channel.getAudioAttributes().getUsage());
      // The expected URI uses the resource's integer id after the package name, so a sound set by
      // resource name would not match.
      assertEquals(
          "android.resource://com.lanledor.restaurant/" + sounds[i], channel.getSound().toString());
    }
  }

  @Test
  public void broadcastsOrientationChange() {
    ActivityController<MainActivity> controller =
        Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    Configuration landscape = new Configuration(activity.getResources().getConfiguration());
    landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
    controller.configurationChange(landscape);
    // Robolectric recreates the activity unless its manifest entry declares that it handles the
    // changed fields; this check requires handling in place.
    assertSame(activity, controller.get());
    Application app = activity.getApplication();
    // findFirst().get() throws when no recorded broadcast has the action "onConfigurationChanged".
    Intent sent = shadowOf(app).getBroadcastIntents().stream()
        .filter(intent -> "onConfigurationChanged".equals(intent.getAction()))
        .findFirst().get();
    // This typed overload exists only from API 33, so the tests must run at that SDK level or
    // higher.
    Configuration config = sent.getParcelableExtra("newConfig", Configuration.class);
    assertEquals(Configuration.ORIENTATION_LANDSCAPE, config.orientation);
  }
}

/*
 * React Native host activity that forces right-to-left layout, registers two high-importance
 * notification channels with custom sounds, and rebroadcasts configuration changes. In onCreate,
 * the RTL flags are set before super.onCreate, and the channels are created after it.
 */
package com.lanledor.restaurant;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.facebook.react.ReactActivity;
import com.facebook.react.modules.i18nmanager.I18nUtil;

public class MainActivity extends ReactActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    I18nUtil sharedI18nUtilInstance = I18nUtil.getInstance();
    
    // Both flags are written before super.onCreate, so they are in place when the React host
    // starts.
    sharedI18nUtilInstance.allowRTL(getApplicationContext(), true);
    sharedI18nUtilInstance.forceRTL(getApplicationContext(), true);
    super.onCreate(savedInstanceState);
    // Each channel gets its own raw sound and distinct id. Android keeps a channel's sound once it
    // is created under an id, so changing a sound needs a new id.
    createNotificationChannel(R.raw.pending_mp, "native-pending-channel-2");

    createNotificationChannel(R.raw.loud_mp, "native-pending-channel-loud-2");
  }

  private void createNotificationChannel(int resource, String id) {
    // Create the NotificationChannel, but only on API 26+
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      CharSequence name = getString(R.string.channel_name);
      String description = getString(R.string.channel_description);
      int importance = NotificationManager.IMPORTANCE_HIGH;
      NotificationChannel channel = new NotificationChannel(id, name, importance);
    
      channel.setDescription(description);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        channel.setAllowBubbles(true);
      }
      channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
      Uri soundUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + resource);
      AudioAttributes audioAttributes = new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_ALARM)
                                .build();

      channel.setSound(soundUri, audioAttributes);
      NotificationManager notificationManager = getSystemService(NotificationManager.class);
      notificationManager.createNotificationChannel(channel);
    }
  }

  /**
   * Returns true on API 29+ when the global setting is 1 or absent and the manager allows bubbles.
   * Below API 29 it returns false.
   */
  private boolean canDisplayBubbles() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // Bubbles count as enabled when the global setting is missing
      boolean bubblesEnabledGlobally = true;

      try {
        bubblesEnabledGlobally =
            Settings.Global.getInt(getContentResolver(), "notification_bubbles") == 1;
      } catch (Settings.SettingNotFoundException ignored) {}

      NotificationManager notificationManager = getSystemService(NotificationManager.class);

      return bubblesEnabledGlobally && notificationManager.areBubblesAllowed();
    } else {
      return false;
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Sent after super, with the Configuration as a parcelable extra, to receivers listening for
    // this action string.
    Intent intent = new Intent("onConfigurationChanged");
    intent.putExtra("newConfig", newConfig);
    sendBroadcast(intent);
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    // Must match the component name registered from JavaScript.
    return "RestaurantApp";
  }
}

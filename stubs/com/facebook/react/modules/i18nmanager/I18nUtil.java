// Stand-in for React Native's I18nUtil: keeps the right-to-left flags in the app's
// SharedPreferences, so that they last from one launch to the next.
package com.facebook.react.modules.i18nmanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public class I18nUtil {
  private static final I18nUtil INSTANCE = new I18nUtil();

  public static I18nUtil getInstance() {
    return INSTANCE;
  }

  public void allowRTL(Context context, boolean allow) {
    preferences(context).edit().putBoolean("allowRTL", allow).apply();
  }

  public void forceRTL(Context context, boolean force) {
    preferences(context).edit().putBoolean("forceRTL", force).apply();
  }

  public boolean isRTL(Context context) {
    SharedPreferences flags = preferences(context);
    // An unset allowRTL counts as false here, whereas React Native's I18nUtil treats it as true.
    return flags.getBoolean("forceRTL", false)
        || (flags.getBoolean("allowRTL", false)
            && TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_RTL);
  }

  private static SharedPreferences preferences(Context context) {
    return context.getApplicationContext()
        .getSharedPreferences("I18nUtil", Context.MODE_PRIVATE);
  }
}

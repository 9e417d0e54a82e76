// Stand-in for React Native's ReactActivity, whose renderer and JavaScript bundle do not run on
// the JVM: it shows the name of the main component in place of rendering it.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.react.modules.i18nmanager.I18nUtil;

/**
 * Unlike React Native's ReactActivity, which extends AppCompatActivity, this stub extends plain
 * Activity.
 */
public abstract class ReactActivity extends Activity {

  protected abstract String getMainComponentName();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView root = new TextView(this);
    root.setText(getMainComponentName());
    root.setLayoutDirection(
        I18nUtil.getInstance().isRTL(this) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    setContentView(root);
  }
}

// Stand-in for the Wear support library's WearableActivity, which no registry here serves: a plain
// Activity, so that MainActivity runs under Robolectric. It adds none of the ambient-mode support.
package android.support.wearable.activity;

import android.app.Activity;

/**
 * Has no setAmbientEnabled, unlike the real WearableActivity.
 */
public class WearableActivity extends Activity {
}

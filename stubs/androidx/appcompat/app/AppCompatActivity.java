/*
 * Stand-in for AndroidX AppCompat's AppCompatActivity, which is not served here: a plain
 * framework Activity, themed by the manifest.
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}

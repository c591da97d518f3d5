/*
 * Stand-in for AndroidX's AppCompatActivity, which no registry here serves: a plain
 * android.app.Activity, which is all the editor's screens need (they use getFragmentManager()).
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}

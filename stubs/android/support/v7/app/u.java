package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's activity base (kept under its obfuscated name), which no
 * registry here serves: a plain Activity.
 */
public class u extends Activity {
}

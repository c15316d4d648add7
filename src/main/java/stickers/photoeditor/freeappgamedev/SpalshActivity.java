/*
 * Splash screen: onCreate shows the splash layout and posts OpenFirstActivityTask to run after
 * splashDelay milliseconds.
 */
package stickers.photoeditor.freeappgamedev;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public class SpalshActivity extends Activity {

	private static int splashDelay = 2000;
	private void openFirstActivity() {
		new Handler().postDelayed(new OpenFirstActivityTask(this), splashDelay);

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_splash);
		
		try{
		// Both branches call openFirstActivity, so the outcome is the same on every SDK level.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			openFirstActivity();
		}else {
			openFirstActivity();
		}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}

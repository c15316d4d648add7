/*
 * Runnable posted by the splash screen: starts FirstActivity, then finishes the splash activity so
 * Back does not return to it.
 */
package stickers.photoeditor.freeappgamedev;

import android.content.Intent;

class OpenFirstActivityTask implements Runnable {
final SpalshActivity activity;

OpenFirstActivityTask(SpalshActivity activity) { this.activity = activity; } 
@Override
public void run() {
		Intent intent = new Intent(activity, FirstActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}

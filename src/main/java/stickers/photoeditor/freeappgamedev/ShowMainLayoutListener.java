/*
 * Click handler that hides the frame, sticker and background panels by calling the activity's
 * showMainLayout.
 */
package stickers.photoeditor.freeappgamedev;

import android.view.View;

class ShowMainLayoutListener implements View.OnClickListener {
final PhotoEditToolActivity activity;

ShowMainLayoutListener(PhotoEditToolActivity activity) { this.activity = activity; } 
@Override
public void onClick(View view) { activity.showMainLayout(); }
}

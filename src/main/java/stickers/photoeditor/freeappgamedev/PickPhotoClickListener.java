package stickers.photoeditor.freeappgamedev;

import android.view.View;

/**
 * Opens the gallery picker from the home screen.
 */
class PickPhotoClickListener implements View.OnClickListener {
final FirstActivity activity;

PickPhotoClickListener(FirstActivity activity) { this.activity = activity; } 
@Override
public void onClick(View view) { activity.pickPhoto(); }
}

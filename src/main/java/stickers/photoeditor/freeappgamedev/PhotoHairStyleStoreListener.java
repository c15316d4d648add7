/*
 * On click, passes a fixed store-page URL to FirstActivity's procedToPlayStore; the listener holds
 * only the activity reference.
 */
package stickers.photoeditor.freeappgamedev;

import android.view.View;

class PhotoHairStyleStoreListener implements View.OnClickListener {
final FirstActivity activity;

PhotoHairStyleStoreListener(FirstActivity activity) { this.activity = activity; } 
@Override
public void onClick(View view) { activity.procedToPlayStore("https://play.google.com/store/apps/details?id=com.example.appnine"); }
}

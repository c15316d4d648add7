/*
 * Click handler that hands a fixed store-page URL to FirstActivity's procedToPlayStore and keeps
 * no other state.
 */
package stickers.photoeditor.freeappgamedev;

import android.view.View;

class ChristmasCraftStoreListener implements View.OnClickListener {
final FirstActivity activity;

ChristmasCraftStoreListener(FirstActivity activity) { this.activity = activity; } 
@Override
public void onClick(View view) { activity.procedToPlayStore("https://play.google.com/store/apps/details?id=com.example.appone"); }
}

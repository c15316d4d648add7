/*
 * Row click handler holding the adapter position captured at bind time; a click passes that
 * position to the adapter's background selection callback.
 */
package stickers.photoeditor.freeappgamedev.adapter;

import android.view.View;

class BackgroundClickListener implements View.OnClickListener{

    final BackgroundAdapter adapter;
    final int position;

    BackgroundClickListener(BackgroundAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onBackgroundSelected(position);
    }
}

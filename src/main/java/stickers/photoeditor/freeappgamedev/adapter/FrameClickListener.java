/*
 * Row click handler storing the position captured when the frame row was bound; a click forwards
 * it to the adapter's frame selection callback.
 */
package stickers.photoeditor.freeappgamedev.adapter;

import android.view.View;

class FrameClickListener implements View.OnClickListener {

    final FrameAdapter adapter;
    final int position;

    FrameClickListener(FrameAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onFrameSelected(position);
    }
}

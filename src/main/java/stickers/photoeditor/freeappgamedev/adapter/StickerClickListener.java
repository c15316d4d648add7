/*
 * Row click handler storing the position captured when the sticker row was bound; a click forwards
 * it to the adapter's sticker selection callback.
 */
package stickers.photoeditor.freeappgamedev.adapter;

import android.view.View;

class StickerClickListener implements View.OnClickListener {

    final StickerAdapter adapter;
    final int position;

    StickerClickListener(StickerAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onStickerSelected(position);
    }
}

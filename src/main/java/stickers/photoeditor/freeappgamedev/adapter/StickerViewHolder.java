/*
 * Holds one sticker row: the ImageView with id imgViewStickersRow from row_stickers, which
 * StickerAdapter sets with the decoded asset and a click listener.
 */
package stickers.photoeditor.freeappgamedev.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import stickers.photoeditor.freeappgamedev.R;

public class StickerViewHolder extends RecyclerView.ViewHolder {

    final StickerAdapter adapter;
    ImageView imageView;

    public StickerViewHolder(StickerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        imageView = (ImageView) view.findViewById(R.id.imgViewStickersRow);
    }
}

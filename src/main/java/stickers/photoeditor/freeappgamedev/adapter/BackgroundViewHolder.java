/*
 * Holds one background row: the ImageView with id imgViewStickersRow from row_stickers, which
 * BackgroundAdapter fills with an asset image and a click listener on every bind.
 */
package stickers.photoeditor.freeappgamedev.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import stickers.photoeditor.freeappgamedev.R;

public class BackgroundViewHolder extends RecyclerView.ViewHolder {

    final  BackgroundAdapter adapter;
    ImageView imageView;

    public BackgroundViewHolder(BackgroundAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        imageView = (ImageView) view.findViewById(R.id.imgViewStickersRow);
    }
}

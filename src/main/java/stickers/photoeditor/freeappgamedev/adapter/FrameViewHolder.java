/*
 * Holds one frame row: the ImageView with id imgViewStickersRow from row_stickers, which
 * FrameAdapter sets with the decoded asset and a click listener.
 */
package stickers.photoeditor.freeappgamedev.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import stickers.photoeditor.freeappgamedev.R;

public class FrameViewHolder extends RecyclerView.ViewHolder {

    final FrameAdapter adapter;
    ImageView imageView;

    public FrameViewHolder(FrameAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        imageView = (ImageView) view.findViewById(R.id.imgViewStickersRow);
    }
}

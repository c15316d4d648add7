/*
 * RecyclerView adapter for the sticker picker: rows use row_stickers, each showing the decoded
 * image of its asset and carrying a click listener that reports the row position. The constructor
 * casts the Context to StickerSelectionListener, so a host that does not implement it throws
 * ClassCastException; StickerClickListener calls the callback through this adapter.
 */
package stickers.photoeditor.freeappgamedev.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.InputStream;
import java.util.ArrayList;

import stickers.photoeditor.freeappgamedev.R;
import stickers.photoeditor.freeappgamedev.callback.StickerSelectionListener;

/**
 * Lists sticker images from the "Sticker/" assets folder; the list items are file names.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerViewHolder> {

    /**
     * Asset file names inside the Sticker/ folder; a name's index is the position given to
     * onStickerSelected.
     */
    ArrayList<String> items;

    Context context;
    /**
     * Read directly by StickerClickListener when a row is tapped.
     */
    StickerSelectionListener callback;

    public StickerAdapter(Context context, ArrayList<String> items) {
        this.items = items;
        this.context = context;
        callback = (StickerSelectionListener) this.context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stickers, parent, false);
        return new StickerViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder viewHolder, int position) {
        try {

            // A missing asset falls through to the catch below, so the row stays unchanged.
            InputStream inputStream = context.getAssets().open("Sticker/" + items.get(position));
            // A null bitmap comes back when the stream is not a decodable image, and it clears the
            // row's picture.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            viewHolder.imageView.setImageBitmap(bitmap);
            // The listener is rebuilt on every bind, so the position it reports matches the row's
            // latest binding.
            viewHolder.imageView.setOnClickListener(new StickerClickListener(this,position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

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
 * Lists sticker images from the "Sticker/" assets folder; the list items must be file names as
 * strings.
 */
public class StickerAdapter extends RecyclerView.Adapter {

    ArrayList items;

    Context context;
    StickerSelectionListener callback;

    public StickerAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
        // The context must implement StickerSelectionListener, or this cast throws
        // ClassCastException.
        callback = (StickerSelectionListener) this.context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateRow(parent, viewType);
    }

    public StickerViewHolder inflateRow(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stickers, parent, false);
        return new StickerViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder viewHolder = (StickerViewHolder) holder;
        bindSticker(viewHolder, position);
    }

    public void bindSticker(StickerViewHolder viewHolder, int position) {
        try {

            // A missing asset or a non-string item falls through to the catch below, so the row
            // stays unchanged.
            InputStream inputStream = context.getAssets().open("Sticker/" + (String) items.get(position));
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            viewHolder.imageView.setImageBitmap(bitmap);
            viewHolder.imageView.setOnClickListener(new StickerClickListener(this,position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * RecyclerView adapter for the background picker: each row inflates row_stickers, decodes the
 * named asset into its ImageView and attaches a click listener that reports the row position to
 * the hosting Context. The Context given to the constructor must implement
 * BackgroundSelectionListener, because it is cast there; any other Context fails with
 * ClassCastException at construction.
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
import stickers.photoeditor.freeappgamedev.callback.BackgroundSelectionListener;

/**
 * Lists background images from the "Background/" assets folder; the list items are file names.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundViewHolder> {

    /**
     * Asset file names inside the Background/ folder; their order defines the positions handed to
     * onBackgroundSelected.
     */
    ArrayList<String> items;

    Context context;
    /**
     * Read directly by BackgroundClickListener when a row is tapped.
     */
    BackgroundSelectionListener callback;

    public BackgroundAdapter(Context context, ArrayList<String> items) {
        this.items = items;
        this.context = context;
        callback = (BackgroundSelectionListener) this.context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stickers, parent, false);
        return new BackgroundViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(BackgroundViewHolder viewHolder, int position) {
        try {
            // Opening or decoding failures are caught and printed, leaving the recycled holder
            // with whatever image and listener it had before.
            InputStream inputStream = context.getAssets().open("Background/" + items.get(position));
            // decodeStream returns null for data it cannot decode, which then clears the row's
            // image.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();

            viewHolder.imageView.setImageBitmap(bitmap);

            // A fresh listener per bind captures the position at bind time, so a tap reports that
            // index.
            viewHolder.imageView.setOnClickListener(new BackgroundClickListener(this,position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

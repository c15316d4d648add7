/*
 * RecyclerView adapter for the frame picker: rows use row_stickers, get their image decoded from
 * the matching asset and a click listener that reports the row position. The constructor casts the
 * Context to FrameSelectionListener, so the host must implement it or construction throws
 * ClassCastException; FrameClickListener reaches the callback through this adapter.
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
import stickers.photoeditor.freeappgamedev.callback.FrameSelectionListener;

/**
 * Lists frame images from the "Frame/" assets folder; the list items are file names.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameViewHolder> {

    /**
     * Asset file names inside the Frame/ folder; the index of a name is the position sent to
     * onFrameSelected.
     */
    ArrayList<String> items;

    Context context;
    /**
     * Read directly by FrameClickListener on each tap.
     */
    FrameSelectionListener callback;

    public FrameAdapter(Context context, ArrayList<String> items) {
        this.items = items;
        this.context = context;
        callback = (FrameSelectionListener) this.context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stickers, parent, false);
        return new FrameViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(FrameViewHolder viewHolder, int position) {
        try {

            // A missing asset falls through to the catch below, so the row stays unchanged.
            InputStream inputStream = context.getAssets().open("Frame/" + items.get(position));
            // A stream that is not a decodable image yields a null bitmap, which leaves the
            // ImageView empty.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();

            viewHolder.imageView.setImageBitmap(bitmap);

            // Each bind replaces the listener with one bound to this position, so recycled rows
            // never report an older index.
            viewHolder.imageView.setOnClickListener(new FrameClickListener(this,position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

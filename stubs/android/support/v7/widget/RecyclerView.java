/*
 * Creates and binds every item at once, in a scroll view that runs along the layout manager's
 * orientation. The library's RecyclerView instead builds and recycles only the visible rows.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Stand-in for the support library's RecyclerView, which no registry here serves: a small working
 * list that creates and binds one view per item and shows them in one scrollable row or column,
 * as its layout manager's orientation says.
 */
public class RecyclerView extends FrameLayout {

    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        removeAllViews();
        LinearLayout items = new LinearLayout(getContext());
        items.setOrientation(layoutManager.orientation);
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(items, 0);
            adapter.onBindViewHolder(holder, position);
            items.addView(holder.itemView);
        }
        ViewGroup scroller = layoutManager.orientation == LinearLayout.HORIZONTAL
                ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        scroller.addView(items);
        addView(scroller, new LayoutParams(-1, -1));
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static class LayoutManager {
        final int orientation;

        LayoutManager(int orientation) {
            this.orientation = orientation;
        }
    }
}

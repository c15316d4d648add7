package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's GridLayoutManager: only its orientation is used, and the
 * list shows one item per row or column.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        // spanCount and reverseLayout are ignored here, unlike the real class, which fills
        // spanCount rows or columns.
        super(orientation);
    }
}

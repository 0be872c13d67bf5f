package store.sorted.developer.Sortedstreets.home;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Puts a gap of 4dp on every side of each cell of the home grid.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private static final int SPACING_DP = 4;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SPACING_DP,
                view.getResources().getDisplayMetrics());
        outRect.set(spacing, spacing, spacing, spacing);
    }
}

/*
 * RecyclerView decoration that adds equal insets around every child and fills each child's
 * decorated area with one colour before the children are drawn. The paint and the reused rect are
 * set once and shared by all draw passes.
 */
package com.app.dubbing.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts half the spacing on every side of each grid cell (so neighbours are one spacing apart) and
 * paints the gaps in the given colour.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final Paint paint = new Paint();
    /**
     * Reused for every child, so drawing allocates nothing.
     */
    private final Rect bounds = new Rect();

    public SpacingDecoration(int space, int color) {
        this.space = space;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Integer division: a spacing of 15 gives 7 per side, so neighbours are 14 apart and an
        // odd spacing loses one pixel. The outer edges of the grid get half a spacing too.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            // The decorated bounds include the offsets and margins, so the rect covers the gap.
            // The child is drawn on top because onDraw runs first.
            parent.getDecoratedBoundsWithMargins(parent.getChildAt(i), bounds);
            c.drawRect(bounds, paint);
        }
    }
}

/*
 * RecyclerView decoration that paints the theme's listDivider drawable as a 1dp strip under each
 * visible child, to its right, or both, as DrawMode selects. Strips are drawn in onDraw, before
 * the items, and getItemOffsets reserves no space, so a strip shows only inside the child's
 * margins and is hidden wherever a child covers it.
 */
package app.ui.decor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public Context context;

    public Drawable divider ;

    public DrawMode mode = null;

    public DividerItemDecoration(Context context, DrawMode mode) {
        this.context = context;
        // Reads the drawable once from the context's theme; the TypedArray must be recycled after
        // use.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        this.mode = mode;
    }

    /**
     * 一般用于item 的内容增加内边距，使层次更加分明
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.getViewLayoutPosition();

        // Zero offsets on every side: the dividers rely on item margins for room.
        outRect.set(0, 0, 0, 0);
    }

    /**
     * 只是在他的下面画一条线所以说只管对其它的间距有效。
     * 默认都是0，
     * <p>
     * 这里画笔来源于item的margin,所以设置item的margin值
     * <p>
     * 参阅{@link RecyclerView.LayoutParams}
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A missing mode fails on the first draw, not at construction.
        if (mode == null) {
            throw new IllegalStateException("assign LineDrawMode,please!");
        }
        // VERTICAL draws the strip right of each child through drawHorizontal, HORIZONTAL draws it
        // under each child through drawVertical, and BOTH draws both.
        switch (mode) {
            case VERTICAL:
                drawHorizontal(c, parent);
                break;

            case HORIZONTAL:
                drawVertical(c, parent);
                break;

            case BOTH:
                drawVertical(c, parent);
                drawHorizontal(c, parent);
                break;

            default:
                break;
        }
    }

    public final void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        // 1dp rounded to whole pixels: at density 2.75, 1 * 2.75 + 0.5 = 3.25, truncated to 3 px.
        final int size = (int) (1 * context.getResources().getDisplayMetrics().density + 0.5f);// 默认1dp

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: child left 10, right 110, both side margins 5, so the strip spans x 5 to
            // 105.
            final int left = child.getLeft() - params.leftMargin;
            // Starts below the bottom margin: child bottom 200 with margin 4 gives y 204 to 207 at
            // 3 px.
            final int top = child.getBottom() + params.bottomMargin;
            final int right = child.getRight() - params.rightMargin;
            final int bottom = top + size;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        final int size = (int) (1 * context.getResources().getDisplayMetrics().density + 0.5f);// 默认1dp

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Covers the child's height plus its top and bottom margins, starting just past the
            // right margin.
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + size;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * 分割线的分割模式
     */
    public enum DrawMode {
        HORIZONTAL, VERTICAL, BOTH
    }

}

/*
 * Sets item offsets for a grid laid out as two columns by adapter position. The horizontal spacing
 * is split between the two columns, and every row after the first gets a top gap.
 */
package app.monitor.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// 自定义分隔项
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int verticalSpacing;

    public GridSpacingDecoration(int column, int verticalSpacing, int horizontalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.spacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // 当前项的位置
        int column = position % 2; // 当前项的列

        // 设置左右边距
        outRect.left = column * spacing / 2;
        outRect.right = spacing - (column + 1) * spacing / 2;
        // 第一行之后的项设置顶部边距
        if (position >= 2) {
            outRect.top = verticalSpacing;
        }



    }
}

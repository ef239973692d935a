// Stand-in for com.gavin.com.library.PowerfulStickyDecoration (StickyDecoration by Gavin-ZYX; not
// served by Maven Central): a RecyclerView decoration that makes room above the first item of each
// group (consecutive items with one group name) and draws the group's header view there; the
// header of the group at the top stays pinned until the next group's header pushes it up.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.PowerGroupListener;

/**
 * Unlike the library's decoration, this stub draws no dividers between items of a group and has no
 * click listener for headers; any header view is only drawn, never given touches.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {
    private final PowerGroupListener listener;
    private final SparseArray<View> headerCache = new SparseArray<>();
    private final Paint backgroundPaint = new Paint();
    private int groupHeight = 120;
    private int headerCount;
    private boolean cacheEnable = true;
    private boolean sticky = true;

    private PowerfulStickyDecoration(PowerGroupListener listener) {
        this.listener = listener;
        backgroundPaint.setColor(0xFF48BDFF);
    }

    /** Forgets the header views made so far; they are asked for again when next drawn. */
    public void clearCache() {
        headerCache.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerCount;
        if (position >= 0 && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = state.getItemCount() - headerCount;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child) - headerCount;
            if (position < 0 || listener.getGroupName(position) == null) {
                continue;
            }
            if (sticky && i == 0) {
                int bottom = Math.max(groupHeight, child.getTop() + parent.getPaddingTop());
                if (isLastInGroup(position, count) && child.getBottom() < bottom) {
                    bottom = child.getBottom();
                }
                drawHeader(c, position, left, bottom - groupHeight, right);
            } else if (isFirstInGroup(position)) {
                drawHeader(c, position, left, child.getTop() - groupHeight, right);
            }
        }
    }

    private boolean isFirstInGroup(int position) {
        String name = listener.getGroupName(position);
        if (name == null) {
            return false;
        }
        return position == 0 || !name.equals(listener.getGroupName(position - 1));
    }

    private boolean isLastInGroup(int position, int count) {
        return position + 1 >= count || !String.valueOf(listener.getGroupName(position))
                .equals(listener.getGroupName(position + 1));
    }

    private void drawHeader(Canvas c, int position, int left, int top, int right) {
        View header = headerView(position, right - left);
        if (header == null) {
            c.drawRect(left, top, right, top + groupHeight, backgroundPaint);
            return;
        }
        c.save();
        c.translate(left, top);
        header.draw(c);
        c.restore();
    }

    private View headerView(int position, int width) {
        int first = position;
        while (first > 0 && !isFirstInGroup(first)) {
            first--;
        }
        View header = cacheEnable ? headerCache.get(first) : null;
        if (header == null) {
            header = listener.getGroupView(first);
            if (header == null) {
                return null;
            }
            if (header.getBackground() == null) {
                header.setBackgroundColor(backgroundPaint.getColor());
            }
            if (cacheEnable) {
                headerCache.put(first, header);
            }
        }
        if (header.getWidth() != width || header.getHeight() != groupHeight) {
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            header.layout(0, 0, width, groupHeight);
        }
        return header;
    }

    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        public Builder setGroupBackground(int color) {
            decoration.backgroundPaint.setColor(color);
            return this;
        }

        public Builder setCacheEnable(boolean cacheEnable) {
            decoration.cacheEnable = cacheEnable;
            return this;
        }

        public Builder setHeaderCount(int headerCount) {
            decoration.headerCount = Math.max(0, headerCount);
            return this;
        }

        public Builder setSticky(boolean sticky) {
            decoration.sticky = sticky;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}

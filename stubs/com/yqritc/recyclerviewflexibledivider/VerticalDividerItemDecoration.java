// Stand-in for com.yqritc:recyclerview-flexibledivider (not served): a divider of the given width
// and colour between the items of a horizontal list.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int width;
    private final Paint paint = new Paint();

    private VerticalDividerItemDecoration(Builder builder) {
        width = builder.width;
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, position < state.getItemCount() - 1 ? width : 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom(), paint);
        }
    }

    public static class Builder {
        private int width;
        private int color;

        /**
         * The context is ignored in this stub, whereas the library reads resources and theme
         * defaults through it; without a color() call the paint here stays transparent.
         */
        public Builder(Context context) {
        }

        /** The divider's width in px. */
        public Builder size(int width) {
            this.width = width;
            return this;
        }

        /** The divider's colour. */
        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}

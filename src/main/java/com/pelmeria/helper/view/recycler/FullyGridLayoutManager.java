/*
 * Grid layout manager that reports it cannot scroll vertically, so a RecyclerView using it hands
 * vertical drags to an enclosing scroll container instead of scrolling itself.
 */
package com.pelmeria.helper.view.recycler;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局, 放在可滚动的页面里时高度随内容撑开.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

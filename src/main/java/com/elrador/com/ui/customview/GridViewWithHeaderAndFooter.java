package com.elrador.com.ui.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView that, like ListView, can show footer views after its items. Each footer takes a full
 * row across all columns; the last row of items is filled up with empty cells first. Footer cells
 * are not clickable. Footers may be added or removed before or after the adapter is set.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    /**
     * List order is display order.
     */
    private final List<FooterInfo> footers = new ArrayList<>();
    private FooterViewGridAdapter footerAdapter;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds a view shown in its own row after all items (and after footers added before it).
     */
    public void addFooterView(View view) {
        // A view may have only one parent, so it is detached before going into its container.
        ViewGroup oldParent = (ViewGroup) view.getParent();
        if (oldParent != null) {
            oldParent.removeView(view);
        }
        // Wrapped so the footer is measured to the grid's inner width.
        FullWidthLayout container = new FullWidthLayout(getContext());
        container.addView(view);
        footers.add(new FooterInfo(view, container));
        if (footerAdapter != null) {
            // Before an adapter is set, the list is read when setAdapter wraps it.
            footerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes a footer view; returns whether it was one.
     */
    public boolean removeFooterView(View view) {
        for (int i = 0; i < footers.size(); i++) {
            FooterInfo info = footers.get(i);
            // Compared by identity. Only the first matching entry is removed.
            if (info.view == view) {
                // Detached so the view can be added elsewhere.
                info.container.removeView(view);
                footers.remove(i);
                if (footerAdapter != null) {
                    footerAdapter.notifyDataSetChanged();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter clears the grid. getAdapter then returns the wrapper, and
        // getWrappedAdapter returns the caller's adapter.
        footerAdapter = adapter == null ? null : new FooterViewGridAdapter(adapter);
        super.setAdapter(footerAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The column count is known only after measuring (auto_fit); the padding cells and footer
        // rows depend on it.
        if (footerAdapter != null && footerAdapter.setColumnCount(getColumnCount())) {
            // The notify starts another layout. The next measure sees the same count and returns
            // false, so this does not loop.
            footerAdapter.notifyDataSetChanged();
        }
    }

    private int getColumnCount() {
        // getNumColumns can be AUTO_FIT (negative) before the first layout. It is treated as one
        // column until then.
        int columns = getNumColumns();
        return columns > 0 ? columns : 1;
    }

    private static final class FooterInfo {
        final View view;
        final FullWidthLayout container;

        FooterInfo(View view, FullWidthLayout container) {
            this.view = view;
            this.container = container;
        }
    }

    /**
     * Holds a footer view; measured to the grid's inner width, so it spans the whole row from the
     * first column.
     */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Uses the grid's last measured width. Before that it is 0 or less, and the given spec
            // is kept.
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft()
                    - GridViewWithHeaderAndFooter.this.getPaddingRight();
            if (width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * An invisible cell as tall as the cell that starts its row, so the row keeps that height.
     */
    private class PlaceholderView extends View {
        /**
         * Adapter position of the first cell in this row.
         */
        int rowStartPosition;

        PlaceholderView(Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = 0;
            // getChildAt takes an index among the visible children, hence the offset. A row start
            // off screen, or this view itself, gives height 0.
            View rowStart = getChildAt(rowStartPosition - getFirstVisiblePosition());
            if (rowStart != null && rowStart != this) {
                height = rowStart.getMeasuredHeight();
            }
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
        }
    }

    /**
     * The items of the wrapped adapter, then empty cells up to the end of the last item row, then
     * one row per footer (the footer in the first column, empty cells after it).
     */
    private class FooterViewGridAdapter extends BaseAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;
        /**
         * Starts from the current column count, which may be 1 until the grid is first measured.
         */
        private int columnCount = getColumnCount();

        FooterViewGridAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Returns whether the count changed.
         */
        boolean setColumnCount(int columns) {
            if (columns == columnCount) {
                return false;
            }
            columnCount = columns;
            return true;
        }

        private int paddedItemCount() {
            int items = adapter.getCount();
            // Rounds up to whole rows. For example, 7 items in 3 columns gives 9.
            return (items + columnCount - 1) / columnCount * columnCount;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            // For example, 7 items, 3 columns and 2 footers give 9 + 2 * 3 = 15 cells.
            return paddedItemCount() + footers.size() * columnCount;
        }

        @Override
        public Object getItem(int position) {
            // Padding and footer cells have no item and report id -1.
            return position < adapter.getCount() ? adapter.getItem(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position < adapter.getCount() ? adapter.getItemId(position) : -1;
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // False because padding and footer cells are disabled. This makes the list ask
            // isEnabled per position.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            // Padding and footer cells can be neither clicked nor selected.
            return position < adapter.getCount() && adapter.isEnabled(position);
        }

        @Override
        public int getViewTypeCount() {
            // One extra type for the empty cells; footer cells are never recycled.
            return adapter.getViewTypeCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < adapter.getCount()) {
                return adapter.getItemViewType(position);
            }
            // A footer cell is ignored by recycling. Its container is a single view and must not
            // be handed to another position.
            if (position >= paddedItemCount() && (position - paddedItemCount()) % columnCount == 0) {
                return AdapterView.ITEM_VIEW_TYPE_IGNORE;
            }
            // The one type after the wrapped adapter's own types is used for empty cells.
            return adapter.getViewTypeCount();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < adapter.getCount()) {
                return adapter.getView(position, convertView, parent);
            }
            int padded = paddedItemCount();
            if (position >= padded && (position - padded) % columnCount == 0) {
                // For example, with 9 padded cells and 3 columns, position 12 shows footer 1.
                return footers.get((position - padded) / columnCount).container;
            }
            // Only placeholder views are reused here.
            PlaceholderView placeholder = convertView instanceof PlaceholderView
                    ? (PlaceholderView) convertView : new PlaceholderView(parent.getContext());
            // For example, position 8 in 3 columns starts its row at 6.
            placeholder.rowStartPosition = position - (position % columnCount);
            return placeholder;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            super.registerDataSetObserver(observer);
            // Registered on both, so changes in the wrapped adapter's data reach the grid, as do
            // footer changes.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            adapter.unregisterDataSetObserver(observer);
        }
    }
}

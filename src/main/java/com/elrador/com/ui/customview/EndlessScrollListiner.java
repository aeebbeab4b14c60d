package com.elrador.com.ui.customview;

import android.widget.AbsListView;

/**
 * Asks for the next page when the user scrolls within a few rows of the end of a list or grid.
 * It asks once per page: it waits until the item count has grown before asking again, and starts
 * over when the count shrinks (a refresh).
 */
public abstract class EndlessScrollListiner implements AbsListView.OnScrollListener {

    /**
     * Rows left below the visible ones when the next page is asked for.
     */
    private static final int VISIBLE_THRESHOLD = 5;

    /**
     * The last page whose rows have arrived; the first load is page 1.
     */
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * Starts true, so the first rows to arrive count as page 1 instead of triggering a request.
     */
    private boolean loading = true;

    /**
     * @param page            the page to load next (the first load counts as page 1)
     * @param totalItemsCount the number of rows the list holds now
     */
    public abstract void onLoadMore(int page, int totalItemsCount);

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fewer rows than before means the list was cleared or refreshed: count pages again.
        if (totalItemCount < previousTotalItemCount) {
            // For example, a refresh from 40 rows down to 20 sets page 1 and remembers 20. Down to
            // 0, it waits for the first page again.
            currentPage = totalItemCount == 0 ? 0 : 1;
            previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                loading = true;
            }
        }
        // More rows than before means the page asked for has arrived.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
            currentPage++;
        }
        // For example, 20 rows with first visible 10 and 6 visible gives 10 + 6 + 5 = 21 >= 20, so
        // page 2 is asked for.
        if (!loading && firstVisibleItem + visibleItemCount + VISIBLE_THRESHOLD >= totalItemCount) {
            loading = true;
            // loading is set first, so further scroll events do not ask again until the count
            // grows.
            onLoadMore(currentPage + 1, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}

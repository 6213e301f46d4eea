/*
 * Scroll listener that asks a subclass to load the next page once the end of a linear list comes
 * into view. Every scroll event first reports the first visible position through
 * onFirstVisibleItemChanged. It then checks the subclass's loading and last-page flags before it
 * decides whether to call loadMoreItems.
 */
package com.almevex.coinconverter.listeners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationListener extends RecyclerView.OnScrollListener {
    public static final int PAGE_SIZE = 500;
    public static int PAGE_START = 1;

    @NonNull
    private final LinearLayoutManager layoutManager;

    public PaginationListener(@NonNull LinearLayoutManager linearLayoutManager) {
        layoutManager = linearLayoutManager;
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    protected abstract void onFirstVisibleItemChanged(int firstVisibleItemPosition);

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        onFirstVisibleItemChanged(firstVisibleItemPosition);

        if (!isLoading() && !isLastPage()) {
            // Fires only when the last item is on screen: 20 visible from position 480 of 500
            // items gives 500 >= 500. A position of -1, as in an empty list, is excluded. A list
            // shorter than PAGE_SIZE never asks for more.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                loadMoreItems();
            }
        }
    }
}

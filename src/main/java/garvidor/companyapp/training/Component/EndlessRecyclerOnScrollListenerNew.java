/*
 * Passes every scroll event to onLoadMore together with the layout manager given at construction,
 * leaving the subclass to decide whether to load.
 */
package garvidor.companyapp.training.Component;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListenerNew extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListenerNew(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Runs for each onScrolled, however small the move, so an implementation must guard
        // against starting the same load twice.
        onLoadMore(mLinearLayoutManager);
    }

    public abstract void onLoadMore(LinearLayoutManager mLinearLayoutManager);


}

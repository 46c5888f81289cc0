package abs.workout.coach.exercise.losebellyfat.comm.recyclerview.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore while the list scrolls down with its last item visible. It is called on each
 * such scroll step, so the caller skips requests while one is running or nothing more exists.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;

    private RecyclerView.Adapter adapter;

    public EndlessScrollListener(LinearLayoutManager layoutManager, RecyclerView.Adapter adapter) {
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            onLoadMore();
        }
    }
}

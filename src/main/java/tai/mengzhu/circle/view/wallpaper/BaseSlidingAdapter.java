package tai.mengzhu.circle.view.wallpaper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of a list that slides one page at a time: the list it is set on snaps to whole pages,
 * and each page the sliding stops on is reported to onItemSelected.
 */
public abstract class BaseSlidingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public abstract void onItemSelected(int position, View view);

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // A horizontal list is the default only when the caller has set no layout manager.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
        }
        // attachToRecyclerView throws if another fling listener is already set, so any existing
        // one is removed first.
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // A page is reported only once sliding has settled. findSnapView is null for an
                // empty list, and then nothing is reported.
                View view = newState == RecyclerView.SCROLL_STATE_IDLE
                        ? snapHelper.findSnapView(rv.getLayoutManager()) : null;
                if (view != null) {
                    onItemSelected(rv.getChildAdapterPosition(view), view);
                }
            }
        });
    }
}

/*
 * Pager-style adapter that shows one zoomable photo per URL string. Glide loads each photo into a
 * PhotoView. When a page is selected, its URL is stored as currentItem and passed to the optional
 * listener.
 */
package tai.mengzhu.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.oejun.gyoug.wgu.R;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.view.wallpaper.BaseSlidingAdapter;

public class ImageDetailsAdapter extends BaseSlidingAdapter<ImageDetailsAdapter.ViewHolder> {


    /**
     * Owned list that setItems refills. It is never handed out.
     */
    private final List<String> items;
    /**
     * Null until the first onItemSelected call.
     */
    private String currentItem;


    private OnItemClickListener listener;

    private final Context context;

    public ImageDetailsAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Stores the URL at this position and then notifies the listener, if any. The position must be
     * within items or get throws.
     */
    @Override
    public void onItemSelected(int position, View view) {
        currentItem = items.get(position);
        if (listener != null) {
            listener.onItemClick(currentItem);
        }
    }

    public String getCurrentItem() {
        return currentItem;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // DATA caches the fetched source data on disk, so revisiting a page can reuse it without
        // another download.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide
                .with(context).load(items.get(position))
                .apply(options)
                .into(holder.photoView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_details, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Holds the PhotoView that Glide loads into.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public PhotoView photoView;

        ViewHolder(View itemView) {
            super(itemView);
            photoView = ((PhotoView) itemView.findViewById(R.id.photo_view));
        }
    }

    /**
     * The caller's list is copied into items, so later changes to it do not reach the adapter
     * until setItems is called again. Every page is redrawn.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Passing null turns off the callback, because onItemSelected checks for null.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(String url);
    }
}

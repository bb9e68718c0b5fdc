/*
 * Shows a VideoModel's cover image through Glide, with its title below.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oejun.gyoug.wgu.R;

import tai.mengzhu.circle.entity.VideoModel;

public class Tab3Adpater2 extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public Tab3Adpater2() {
        super(R.layout.tab3_item2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoModel model) {
        Glide
                .with(getContext())
                .load(model.getImg())
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.findView(R.id.img));
        // The title view id comes from androidx.media's R, so the row layout must use that id.
        holder.setText(androidx.media.R.id.title, model.getTitle());
    }
}

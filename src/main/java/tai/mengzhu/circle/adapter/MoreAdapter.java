/*
 * Shows each DataModel as an image loaded by Glide, with its description text below.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oejun.gyoug.wgu.R;

import tai.mengzhu.circle.entity.DataModel;

public class MoreAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public MoreAdapter() {
        super(R.layout.item_more);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel model) {
        // The launcher icon is shown while the image loads.
        Glide.with(getContext())
                .load(model.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.des, model.des);
    }
}

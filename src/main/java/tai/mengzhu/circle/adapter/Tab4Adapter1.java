/*
 * Shows each string as an image that Glide loads, with the launcher icon as a placeholder.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oejun.gyoug.wgu.R;

public class Tab4Adapter1 extends BaseQuickAdapter<String, BaseViewHolder> {
    public Tab4Adapter1() {
        super(R.layout.tab4_item2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        Glide
                .with(getContext())
                .load(item)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.findView(R.id.img));
    }
}

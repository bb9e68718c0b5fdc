/*
 * Each Tab4Model row shows three images, taken from the first three entries of mTab4SubModels.
 * Tapping an image passes that entry's pos to the optional OnSubItemClickListener. Every item
 * therefore needs at least three sub-models, or get throws while binding.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oejun.gyoug.wgu.R;

import tai.mengzhu.circle.entity.Tab4Model;

public class Tab4Adapter extends BaseQuickAdapter<Tab4Model, BaseViewHolder> {
    private OnSubItemClickListener listener;

    public Tab4Adapter() {
        super(R.layout.tab4_item1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Tab4Model item) {

        // Each image shows the launcher icon while Glide loads it.
        Glide
                .with(getContext())
                .load(item.mTab4SubModels.get(0).img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.findView(R.id.img0));


        Glide
                .with(getContext())
                .load(item.mTab4SubModels.get(1).img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.findView(R.id.img1));


        Glide
                .with(getContext())
                .load(item.mTab4SubModels.get(2).img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.findView(R.id.img2));

        // Listeners are set again on every bind and capture the current item, so a recycled row
        // reports the pos of the item it now shows.
        holder.getView(R.id.img0)
                .setOnClickListener(view -> onSubItem0Click(item, view));


        holder.getView(R.id.img1)
                .setOnClickListener(view -> onSubItem1Click(item, view));


        holder.getView(R.id.img2)
                .setOnClickListener(view -> onSubItem2Click(item, view));

    }

    /**
     * Sends the first sub-model's pos, if a listener is set.
     */
    private void onSubItem0Click(Tab4Model item, View view) {
        if (listener != null) {
            listener.onSubItemClick(item.mTab4SubModels.get(0).pos);
        }
    }


    private void onSubItem1Click(Tab4Model item, View view) {
        if (listener != null) {
            listener.onSubItemClick(item.mTab4SubModels.get(1).pos);
        }
    }

    private void onSubItem2Click(Tab4Model item, View view) {
        if (listener != null) {
            listener.onSubItemClick(item.mTab4SubModels.get(2).pos);
        }
    }


    /**
     * Returns the adapter so calls can be chained.
     */
    public Tab4Adapter setOnSubItemClickListener(OnSubItemClickListener listener) {
        this.listener = listener;

        return this;
    }

    public interface OnSubItemClickListener {
        void onSubItemClick(int pos);
    }

}

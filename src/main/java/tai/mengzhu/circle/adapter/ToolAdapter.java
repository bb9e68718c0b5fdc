/*
 * Shows each Integer item as the background of a single view.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oejun.gyoug.wgu.R;

public class ToolAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public ToolAdapter() {
        super(R.layout.item_tool);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Integer item) {
        // The item must be a valid drawable resource id.
        helper.setBackgroundResource(R.id.view, item);
    }
}

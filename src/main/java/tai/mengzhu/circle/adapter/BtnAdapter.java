/*
 * Shows each string in a button row and marks the checked row as selected.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oejun.gyoug.wgu.R;

public class BtnAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {


    public BtnAdapter() {
        super(R.layout.btn_item);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // The row's index is looked up from the item, so equal strings resolve to the first match.
        int pos = getItemPosition(item);
        holder.setText(R.id.tv, item);
        holder.getView(R.id.tv).setSelected(pos == checkPosition);
    }
}

/*
 * Filter strip adapter. Each row shows an image and a label taken from its item, and the checked
 * row's text is drawn white.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oejun.gyoug.wgu.R;
import com.zero.magicshow.a.b.a;
import com.zero.magicshow.b.b.c.b;

import kotlin.collections.ArraysKt;

public final class FilterAdapter
        extends
        BaseCheckPositionAdapter<b, BaseViewHolder> {
    public FilterAdapter() {
        // The initial rows are copied from a static array into a mutable list. checkPosition 0
        // makes the first row checked from the start.
        super(R.layout.item_filter, ArraysKt.toMutableList(a.a));
        checkPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, b item) {
        holder.setImageResource(R.id.iv_item, com.zero.magicshow.a.b.b.c(item));
        holder.setText(R.id.tv_item, com.zero.magicshow.a.b.b.b(item));
        // White marks the checked row.
        holder.setTextColor(R.id.tv_item, (getItemPosition(item) == checkPosition) ? Color.WHITE : Color.BLACK);
    }
}

/*
 * Base for BaseQuickAdapter lists that keep one selected row in checkPosition for subclasses to
 * draw against. The constructors only pass the row layout and optional data up.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Adapter whose rows are drawn against one checked position.
 */
public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * Starts at 0, so the first row counts as checked until a subclass changes it.
     */
    protected int checkPosition;

    public BaseCheckPositionAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}

/*
 * List of large files with a checkbox per row. A row tap toggles the file in selectedItems and
 * reports whether all rows are now selected. Checkbox state is derived from selectedItems on each
 * bind.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oejun.gyoug.wgu.R;

import java.util.ArrayList;

import tai.mengzhu.circle.entity.LargeFileModel;

public class LargeFileAdapter extends BaseQuickAdapter<LargeFileModel, BaseViewHolder> implements OnItemClickListener {
    /**
     * Membership is tested with contains and remove, so it follows LargeFileModel's equals.
     */
    private final ArrayList<LargeFileModel> selectedItems = new ArrayList<>();
    private OnSelectionChangedListener listener;

    public LargeFileAdapter() {
        super(R.layout.item_large_file);

        // The adapter handles its own row taps.
        setOnItemClickListener(this);
    }


    @Override
    protected void convert(BaseViewHolder holder, LargeFileModel item) {
        holder.setText(R.id.tv_item1, item.getName());
        holder.setText(R.id.tv_item2, item.getPath());
        holder.setText(R.id.tv_item3, item.getSize());

        CheckBox checkBox = holder.getView(R.id.cb_item);


        checkBox
                .
                        setChecked(selectedItems.contains(item));


    }


    /**
     * Removing a file always reports false. Adding reports true only when the selection size
     * equals the item count; for example, with 3 rows and 2 selected, tapping the third reports
     * true. Only the tapped row is redrawn.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {

        LargeFileModel item = getItem(i);

        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
            notifyItemChanged(i);

            if (listener != null) {
                listener.onSelectionChanged(false);
            }
        } else {
            selectedItems.add(item);
            notifyItemChanged(i);





            if (listener != null) {
                listener.onSelectionChanged(selectedItems.size() == getItemCount());
            }
        }


    }


    public LargeFileAdapter setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(boolean selected);
    }

    /**
     * Clears the selection. When b is true it then adds every current item, and then redraws all
     * rows. No listener call is made here.
     */
    public void selectAll(boolean b) {
        selectedItems.clear();

        if (b) {
            selectedItems.addAll(getData());
        }

        notifyDataSetChanged();


    }

    /**
     * Returns the live list itself, so changes made by the caller change the selection.
     */
    public ArrayList<LargeFileModel> getSelectedItems() {
        return selectedItems;
    }
}

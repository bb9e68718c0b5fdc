/*
 * Numbered table of scanned devices, one row per NetModel, showing MAC, IP and status.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oejun.gyoug.wgu.R;

import tai.mengzhu.circle.entity.NetModel;

public class ScanNetAdapter extends BaseQuickAdapter<NetModel, BaseViewHolder> {
    public ScanNetAdapter() {
        super(R.layout.item_scan_net);
    }

    @Override
    protected void convert(BaseViewHolder helper, NetModel item) {
        int ah = helper.getAdapterPosition();
        // Only the first row shows the header labels. The others use INVISIBLE rather than GONE,
        // so they keep the space and the columns stay aligned.
        int cece = ah == 0 ? View.VISIBLE : View.INVISIBLE;
        helper.getView(R.id.tv_npc).setVisibility(cece);
        helper.getView(R.id.tv_npc2).setVisibility(cece);
        helper.getView(R.id.tv_npc3).setVisibility(cece);
        helper.getView(R.id.tv_npc4).setVisibility(cece);
        // Row numbers start at 1; position 0 shows "1".
        helper.setText(R.id.number, ah + 1 + "");
        helper.setText(R.id.mac, item.mac);
        helper.setText(R.id.ip, item.ip);
        helper.setText(R.id.state, item.state);
    }
}

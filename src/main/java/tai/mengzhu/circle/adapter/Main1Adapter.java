/*
 * Binds WeatherModel items to a row showing the temperature, title, time and an icon resource.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oejun.gyoug.wgu.R;

import java.util.List;

import tai.mengzhu.circle.entity.WeatherModel;

public class Main1Adapter extends BaseQuickAdapter<WeatherModel, BaseViewHolder> {
    public Main1Adapter(List<WeatherModel> models) {
        super(R.layout.item_main1, models);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherModel item) {
        // The temperature is followed by "℃", so 25 shows as "25℃".
        helper.setText(R.id.tv_item1, item.getTemperature() + "℃");
        helper.setText(R.id.tv_item2, item.getTitle());
        helper.setText(R.id.tv_item3, item.getTime());
        helper.setImageResource(R.id.iv_item1, item.getIcon());
    }
}

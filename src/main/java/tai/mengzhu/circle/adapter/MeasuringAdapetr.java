/*
 * Conversion list. Every row shows the shared value, converted from the shared unit into that
 * row's unit, with the row's label and symbol beside it.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.oejun.gyoug.wgu.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import tai.mengzhu.circle.store.Labels;
import tai.mengzhu.circle.entity.Namemolde;

public class MeasuringAdapetr extends BaseQuickAdapter<Namemolde, BaseViewHolder> {
    private double value = 0.00;
    private Labels.Currency unit = Labels.Currency.EG_G;

    public MeasuringAdapetr(ArrayList<Namemolde> datas) {
        super(R.layout.item_measuring, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, Namemolde item) {
        // stripTrailingZeros and toPlainString trim the result and keep it out of exponent form;
        // for example, 1.500 becomes "1.5" and 1E+3 becomes "1000".
        helper.setText(R.id.tv_num, Labels.convert(new BigDecimal(value), unit, item.getName(), 9).stripTrailingZeros().toPlainString());
        helper.setText(R.id.tv_name, item.getName().getLabel() + "(" + item.getName().getSymbol() + ")");
    }

    /**
     * Neither setter redraws rows, so the caller must notify the adapter afterwards.
     */
    public void setValue(double value) {
        this.value = value;
    }

    public void setUnit(Labels.Currency unit) {
        this.unit = unit;
    }
}

/*
 * Converts a typed length into other length units and lists the results in a RecyclerView. The
 * text field supplies the value. The tv_dqdw picker sets the unit that value is in (unitType), and
 * the tv_mb picker sets which unit rows appear (unitIndex, where 0 means all). updateUnitItems
 * rebuilds the items list the adapter was built on, and refreshResult parses the input and pushes
 * the value and unit into that adapter. Each picker opens a QMUI list popup, and its handle is
 * kept in popup so the picker's item listener can close it.
 */
package tai.mengzhu.circle.activty;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.util.ArrayList;
import java.util.HashMap;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.MeasuringAdapetr;
import tai.mengzhu.circle.store.DensityUtils;
import tai.mengzhu.circle.store.Labels;
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.Namemolde;

public final class LghsActivity extends AdActivity {
    /**
     * Map from view id to the view found for it, created on first use by findCachedViewById.
     */
    private HashMap cachedViews;
    
    /**
     * Popup most recently opened by either picker; the picker's item listener reads it to dismiss
     * it, and each new open overwrites it.
     */
    private QMUIPopup popup;

    /**
     * These static accessors let the anonymous listeners in init read and set private state and
     * reach the inherited activity field.
     */
    public static final BaseActivity
    getBaseActivity(LghsActivity activity) {
        return activity.activity;
    }

    public static final QMUIPopup getPopup(LghsActivity activity) {
        return activity.popup;
    }

    public static final void setPopup(LghsActivity activity, QMUIPopup popup) {
        activity.popup = popup;
    }

    public static final void setUnitIndex(LghsActivity activity,
            int unitIndex) {
        activity.unitIndex = unitIndex;
    }

    public static final void setUnitType(LghsActivity activity,
            Labels.Currency unitType) {
        activity.unitType = unitType;
    }

    /**
     * Rows handed to the adapter by reference; the list starts empty and init never fills it, so
     * rows first appear when updateUnitItems runs after text is typed or a unit is picked.
     */
    private final ArrayList<Namemolde> items = new ArrayList<>();
    
    /**
     * Target picker position: 0 shows all nine units and 1 to 9 show one unit each, one higher
     * than the source picker's positions because of the leading all-units entry.
     */
    private int unitIndex;
    
    /**
     * Unit the typed value is in; stays LG_KM until the source picker changes it.
     */
    private Labels.Currency unitType = Labels.Currency.LG_KM;
    
    /**
     * Built over items, so clearing and refilling that list and then calling notifyDataSetChanged
     * is how the shown rows change.
     */
    private final MeasuringAdapetr adapter = new MeasuringAdapetr(items);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lghs;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) this.findCachedViewById(R.id.topBar)).addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        LghsActivity.this.finish();
                    }
                });
        ((QMUITopBarLayout) this.findCachedViewById(R.id.topBar)).setTitle("长度单位换算");
        showBanner((FrameLayout) this.findCachedViewById(R.id.bannerView),
                (FrameLayout) this.findCachedViewById(R.id.bannerView2));
        RecyclerView rv = (RecyclerView) this.findCachedViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        // Gives the adapter the default source unit before any value has been set.
        adapter.setUnit(unitType);
        ((RecyclerView) this.findCachedViewById(R.id.rv)).addItemDecoration(
                new tai.mengzhu.circle.view.DividerItemDecoration(activity,
                        0,
                        DensityUtils.dp2px(activity, 0.5F),
                        this.getResources().getColor(R.color.color_f1))
        );
        ((TextView) this.findCachedViewById(R.id.tv_mb)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Position 0 is the all-units entry and positions 1 to 9 match the cases in
                // updateUnitItems, so picking m gives position 2 and a single LG_M row.
                ArrayList labels = new ArrayList();
                labels.add("全部单位 ");
                labels.add("千米（km）");
                labels.add("米（m）");
                labels.add("分米（dm）");
                labels.add("厘米（cm）");
                labels.add("毫米（mm）");
                labels.add("微米（um）");
                labels.add("纳米（nm）");
                labels.add("英寸（inch）");
                labels.add("英尺（ft）");
                ArrayAdapter adapter = new ArrayAdapter(
                        LghsActivity.this.activity,
                        R.layout.simple_list_item,
                        labels);
                AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Closes the popup this list sits in before the choice is applied.
                        QMUIPopup shown = LghsActivity.getPopup(LghsActivity.this);
                        if (shown != null) {
                            shown.dismiss();
                        }
                        // The index is stored before updateUnitItems runs so that the rebuild uses
                        // the new choice.
                        LghsActivity.setUnitIndex(LghsActivity.this, position);
                        updateUnitItems();
                        TextView targetLabel = (TextView)findCachedViewById(R.id.tv_mb);
                        targetLabel.setText((String)labels.get(position));
                        // This pushes the typed value, but only when the input holds text.
                        refreshResult();
                    }
                };
                // The popup is 150 by 300 dp, fills its rows from the label adapter and reports
                // each pick to the listener above.
                QMUIPopup listPopup = QMUIPopups.listPopup(LghsActivity.this.activity,
                        QMUIDisplayHelper.dp2px(LghsActivity.this.activity, 150),
                        QMUIDisplayHelper.dp2px(LghsActivity.this.activity, 300), adapter, listener);
                listPopup.animStyle(3);
                listPopup.preferredDirection(1);
                listPopup.shadow(true);
                listPopup.radius(QMUIDisplayHelper.dp2px(LghsActivity.this.activity, 5));
                listPopup.skinManager(QMUISkinManager.defaultInstance(LghsActivity.this.activity));
                listPopup.onDismiss(() -> {
                });
                // show anchors the popup at the tapped label; the returned popup is kept so the
                // item listener can dismiss it.
                LghsActivity.setPopup(LghsActivity.this, listPopup.show(it));
            }
        });
        ((TextView) this.findCachedViewById(R.id.tv_dqdw)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Nine entries with no all-units row, so positions 0 to 8 map straight onto the
                // unitType cases below.
                ArrayList labels = new ArrayList();
                labels.add("千米（km）");
                labels.add("米（m）");
                labels.add("分米（dm）");
                labels.add("厘米（cm）");
                labels.add("毫米（mm）");
                labels.add("微米（um）");
                labels.add("纳米（nm）");
                labels.add("英寸（inch）");
                labels.add("英尺（ft）");
                ArrayAdapter adapter = new ArrayAdapter(
                        LghsActivity.this.activity,
                        R.layout.simple_list_item,
                        labels);
                AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        QMUIPopup shown = LghsActivity.getPopup(LghsActivity.this);
                        if (shown != null) {
                            shown.dismiss();
                        }
                        TextView sourceLabel = (TextView)findCachedViewById(R.id.tv_dqdw);
                        sourceLabel.setText((String)labels.get(position));
                        // Positions 0 to 8 are the only ones this list offers, so every pick sets
                        // unitType; position 8 maps to LG_INC.
                        switch(position) {
                            case 0:
                                LghsActivity.setUnitType(LghsActivity.this, Labels.Currency.LG_KM);
                                break;
                            case 1:
                                LghsActivity.setUnitType(LghsActivity.this, Labels.Currency.LG_M);
                                break;
                            case 2:
                                LghsActivity.setUnitType(LghsActivity.this, Labels.Currency.LG_Dm);
                                break;
                            case 3:
                                LghsActivity.setUnitType(LghsActivity.this, Labels.Currency.LG_CM);
                                break;
                            case 4:
                                LghsActivity.setUnitType(LghsActivity.this, Labels.Currency.LG_MM);
                                break;
                            case 5:
                                LghsActivity.setUnitType(LghsActivity.this, Labels.Currency.LG_UM);
                                break;
                            case 6:
                                LghsActivity.setUnitType(LghsActivity.this, Labels.Currency.LG_NM);
                                break;
                            case 7:
                                LghsActivity.setUnitType(LghsActivity.this, Labels.Currency.LG_INCH);
                                break;
                            case 8:
                                LghsActivity.setUnitType(LghsActivity.this, Labels.Currency.LG_INC);
                        }

                        // refreshResult passes the new unitType to the adapter only when the input
                        // gets past its pattern check. With empty input, or input that is just '-'
                        // or '.', the adapter keeps its previous unit until the next refresh that
                        // does run, while updateUnitItems still redraws the rows.
                        refreshResult();
                        updateUnitItems();
                    }
                };
                QMUIPopup listPopup = QMUIPopups.listPopup(
                        LghsActivity.this.activity,
                        QMUIDisplayHelper.dp2px(LghsActivity.this.activity, 150),
                        QMUIDisplayHelper.dp2px(LghsActivity.this.activity, 300),
                        adapter,
                        listener);
                listPopup.animStyle(3);
                listPopup.preferredDirection(1);
                listPopup.shadow(true);
                listPopup.radius(QMUIDisplayHelper.dp2px(LghsActivity.this.activity, 5));
                listPopup.skinManager(QMUISkinManager.defaultInstance(LghsActivity.this.activity));
                listPopup.onDismiss(() -> {
                });
                LghsActivity.setPopup(LghsActivity.this, listPopup.show(it));
            }
        });
        ((EditText) this.findCachedViewById(R.id.edinput)).addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Non-empty text rebuilds the rows and pushes the parsed value. Empty text resets
                // the shown value to 0.0 and leaves both the row list and the unit unchanged.
                if (!TextUtils.isEmpty((CharSequence) s)) {
                    LghsActivity.this.updateUnitItems();
                    LghsActivity.this.refreshResult();
                } else {
                    adapter.setValue(0.0D);
                    adapter.notifyDataSetChanged();
                }

            }

            public void beforeTextChanged(CharSequence s,
                    int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s,
                    int start, int before, int count) {
            }
        });
    }

    // Looks views up once and keeps them by id
    public View findCachedViewById(int id) {
        // The map is created on the first lookup rather than when the activity is constructed.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View)this.cachedViews.get(id);
        // A missing entry triggers a real findViewById. A null result is stored too, and because
        // get then returns null again, that id is searched afresh on the next call.
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    public final MeasuringAdapetr getMeasuringAdapter() {
        return adapter;
    }

    // Index 0 shows every unit; any other index shows just that one unit
    public final void updateUnitItems() {
        // Clearing first stops repeated calls from piling up rows; for example unitIndex 3 leaves
        // exactly one LG_Dm row, and any index outside 0 to 9 leaves the list empty.
        this.items.clear();
        switch(unitIndex) {
            case 0:
                items.add(new Namemolde(Labels.Currency.LG_KM));
                items.add(new Namemolde(Labels.Currency.LG_M));
                items.add(new Namemolde(Labels.Currency.LG_Dm));
                items.add(new Namemolde(Labels.Currency.LG_CM));
                items.add(new Namemolde(Labels.Currency.LG_MM));
                items.add(new Namemolde(Labels.Currency.LG_UM));
                items.add(new Namemolde(Labels.Currency.LG_NM));
                items.add(new Namemolde(Labels.Currency.LG_INCH));
                items.add(new Namemolde(Labels.Currency.LG_INC));
                break;
            case 1:
                items.add(new Namemolde(Labels.Currency.LG_KM));
                break;
            case 2:
                items.add(new Namemolde(Labels.Currency.LG_M));
                break;
            case 3:
                items.add(new Namemolde(Labels.Currency.LG_Dm));
                break;
            case 4:
                items.add(new Namemolde(Labels.Currency.LG_CM));
                break;
            case 5:
                items.add(new Namemolde(Labels.Currency.LG_MM));
                break;
            case 6:
                items.add(new Namemolde(Labels.Currency.LG_UM));
                break;
            case 7:
                items.add(new Namemolde(Labels.Currency.LG_NM));
                break;
            case 8:
                items.add(new Namemolde(Labels.Currency.LG_INCH));
                break;
            case 9:
                items.add(new Namemolde(Labels.Currency.LG_INC));
        }
        // The adapter shares items, so this notify is what makes the rebuilt rows appear.
        adapter.notifyDataSetChanged();

    }

    public final void refreshResult() {
        EditText input = (EditText)findCachedViewById(R.id.edinput);
        CharSequence text = (CharSequence)input.getText();
        // Skips text that matches this pattern: empty, '-', '.' and '-.'. Anything else is parsed,
        // for example '1.' becomes 1.0 and '-2.5' becomes -2.5, and it is sent together with the
        // current unitType.
        if (!text.toString().matches("-?\\.?")) {
            MeasuringAdapetr measuringAdapter = adapter;
            text = (CharSequence)input.getText();
            measuringAdapter.setValue(Double.parseDouble(text.toString()));
            // The value and the unit both reach the adapter before the single notify below redraws
            // the rows.
            adapter.setUnit(unitType);
            adapter.notifyDataSetChanged();
        }

    }
}

/*
 * Converts a typed mass among eight units. The number in the input field and a source unit picked
 * from one drop-down go to a MeasuringAdapetr, and a second drop-down picks which rows the
 * RecyclerView shows: all eight units or just one. Both drop-downs are QMUI list popups built anew
 * on each tap. Their item handlers store the choice, rebuild the rows with reloadItems and push
 * the parsed value and unit with updateConvertedValue. Edits to the input run the same two
 * methods, or reset the value to zero when the field is cleared, and every view is fetched through
 * findCachedView.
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
import com.qmuiteam.qmui.widget.popup.QMUIBasePopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.util.ArrayList;
import java.util.HashMap;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.MeasuringAdapetr;
import tai.mengzhu.circle.store.Labels;
import tai.mengzhu.circle.store.DensityUtils;
import tai.mengzhu.circle.entity.Namemolde;
import tai.mengzhu.circle.view.DividerItemDecoration;

public final class JldwhsActivity extends AdActivity {
    /**
     * Row filter chosen in the tv_mb menu: 0 shows every unit and 1 to 8 show one unit each,
     * matching that menu's positions, where entry 0 is the all-units label.
     */
    private int unitIndex;
    /**
     * The popup most recently shown by either menu. An item tap dismisses whatever is stored here,
     * so it is set from show() before the user can pick.
     */
    private QMUIPopup popup;
    /**
     * Rows backing the list, one Namemolde per target unit. It starts empty and init never fills
     * it, so nothing is listed until reloadItems runs from a menu choice or a non-empty input.
     */
    private final ArrayList<Namemolde> items = new ArrayList<>();
    /**
     * Source unit of the typed number, set from the tv_dqdw menu; it stays kilograms until the
     * user picks another.
     */
    private Labels.Currency selectedUnit = Labels.Currency.EG_KG;
    /**
     * Built with the same list object that reloadItems clears and refills, so the activity only
     * notifies it after edits.
     */
    private final MeasuringAdapetr adapter = new MeasuringAdapetr(items);

    @Override
    protected int getLayoutId() {  return R.layout.activity_jldwhs; }

    @Override
    protected void init() {
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("质量单位换算");
        (((QMUITopBarLayout) findCachedView(R.id.topBar)).addLeftBackImageButton()).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               finish();
            }
        });

        View bannerView = findCachedView(R.id.bannerView);
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.bannerView2);
        this.showBanner((FrameLayout) bannerView, frameLayout);

        RecyclerView rv = (RecyclerView) this.findCachedView(R.id.rv);

        rv.setLayoutManager(new LinearLayoutManager(this.activity));

        rv.setAdapter(this.adapter);
        // Gives the adapter a unit before any value exists, so a unit is already in place when the
        // first value arrives through updateConvertedValue or the empty-field reset.
        this.adapter.setUnit(this.selectedUnit);

        // Draws a 0.5 dp divider, converted to pixels for this screen, in color_f1 between rows.
        rv.addItemDecoration(new DividerItemDecoration(this.activity, 0, DensityUtils.dp2px(this.activity, 0.5F), this.getResources().getColor(R.color.color_f1)));

     ((TextView) this.findCachedView(R.id.tv_mb)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Position 0 is the all-units entry and positions 1 to 8 name one unit each. This
                // is the same numbering reloadItems switches on, so the tapped position is stored
                // in unitIndex unchanged.
                ArrayList arrayList = new ArrayList<String>();
                arrayList.add("全部单位 ");
                arrayList.add("吨（t）");
                arrayList.add("千克（kg）");
                arrayList.add("克（g）");
                arrayList.add("毫克（mg）");
                arrayList.add("微克（μg）");
                arrayList.add("磅（lb）");
                arrayList.add("盎司（oz）");
                arrayList.add("克拉（ct）");

                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(JldwhsActivity.this.activity, R.layout.simple_list_item, arrayList);
                AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                   @Override
                    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        QMUIBasePopup popup = JldwhsActivity.this.popup;
                        if (popup != null) {
                            popup.dismiss();
                        }

                        // Stored before reloadItems, which reads it. For example, tapping grams
                        // (position 3) leaves a single EG_G row.
                        JldwhsActivity.this.unitIndex = position;
                        JldwhsActivity.this.reloadItems();
                        TextView tvUnit = (TextView) JldwhsActivity.this.findCachedView(R.id.tv_mb);
                        tvUnit.setText((CharSequence) arrayList.get(position));
                        JldwhsActivity.this.updateConvertedValue();
                    }
                };

                // List popup 150 dp wide and 300 dp tall, both converted to pixels for the current
                // screen.
                QMUIPopup calculatePanelView = QMUIPopups.listPopup(JldwhsActivity.this.activity,
                        QMUIDisplayHelper.dp2px(JldwhsActivity.this.activity, 150),
                        QMUIDisplayHelper.dp2px(JldwhsActivity.this.activity, 300), arrayAdapter, listener);
                calculatePanelView.animStyle(3);
                calculatePanelView.preferredDirection(1);
                calculatePanelView.shadow(true);
                calculatePanelView.radius(QMUIDisplayHelper.dp2px(JldwhsActivity.this.activity, 5));
                calculatePanelView.skinManager(QMUISkinManager.defaultInstance(JldwhsActivity.this.activity));
                calculatePanelView.onDismiss(() -> {
                });
                // show returns the popup, which is kept so the item handler can dismiss it.
                JldwhsActivity.this.popup = calculatePanelView.show(v);
            }
        });
        ((TextView) this.findCachedView(R.id.tv_dqdw)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Unlike the row menu, this list has no all-units entry, so position 0 is tonnes
                // and the switch below maps positions 0 to 7 onto EG_T through EG_CT.
                ArrayList arrayList = new ArrayList<String>();
                arrayList.add("吨（t）");
                arrayList.add("千克（kg）");
                arrayList.add("克（g）");
                arrayList.add("毫克（mg）");
                arrayList.add("微克（μg）");
                arrayList.add("磅（lb）");
                arrayList.add("盎司（oz）");
                arrayList.add("克拉（ct）");
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(JldwhsActivity.this.activity, R.layout.simple_list_item, arrayList);
                AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                 @Override
                    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        QMUIBasePopup popup = JldwhsActivity.this.popup;

                        if (popup != null) {
                            popup.dismiss();
                        }

                        TextView tvUnit = (TextView) JldwhsActivity.this.findCachedView(R.id.tv_dqdw);
                        tvUnit.setText((CharSequence) arrayList.get(position));
                        // A position outside 0 to 7 leaves selectedUnit unchanged.
                        switch (position) {
                            case 0:
                                JldwhsActivity.this.selectedUnit = Labels.Currency.EG_T;
                                break;
                            case 1:
                                JldwhsActivity.this.selectedUnit = Labels.Currency.EG_KG;
                                break;
                            case 2:
                                JldwhsActivity.this.selectedUnit = Labels.Currency.EG_G;
                                break;
                            case 3:
                                JldwhsActivity.this.selectedUnit = Labels.Currency.EG_MG;
                                break;
                            case 4:
                                JldwhsActivity.this.selectedUnit = Labels.Currency.EG_UG;
                                break;
                            case 5:
                                JldwhsActivity.this.selectedUnit = Labels.Currency.EG_LB;
                                break;
                            case 6:
                                JldwhsActivity.this.selectedUnit = Labels.Currency.EG_OZ;
                                break;
                            case 7:
                                JldwhsActivity.this.selectedUnit = Labels.Currency.EG_CT;
                        }

                        // The new unit reaches the adapter only through updateConvertedValue,
                        // which sets it together with the value. While the field is empty or holds
                        // a lone "-" or ".", the adapter keeps the previous unit until a number is
                        // typed.
                        JldwhsActivity.this.updateConvertedValue();
                        JldwhsActivity.this.reloadItems();
                    }
                };

                QMUIPopup calculatePanelView = QMUIPopups.listPopup(JldwhsActivity.this.activity,
                        QMUIDisplayHelper.dp2px(JldwhsActivity.this.activity, 150),
                        QMUIDisplayHelper.dp2px(JldwhsActivity.this.activity, 300), arrayAdapter, listener);
                calculatePanelView.animStyle(3);
                calculatePanelView.preferredDirection(1);
                calculatePanelView.shadow(true);
                calculatePanelView.radius(QMUIDisplayHelper.dp2px(JldwhsActivity.this.activity, 5));
                calculatePanelView.skinManager(QMUISkinManager.defaultInstance(JldwhsActivity.this.activity));
                calculatePanelView.onDismiss(() -> {
                });
                JldwhsActivity.this.popup = calculatePanelView.show(v);
            }
        });
        ((EditText) this.findCachedView(R.id.edinput)).addTextChangedListener(new TextWatcher() {
            // Runs after every edit of the input field, whether typed or pasted.
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    // Clearing the field zeroes the value but touches neither the unit nor the row
                    // list.
                    JldwhsActivity.this.getAdapter().setValue(0.0D);
                    JldwhsActivity.this.getAdapter().notifyDataSetChanged();
                } else {
                    // updateConvertedValue skips text still on its way to a number, such as a
                    // lone "." or "-", as it skips an empty field.
                    JldwhsActivity.this.reloadItems();
                    JldwhsActivity.this.updateConvertedValue();
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

    }

    private HashMap viewCache;

    // Looks a view up once and keeps it for later calls with the same id.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Ids are boxed to Integer keys. A view that is not found is stored as null, and because
        // null counts as a miss, it is looked up again on the next call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Lets the text watcher reach the adapter to reset its value when the field is emptied.
     */
    public final MeasuringAdapetr getAdapter() {
        return adapter;
    }

    /**
     * This rebuilds the row list from unitIndex. Index 0 adds all eight units and indexes 1 to 8
     * add a single unit. Any other index leaves the list empty. The method then notifies the
     * adapter.
     */
    public final void reloadItems() {
        this.items.clear();
        switch (this.unitIndex) {
            case 0:
                this.items.add(new Namemolde(Labels.Currency.EG_T));
                this.items.add(new Namemolde(Labels.Currency.EG_KG));
                this.items.add(new Namemolde(Labels.Currency.EG_G));
                this.items.add(new Namemolde(Labels.Currency.EG_MG));
                this.items.add(new Namemolde(Labels.Currency.EG_UG));
                this.items.add(new Namemolde(Labels.Currency.EG_LB));
                this.items.add(new Namemolde(Labels.Currency.EG_OZ));
                this.items.add(new Namemolde(Labels.Currency.EG_CT));
                break;
            case 1:
                this.items.add(new Namemolde(Labels.Currency.EG_T));
                break;
            case 2:
                this.items.add(new Namemolde(Labels.Currency.EG_KG));
                break;
            case 3:
                this.items.add(new Namemolde(Labels.Currency.EG_G));
                break;
            case 4:
                this.items.add(new Namemolde(Labels.Currency.EG_MG));
                break;
            case 5:
                this.items.add(new Namemolde(Labels.Currency.EG_UG));
                break;
            case 6:
                this.items.add(new Namemolde(Labels.Currency.EG_LB));
                break;
            case 7:
                this.items.add(new Namemolde(Labels.Currency.EG_OZ));
                break;
            case 8:
                this.items.add(new Namemolde(Labels.Currency.EG_CT));
                break;
            default:
                // Returns before the notify below, so an index outside 0 to 8 empties the list
                // without telling the adapter.
                return;
        }
        this.adapter.notifyDataSetChanged();


    }

    /**
     * Reads the field on each call instead of taking text as a parameter, so both menus and the
     * text watcher can share it. It parses the text and hands value, source unit and a refresh to
     * the adapter.
     */
    public final void updateConvertedValue() {
        EditText edinput = (EditText) this.findCachedView(R.id.edinput);
        // The pattern matches only "", "-", "." and "-.", the inputs that cannot yet be parsed.
        // For example, "-2.5" does not match and is parsed below as -2.5.
        if (!edinput.getText().toString().matches("-?\\.?")) {
            MeasuringAdapetr measuringAdapter = this.adapter;
            EditText input = (EditText) this.findCachedView(R.id.edinput);
            measuringAdapter.setValue(Double.parseDouble(input.getText().toString()));
            // The unit is set alongside the value so both reach the adapter before the single
            // notify.
            this.adapter.setUnit(this.selectedUnit);
            this.adapter.notifyDataSetChanged();
        }
    }

}

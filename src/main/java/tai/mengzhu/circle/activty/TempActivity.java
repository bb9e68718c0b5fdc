/*
 * Temperature conversion screen. The number typed in the input box and a source unit picked from
 * one popup are handed to the list adapter, while a second popup chooses whether the list shows
 * rows for all five units or for just one. The rows live in a list shared with the adapter:
 * refreshItems rebuilds it from selectedIndex, and updateValues pushes the parsed input and the
 * current unit. Each popup choice and each non-empty edit calls both methods. The two popups reuse
 * one popup field so that an item click can dismiss the popup it came from.
 */
package tai.mengzhu.circle.activty;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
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
import tai.mengzhu.circle.entity.Namemolde;
import tai.mengzhu.circle.store.DensityUtils;
import tai.mengzhu.circle.store.Labels;
import tai.mengzhu.circle.view.DividerItemDecoration;

public final class TempActivity extends AdActivity {
    /**
     * Given to the adapter when it is built; refreshItems never replaces this list, it only clears
     * and refills it.
     */
    private final ArrayList<Namemolde> items = new ArrayList<>();
    private final MeasuringAdapetr measuringAdapter = new MeasuringAdapetr(this.items);
    /**
     * Source unit for the input value; the default matches entry 0 of the source-unit popup, and
     * updateValues passes it to the adapter.
     */
    private Labels.Currency unit = Labels.Currency.SH_S;
    /**
     * Entry picked in the display popup: 0 means every unit, and 1 to 5 mean one unit each. It
     * starts at 0, but items stays empty until refreshItems first runs on a popup choice or a
     * non-empty edit.
     */
    private int selectedIndex;
    /**
     * Last popup shown by either text view, kept so the item-click handler can dismiss it before
     * acting.
     */
    private QMUIPopup popup;
    /**
     * Created on first use by findViewCached; maps an Integer view id to the view found for it.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temp;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).setTitle("温度转换");
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TempActivity.this.finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.rv);
        recyclerView2.setAdapter(this.measuringAdapter);
        // The adapter gets the default unit before any value has been typed.
        this.measuringAdapter.setUnit(this.unit);
        ((RecyclerView) findViewCached(R.id.rv)).addItemDecoration(new DividerItemDecoration(this.context, 0, DensityUtils.dp2px(this.context, 0.5f), getResources().getColor(R.color.white)));
        ((TextView) findViewCached(R.id.tv_mb)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // This is the display filter. Its six entries line up with selectedIndex, so index
                // 0 lists all units and index 2, for example, takes the HU_S branch of
                // refreshItems.
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("全部单位 ");
                arrayList.add("摄氏(°C)");
                arrayList.add("华氏(°F)");
                arrayList.add("开氏(°K)");
                arrayList.add("兰氏(°R)");
                arrayList.add("列氏(°Re)");
                ArrayAdapter<String> adapter = new ArrayAdapter<>(TempActivity.this.context, R.layout.simple_list_item, arrayList);
                AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                        QMUIBasePopup currentPopup = TempActivity.this.popup;
                        if (currentPopup != null) {
                            currentPopup.dismiss();
                        }
                        // selectedIndex must be set before refreshItems, which reads it to rebuild
                        // the rows; updateValues then pushes the current input to the new rows.
                        TempActivity.this.selectedIndex = i;
                        TempActivity.this.refreshItems();
                        TextView textView = (TextView) TempActivity.this.findViewCached(R.id.tv_mb);
                        textView.setText(arrayList.get(i));
                        TempActivity.this.updateValues();
                    }
                };
                TempActivity tempActivity = TempActivity.this;
                QMUIPopup builder = QMUIPopups.listPopup(tempActivity.context, QMUIDisplayHelper.dp2px(TempActivity.this.context, 150),
                        QMUIDisplayHelper.dp2px(TempActivity.this.context, 300), adapter, itemClickListener);
                builder.animStyle(3);
                builder.preferredDirection(1);
                builder.shadow(true);
                builder.radius(QMUIDisplayHelper.dp2px(TempActivity.this.context, 5));
                builder.skinManager(QMUISkinManager.defaultInstance(TempActivity.this.context));
                // nothing to do when the popup is dismissed
                builder.onDismiss(() -> {
                });
                // Anchored to the tapped view; the result is stored so the next item click can
                // dismiss it.
                tempActivity.popup = builder.show(view);
            }
        });
        ((TextView) findViewCached(R.id.tv_dqdw)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // This is the source-unit choice. Its five entries map to SH_S through LE_S by
                // index, one lower than in the display popup because there is no entry for all
                // units; picking entry 1 sets HU_S.
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("摄氏(°C)");
                arrayList.add("华氏(°F)");
                arrayList.add("开氏(°K)");
                arrayList.add("兰氏(°R)");
                arrayList.add("列氏(°Re)");
                ArrayAdapter<String> adapter = new ArrayAdapter<>(TempActivity.this.context, R.layout.simple_list_item, arrayList);
                AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                        QMUIBasePopup currentPopup = TempActivity.this.popup;
                        if (currentPopup != null) {
                            currentPopup.dismiss();
                        }
                        TextView textView = (TextView) TempActivity.this.findViewCached(R.id.tv_dqdw);
                        textView.setText(arrayList.get(i));
                        // The list has five entries, so i is always 0 to 4 here and every pick
                        // sets unit.
                        if (i == 0) {
                            unit = Labels.Currency.SH_S;
                        } else if (i == 1) {
                            unit = Labels.Currency.HU_S;
                        } else if (i == 2) {
                            unit = Labels.Currency.KA_S;
                        } else if (i == 3) {
                            unit = Labels.Currency.LA_S;
                        } else if (i == 4) {
                            unit = Labels.Currency.LE_S;
                        }
                        // updateValues hands the new unit to the adapter, then refreshItems
                        // rebuilds the rows for the unchanged display choice and notifies again.
                        TempActivity.this.updateValues();
                        TempActivity.this.refreshItems();
                    }
                };
                TempActivity tempActivity = TempActivity.this;
                QMUIPopup builder = QMUIPopups.listPopup(tempActivity.context, QMUIDisplayHelper.dp2px(TempActivity.this.context, 150),
                        QMUIDisplayHelper.dp2px(TempActivity.this.context, 300), adapter, itemClickListener);
                builder.animStyle(3);
                builder.preferredDirection(1);
                builder.shadow(true);
                builder.radius(QMUIDisplayHelper.dp2px(TempActivity.this.context, 5));
                builder.skinManager(QMUISkinManager.defaultInstance(TempActivity.this.context));
                // nothing to do when the popup is dismissed
                builder.onDismiss(() -> {
                });
                tempActivity.popup = builder.show(view);
            }
        });
        ((EditText) findViewCached(R.id.edinput)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text rebuilds the rows and then pushes the parsed value. Clearing the
                // box instead resets the adapter value to 0 and leaves the unit and the rows
                // untouched.
                if (!TextUtils.isEmpty(editable)) {
                    TempActivity.this.refreshItems();
                    TempActivity.this.updateValues();
                    return;
                }
                TempActivity.this.getMeasuringAdapter().setValue(0.0d);
                TempActivity.this.getMeasuringAdapter().notifyDataSetChanged();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    /**
     * Looks the id up in the map first and falls back to findViewById, storing what it finds. A
     * null result is stored too, but get then returns null again, so the lookup is repeated on
     * every call for that id.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public final MeasuringAdapetr getMeasuringAdapter() {
        return this.measuringAdapter;
    }

    /**
     * Always clears the rows first. selectedIndex 0 adds all five units in popup order, 1 to 5 add
     * the single matching unit, and any other index leaves the list empty. The adapter is notified
     * in every case.
     */
    public final void refreshItems() {
        this.items.clear();
        int i = this.selectedIndex;
        if (i != 0) {
            if (i == 1) {
                this.items.add(new Namemolde(Labels.Currency.SH_S));
            } else if (i == 2) {
                this.items.add(new Namemolde(Labels.Currency.HU_S));
            } else if (i == 3) {
                this.items.add(new Namemolde(Labels.Currency.KA_S));
            } else if (i == 4) {
                this.items.add(new Namemolde(Labels.Currency.LA_S));
            } else if (i == 5) {
                this.items.add(new Namemolde(Labels.Currency.LE_S));
            }
        } else {
            this.items.add(new Namemolde(Labels.Currency.SH_S));
            this.items.add(new Namemolde(Labels.Currency.HU_S));
            this.items.add(new Namemolde(Labels.Currency.KA_S));
            this.items.add(new Namemolde(Labels.Currency.LA_S));
            this.items.add(new Namemolde(Labels.Currency.LE_S));
        }
        this.measuringAdapter.notifyDataSetChanged();
    }

    /**
     * When the text parses, the unit is pushed again along with the value, so a unit change from
     * the source popup reaches the adapter together with the number. For example, "-3.5" does not
     * match the pattern and is parsed to -3.5, while "-." matches and is skipped.
     */
    public final void updateValues() {
        EditText editText = (EditText) findViewCached(R.id.edinput);
        // Does nothing for empty input or text on its way to a number, such as a lone "-" or ".";
        // otherwise parses it as a double.
        if (!editText.getText().toString().matches("-?\\.?")) {
            MeasuringAdapetr measuringAdapter = this.measuringAdapter;
            EditText editText2 = (EditText) findViewCached(R.id.edinput);
            measuringAdapter.setValue(Double.parseDouble(editText2.getText().toString()));
            this.measuringAdapter.setUnit(this.unit);
            this.measuringAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Converts a typed volume between units and lists the results. init connects a RecyclerView with a
 * MeasuringAdapetr and three inputs. A category popup picks which unit rows populateItems puts
 * into items, a unit popup sets unit, and an EditText supplies the number that applyInputValue
 * passes to the adapter with that unit. categoryIndex, unit, items and popup are the state that
 * every handler reads and writes. The list shows a new state only after populateItems has rebuilt
 * the rows and applyInputValue has pushed the value, each notifying the adapter.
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
import tai.mengzhu.circle.store.DensityUtils;
import tai.mengzhu.circle.store.Labels.Currency;
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.Namemolde;
import tai.mengzhu.circle.view.DividerItemDecoration;

public final class VolumeActivity extends AdActivity {
    /**
     * Created on first use, this maps a view id to the view that findCachedView found, so later
     * lookups of the same id skip findViewById.
     */
    private HashMap viewCache;

    /**
     * Rows for the list. The field is final and populateItems only clears and refills it, so the
     * list object passed to the adapter's constructor is never swapped for another.
     */
    private final ArrayList<Namemolde> items = new ArrayList<>();
    /**
     * Position picked in the category popup. 0 lists every unit and 1 to 10 list a single unit,
     * matching the popup's eleven entries. It starts at the int default of 0.
     */
    private int categoryIndex;
    /**
     * Unit of the typed value. It starts as VO_M, which init hands to the adapter, and changes
     * only through the unit popup.
     */
    private Currency unit = Currency.VO_M;

    private final MeasuringAdapetr adapter = new MeasuringAdapetr(items);

    /**
     * These static accessors let the anonymous listeners below reach the inherited activity field
     * and the private state. activity serves as the Context for the popups and their list
     * adapters.
     */
    public static final BaseActivity getBaseActivity(VolumeActivity owner) {
        return owner.activity;
    }

    /**
     * Last popup shown from either label. Both menus store into this one field, and each item
     * click dismisses whatever it holds before acting.
     */
    private QMUIPopup popup;

    public static final QMUIPopup getPopup(VolumeActivity owner) {
        return owner.popup;
    }

    public static final void setPopup(VolumeActivity owner, QMUIPopup popup) {
        owner.popup = popup;
    }

    public static final void setCategoryIndex(VolumeActivity owner,
        int index) {
        owner.categoryIndex = index;
    }

    public static final void setUnit(VolumeActivity owner, Currency unit) {
        owner.unit = unit;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_volume;
    }

    /**
     * Sets up the top bar and attaches the list with a 0.5dp divider, then registers click
     * handlers on the two labels and a text watcher on the input. items stays empty until one of
     * those handlers calls populateItems.
     */
    @Override
    protected void init() {
        ((QMUITopBarLayout) findCachedView(tai.mengzhu.circle.R.id.topBar)).setTitle("体积单位换算");

        ((QMUITopBarLayout) findCachedView(tai.mengzhu.circle.R.id.topBar)).addLeftBackImageButton()
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    finish();
                }
            });
        RecyclerView recyclerView = (RecyclerView) findCachedView(tai.mengzhu.circle.R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView = (RecyclerView) findCachedView(tai.mengzhu.circle.R.id.rv);
        recyclerView.setAdapter(adapter);
        // Gives the adapter the starting unit here, because later unit changes reach it only
        // through applyInputValue.
        adapter.setUnit(unit);
        ((RecyclerView) findCachedView(tai.mengzhu.circle.R.id.rv)).addItemDecoration(
            new DividerItemDecoration(activity, 0, DensityUtils.dp2px(activity, 0.5f),
                getResources().getColor(R.color.color_f1)));
        ((TextView) findCachedView(tai.mengzhu.circle.R.id.tv_mb)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                // Inside this handler the local items and adapter hide the fields of the same
                // names, while populateItems and applyInputValue still use the fields. Entry 0
                // means every unit, and entries 1 to 10 each name one unit in the order that
                // populateItems maps them.
                ArrayList items = new ArrayList();
                items.add("全部单位 ");
                items.add("立方千米（km）");
                items.add("立方米（m）");
                items.add("立方分米（dm）");
                items.add("立方厘米（cm）");
                items.add("立方毫米（mm³）");
                items.add("升（l）");
                items.add("英制加仑（uk gal）");
                items.add("美制加仑（us gal）");
                items.add("美制液体盎司（oz）");
                items.add("英制液体盎司（oz）");
                ArrayAdapter adapter = new ArrayAdapter(VolumeActivity.getBaseActivity(VolumeActivity.this),
                    R.layout.simple_list_item, items);
                // Dismisses the open popup, stores the position, rebuilds the rows, copies the
                // chosen name into the label, then reapplies the input. For example, picking entry
                // 3 makes populateItems list only VO_FM.
                AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                        QMUIBasePopup current = VolumeActivity.getPopup(VolumeActivity.this);
                        if (current != null) {
                            current.dismiss();
                        }

                        VolumeActivity.setCategoryIndex(VolumeActivity.this, index);
                        // Refills the list first. applyInputValue then applies the value, but
                        // only when the input is non-empty.
                        populateItems();
                        TextView label = (TextView) findCachedView(tai.mengzhu.circle.R.id.tv_mb);
                        label.setText((CharSequence) items.get(index));
                        applyInputValue();
                    }
                };

                // Builds a list popup 150dp wide and 300dp high over the names, with a shadow, a
                // 5dp corner radius and the default skin.
                QMUIPopup listPopup = QMUIPopups.listPopup(getBaseActivity(VolumeActivity.this),
                    QMUIDisplayHelper.dp2px(getBaseActivity(VolumeActivity.this), 150),
                    QMUIDisplayHelper.dp2px(getBaseActivity(VolumeActivity.this), 300), adapter, listener);
                listPopup.animStyle(3);
                listPopup.preferredDirection(1);
                listPopup.shadow(true);
                listPopup.radius(QMUIDisplayHelper.dp2px(getBaseActivity(VolumeActivity.this), 5));
                listPopup.skinManager(QMUISkinManager.defaultInstance(getBaseActivity(VolumeActivity.this)));
                listPopup.onDismiss(() -> {
                });
                // show anchors the popup to the tapped label. Keeping the returned popup lets the
                // item listener dismiss it.
                VolumeActivity.setPopup(VolumeActivity.this, listPopup.show(it));
            }
        });
        ((TextView) findCachedView(tai.mengzhu.circle.R.id.tv_dqdw)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                // Ten names at positions 0 to 9, in the same order as the category list without
                // its first entry. The switch below turns the chosen position into a Currency.
                ArrayList unitNames = new ArrayList();
                unitNames.add("立方千米（km）");
                unitNames.add("立方米（m）");
                unitNames.add("立方分米（dm）");
                unitNames.add("立方厘米（cm）");
                unitNames.add("立方毫米（mm³）");
                unitNames.add("升（l）");
                unitNames.add("英制加仑（uk gal）");
                unitNames.add("美制加仑（us gal）");
                unitNames.add("美制液体盎司（oz）");
                unitNames.add("英制液体盎司（oz）");
                ArrayAdapter unitAdapter = new ArrayAdapter(VolumeActivity.getBaseActivity(VolumeActivity.this),
                    R.layout.simple_list_item, unitNames);
                AdapterView.OnItemClickListener unitListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                        QMUIBasePopup current = VolumeActivity.getPopup(VolumeActivity.this);
                        if (current != null) {
                            current.dismiss();
                        }

                        TextView label = (TextView) findCachedView(tai.mengzhu.circle.R.id.tv_dqdw);
                        label.setText((CharSequence) unitNames.get(index));
                        // Maps the position to a Currency, for example 5 to VO_L. A position with
                        // no matching case leaves unit unchanged.
                        switch (index) {
                            case 0:
                                VolumeActivity.setUnit(VolumeActivity.this, Currency.VO_KM);
                                break;
                            case 1:
                                VolumeActivity.setUnit(VolumeActivity.this, Currency.VO_M);
                                break;
                            case 2:
                                VolumeActivity.setUnit(VolumeActivity.this, Currency.VO_FM);
                                break;
                            case 3:
                                VolumeActivity.setUnit(VolumeActivity.this, Currency.VO_CM);
                                break;
                            case 4:
                                VolumeActivity.setUnit(VolumeActivity.this, Currency.VO_HM);
                                break;
                            case 5:
                                VolumeActivity.setUnit(VolumeActivity.this, Currency.VO_L);
                                break;
                            case 6:
                                VolumeActivity.setUnit(VolumeActivity.this, Currency.VO_UKGAL);
                                break;
                            case 7:
                                VolumeActivity.setUnit(VolumeActivity.this, Currency.VO_USGAL);
                                break;
                            case 8:
                                VolumeActivity.setUnit(VolumeActivity.this, Currency.VO_MOZ);
                                break;
                            case 9:
                                VolumeActivity.setUnit(VolumeActivity.this, Currency.VO_YOZ);
                                break;
                            case 10:
                                VolumeActivity.setUnit(VolumeActivity.this, Currency.VO_YOZ);
                                break;
                            default:
                                break;
                        }

                        // applyInputValue is the only step here that hands unit to the adapter,
                        // and it does so only when the input passes its check. With an empty
                        // field, the adapter keeps its earlier unit until a valid value is typed.
                        // populateItems then rebuilds the rows and notifies.
                        applyInputValue();
                        populateItems();
                    }
                };

                // Same popup setup as the category menu, built over the unit names.
                QMUIPopup listPopup = QMUIPopups.listPopup(getBaseActivity(VolumeActivity.this),
                    QMUIDisplayHelper.dp2px(getBaseActivity(VolumeActivity.this), 150),
                    QMUIDisplayHelper.dp2px(getBaseActivity(VolumeActivity.this), 300), unitAdapter, unitListener);
                listPopup.animStyle(3);
                listPopup.preferredDirection(1);
                listPopup.shadow(true);
                listPopup.radius(QMUIDisplayHelper.dp2px(getBaseActivity(VolumeActivity.this), 5));
                listPopup.skinManager(QMUISkinManager.defaultInstance(getBaseActivity(VolumeActivity.this)));
                listPopup.onDismiss(() -> {
                });
                VolumeActivity.setPopup(VolumeActivity.this, listPopup.show(it));
            }
        });
        ((EditText) findCachedView(tai.mengzhu.circle.R.id.edinput))
            .addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // A non-empty edit rebuilds the rows for the current category and then pushes
                    // the number. Clearing the field instead sets the adapter's value to 0 and
                    // refreshes without rebuilding the rows.
                    if (!TextUtils.isEmpty(s)) {
                        populateItems();
                        applyInputValue();
                    } else {
                        getAdapter().setValue(0.0);
                        getAdapter().notifyDataSetChanged();
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
    }

    /**
     * Returns the view for id, calling findViewById once and then serving it from viewCache. A
     * null result is stored but reads back as a miss, so an id with no view is looked up again on
     * every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View found;
        View cached;
        if ((cached = (View) this.viewCache.get(Integer.valueOf(id))) == null) {
            found = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), found);
            cached = found;
        }

        return cached;
    }


    public final MeasuringAdapetr getAdapter() {
        return this.adapter;
    }

    /**
     * Rebuilds the shared list for the current categoryIndex. An index outside 0 to 10 leaves it
     * empty. It then notifies the adapter.
     */
    public final void populateItems() {
        this.items.clear();
        // Case 0 adds all ten units in the popup order. Cases 1 to 10 add the single unit at
        // position categoryIndex - 1 of that order, so categoryIndex 6 adds only VO_L.
        switch (categoryIndex) {
            case 0:
                this.items.add(new Namemolde(Currency.VO_KM));
                this.items.add(new Namemolde(Currency.VO_M));
                this.items.add(new Namemolde(Currency.VO_FM));
                this.items.add(new Namemolde(Currency.VO_CM));
                this.items.add(new Namemolde(Currency.VO_HM));
                this.items.add(new Namemolde(Currency.VO_L));
                this.items.add(new Namemolde(Currency.VO_UKGAL));
                this.items.add(new Namemolde(Currency.VO_USGAL));
                this.items.add(new Namemolde(Currency.VO_MOZ));
                this.items.add(new Namemolde(Currency.VO_YOZ));
                break;
            case 1:
                this.items.add(new Namemolde(Currency.VO_KM));
                break;
            case 2:
                this.items.add(new Namemolde(Currency.VO_M));
                break;
            case 3:
                this.items.add(new Namemolde(Currency.VO_FM));
                break;
            case 4:
                this.items.add(new Namemolde(Currency.VO_CM));
                break;
            case 5:
                this.items.add(new Namemolde(Currency.VO_HM));
                break;
            case 6:
                this.items.add(new Namemolde(Currency.VO_L));
                break;
            case 7:
                this.items.add(new Namemolde(Currency.VO_UKGAL));
                break;
            case 8:
                this.items.add(new Namemolde(Currency.VO_USGAL));
                break;
            case 9:
                this.items.add(new Namemolde(Currency.VO_MOZ));
                break;
            case 10:
                this.items.add(new Namemolde(Currency.VO_YOZ));
        }
        this.adapter.notifyDataSetChanged();

    }

    /**
     * Skips text made only of an optional minus and an optional dot, including empty text such as
     * "-" or ".", which Double.parseDouble rejects. Any other text goes straight to parseDouble,
     * and the parsed value and the current unit go to the adapter before it is notified.
     */
    public final void applyInputValue() {
        if (!((EditText) this.findCachedView(tai.mengzhu.circle.R.id.edinput)).getText().toString().matches("-?\\.?")) {
            MeasuringAdapetr measuringAdapter = this.adapter;
            EditText input = (EditText) this.findCachedView(tai.mengzhu.circle.R.id.edinput);
            measuringAdapter.setValue(Double.parseDouble(input.getText().toString()));
            this.adapter.setUnit(this.unit);
            this.adapter.notifyDataSetChanged();
        }
    }

}

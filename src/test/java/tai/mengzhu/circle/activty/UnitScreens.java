package tai.mengzhu.circle.activty;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oejun.gyoug.wgu.R;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.Screens;

import static org.robolectric.Shadows.shadowOf;

/** Test helper for the unit converters: type, pick from a unit popup, read the rows. */
final class UnitScreens {
    private UnitScreens() {
    }

    static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.edinput)).setText(text);
    }

    /** Taps the label (tv_dqdw or tv_mb) and the popup's entry at the position. */
    static void pick(Activity activity, int label, int position) {
        // Tapping the label opens its popup, which is then the latest popup window.
        activity.findViewById(label).performClick();
        ListView list = Screens.find(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(), ListView.class, "");
        // No row view is passed; the click gives the position, with the id set to the same number.
        list.performItemClick(null, position, position);
    }

    /** The rows as "name=number". */
    static List<String> rows(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The list is laid out 100000 px tall so that every row exists as a child; getChildAt sees
        // only rows that were laid out.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 100000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_name)).getText() + "="
                    + ((TextView) row.findViewById(R.id.tv_num)).getText());
        }
        return rows;
    }
}

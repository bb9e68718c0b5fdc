/*
 * Robolectric test of FilterAdapter's row text colours, plus show, which the other adapter tests
 * reuse to lay an adapter out in a RecyclerView.
 */
package tai.mengzhu.circle.adapter;

import android.view.ContextThemeWrapper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oejun.gyoug.wgu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.App;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FilterAdapterTest {

    /** Lays the adapter out in a list and returns the list's rows. */
    static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        // The themed context gives the rows the app's theme to inflate with.
        RecyclerView rv = new RecyclerView(new ContextThemeWrapper(App.getContext(), R.style.AppTheme));
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.setAdapter(adapter);
        rv.measure(0, 0);
        // A 100000 px tall box lets every row be bound and laid out at once, so getChildAt reaches
        // each position.
        rv.layout(0, 0, 1080, 100000);
        return rv;
    }

    @Test
    public void theCheckedRowIsWhite() {
        RecyclerView rv = show(new FilterAdapter());
        TextView first = rv.getChildAt(0).findViewById(R.id.tv_item);
        TextView second = rv.getChildAt(1).findViewById(R.id.tv_item);
        // Row 0 is checked by default and gets white text; an unchecked row gets black.
        assertEquals(0xFFFFFFFF, first.getCurrentTextColor());
        assertEquals(0xFF000000, second.getCurrentTextColor());
    }
}

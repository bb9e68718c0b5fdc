/*
 * Robolectric test that LocalDatabase.getImages pages through the model image names and closes its
 * database after each call.
 */
package tai.mengzhu.circle.store;

import android.database.sqlite.SQLiteDebug;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    /** Pages of offset then count; each page closes its database again. */
    @Test
    public void getImagesTakesOffsetThenCount() {
        // Comparing the number of open databases before and after the call shows getImages closes
        // the database it opened.
        int open = SQLiteDebug.getDatabaseInfo().dbStats.size();
        List<String> page = LocalDatabase.getImages(20, 10);
        assertEquals(open, SQLiteDebug.getDatabaseInfo().dbStats.size());
        assertEquals(10, page.size());
        // Offset 20 skips 20 names, so the page starts at model/21.png and ends ten names later at
        // model/30.png.
        assertEquals("model/21.png", page.get(0));
        assertEquals("model/30.png", page.get(9));
        assertEquals("model/01.png", LocalDatabase.getImages(0, 10).get(0));
        // Offset 25 returns only 5 names, so there are 30 in all; offset 30 gives an empty list.
        assertEquals(5, LocalDatabase.getImages(25, 10).size());
        assertEquals(0, LocalDatabase.getImages(30, 10).size());
    }
}

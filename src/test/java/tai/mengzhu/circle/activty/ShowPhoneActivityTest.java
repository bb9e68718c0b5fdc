package tai.mengzhu.circle.activty;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import tai.mengzhu.circle.Screens;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShowPhoneActivityTest {

    @Test
    public void eachTypeSetsItsTitleAndText() {
        String[] titles = {"CPU信息", "储存空间", "手机信息", "运行内存信息"};
        for (int type = 0; type < 4; type++) {
            Intent intent = new Intent().putExtra("type", type);
            ShowPhoneActivity activity = Robolectric.buildActivity(ShowPhoneActivity.class, intent).setup().get();
            List<String> texts = Screens.texts(activity);
            assertTrue(texts.contains(titles[type]));
            assertTrue(activity.title.getText().length() > 10);
        }
    }
}

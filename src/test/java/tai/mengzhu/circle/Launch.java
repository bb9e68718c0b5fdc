package tai.mengzhu.circle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server (stubs/server) and the app in its host, Robolectric: mvn -q test -Dtest=Launch [-Dscreen=ActivityName].
 * Writes a PNG of the screen to target/ and prints the texts it shows. Not a test of the suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void launch() throws Exception {
        StandInServer.start();
        String screen = System.getProperty("screen", "MainActivity");
        // MainActivity lives in the root package, and every other name is looked up in the activty
        // package. An unknown name throws ClassNotFoundException.
        Class<?> type = Class.forName(screen.equals("MainActivity")
                ? "tai.mengzhu.circle.MainActivity" : "tai.mengzhu.circle.activty." + screen);
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.setupActivity((Class<? extends Activity>) type);
        // Runs the tasks posted on the main looper so their results are drawn.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // A root of zero size makes createBitmap throw. The qualifiers give 360 x 640 dp, which is
        // twice that in pixels at xhdpi.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. The target directory is not created here.
        File png = new File("target/" + screen + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
        for (String text : Screens.texts(activity)) {
            // Empty texts are left out of the printout.
            if (!text.isEmpty()) {
                System.out.println(text);
            }
        }
    }
}

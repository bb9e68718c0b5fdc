/*
 * Shows a picture and offers Save and Share buttons that work from one copy of it in the app's
 * save directory. The first click on either button copies the picture on a background thread and
 * records the clicked view in clickedView. When the copy is done, the UI-thread callback either
 * finishes with RESULT_OK (Save) or hands the copied path to ImageSaver.save (Share). Once
 * picturePath is set, later clicks reuse that copy instead of copying again. Launcher starts the
 * screen with the picture under the "Picture" extra, and findCachedViewById memoizes view lookups
 * by id.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.FileNameUtils;
import com.quexin.pickmedialib.FileUtils;
import com.quexin.pickmedialib.util.MediaUtils;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.R;
import tai.mengzhu.circle.store.Defaults;
import tai.mengzhu.circle.store.ImageSaver;

public final class PsSaveActivity extends PsBaseActivity {
    /**
     * Sole Launcher instance, since its constructor is private.
     */
    public static final Launcher LAUNCHER = new Launcher();
    /**
     * Written on the copy thread and read by the click handlers on the UI thread, so volatile
     * makes the finished path visible to them; null or empty means no copy exists yet.
     */
    private volatile String picturePath;

    /**
     * Maps a view id (boxed Integer) to its View; created lazily on the first findCachedViewById
     * call.
     */
    private HashMap viewCache;
    /**
     * Set by either button before a copy starts, read by the copy callback to choose between
     * finishing and sharing, then cleared there.
     */
    private View clickedView;

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * A null context makes this a no-op, while a null picture throws from
         * checkNotNullParameter.
         */
        public final void launch(Context context, String picture) {
            Intrinsics.checkNotNullParameter(picture, "picture");
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PsSaveActivity.class, new Pair[]{TuplesKt.to("Picture", picture)});
            }
        }

        /**
         * Builds the same intent as launch without starting it, so the caller starts it itself and
         * can receive the RESULT_OK set on Save.
         */
        public final Intent createIntent(Context context, String picture) {
            Intrinsics.checkNotNullParameter(picture, "picture");
            Intent intent = new Intent(context, PsSaveActivity.class);
            intent.putExtra("Picture", picture);
            return intent;
        }
    }

    @Override
    protected int getLayoutId() {
        return com.oejun.gyoug.wgu.R.layout.activity_ps_save;
    }

    @Override
    protected void init() {
        // When the base class reports an invalid state, no title, image or listeners are set up.
        if (isInvalid()) {
            return;
        }
        ((QMUITopBarLayout) findCachedViewById(R.id.topbar)).setTitle("保存");
        ((QMUITopBarLayout) findCachedViewById(R.id.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PsSaveActivity.this.finish();
            }
        });
        // The placeholder is shown until Glide has loaded the picture into iv_picture.
        Glide.with(context).load(getPicture()).placeholder(Defaults.emptyValue)
                .into((ImageView) findCachedViewById(R.id.iv_picture));
        ((QMUIAlphaTextView) findCachedViewById(R.id.qtv_save)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                clickedView = view;
                // An empty string counts as "not yet copied", the same as null.
                if (picturePath == null || picturePath.length() == 0) {
                    savePicture();
                    return;
                }
                // Tells the caller the picture is already saved.
                setResult(RESULT_OK);
                finish();
            }
        });
        ((QMUIAlphaTextView) findCachedViewById(R.id.qtv_share)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                clickedView = view;
                if (picturePath == null || picturePath.length() == 0) {
                    savePicture();
                    return;
                }
                // A copy already exists, so Share goes straight to ImageSaver.save with it.
                ImageSaver.save(context, picturePath);
            }
        });
        showBanner((FrameLayout) findCachedViewById(R.id.fl_ad1), (FrameLayout) findCachedViewById(R.id.fl_ad2));
    }

    private final void savePicture() {
        // Paired with hideLoading in the UI-thread callback below, which runs only after the copy
        // call returns.
        showLoading("");
        // Copies the picture on a background thread, then reports back on the UI thread
        ThreadsKt.thread(true, false, null, null, -1, new Function0() {
            @Override
            public Object invoke() {
                App app = App.getContext();
                // picturePath is assigned once the copy finishes, so a click during the copy
                // still sees an empty path.
                String path = app.getSaveDir() + "/" + FileNameUtils.createFileName();
                FileUtils.copyFile(getPicture(), path);
                picturePath = path;
                // Runs after picturePath is assigned, so the scan gets the finished copy's path.
                MediaUtils.scanFile(PsSaveActivity.this.context, picturePath);
                PsSaveActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        PsSaveActivity.this.hideLoading();
                        // Only the Save and Share handlers call savePicture, so any view other
                        // than the cached qtv_save here is the Share button.
                        if (PsSaveActivity.this.clickedView == PsSaveActivity.this.findCachedViewById(R.id.qtv_save)) {
                            Toast toast = Toast.makeText(PsSaveActivity.this, "保存成功", Toast.LENGTH_SHORT);
                            toast.show();
                            PsSaveActivity.this.setResult(RESULT_OK);
                            PsSaveActivity.this.finish();
                        } else {
                            ImageSaver.save(PsSaveActivity.this.context, picturePath);
                        }
                        PsSaveActivity.this.clickedView = null;
                    }
                });
                // kotlin.concurrent.thread ignores this return value; Unit only satisfies
                // Function0.
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Looks up the id in viewCache and falls back to findViewById, storing the result. A second
     * call for the same id is a map hit; a null result is stored too, but get returns null for it,
     * so the lookup is simply repeated next time.
     */
    public View findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}

/*
 * Previews one picture and re-encodes it as a JPEG at a chosen quality. The picture path arrives
 * as the "Picture" extra, and a radio group sets the quality to 90, 60 or 40, with 60 as the
 * default. The top-bar done button runs compressPicture, which writes the file on a background
 * thread and asks the gallery to rescan it. It then returns to the UI thread to hide the loading
 * view, show a toast and close. Views are looked up through findCachedView and kept in a map.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.ImageUtils;
import com.quexin.pickmedialib.MediaUtils;
import com.quexin.pickmedialib.utils.GalleryUtils;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.ad.AdActivity;

public final class PicCompressActivity extends AdActivity {
    /**
     * Gives callers a start helper that opens this screen with the picture path as an extra.
     */
    public static final PicCompressActivity.Launcher Companion = new PicCompressActivity.Launcher((DefaultConstructorMarker) null);
    private int compressQuality = 60;
    private String picturePath = "";
    /**
     * A map from view id to view, created on first use by findCachedView.
     */
    private HashMap viewCache;

    /**
     * These static accessors let the anonymous runnables and listeners below reach the private
     * state and methods of a given instance.
     */
    public static final void triggerCompress(PicCompressActivity adapter) {
        adapter.compressPicture();
    }

    public static final String getPicturePath(PicCompressActivity adapter) {
        return adapter.picturePath;
    }

    public static final int getQuality(PicCompressActivity adapter) {
        return adapter.compressQuality;
    }

    public static final void finishCompress(PicCompressActivity adapter) {
        adapter.hideLoading();
    }

    public static final void setQuality(PicCompressActivity adapter, int quality) {
        adapter.compressQuality = quality;
    }

    private final void compressPicture() {
        // The loading view stays up until finishCompress hides it on the UI thread.
        this.showLoading("压缩中...");
        (new Thread((Runnable) (new Runnable() {
            public final void run() {
                App app = App.getContext();
                String dir = app.getImgPath();
                PicCompressActivity activity = PicCompressActivity.this;
                StringBuilder builder = new StringBuilder();
                builder.append(dir);
                builder.append("/");
                builder.append(MediaUtils.createFileName());
                builder.append(".jpg");
                // The output path is the app's image directory, a new file name from MediaUtils,
                // and ".jpg".
                String it = builder.toString();
                // Compression and the file write happen on this worker thread. The quality is read
                // here, so it is the value the radio group held when the thread ran.
                ImageUtils.compress(PicCompressActivity.getPicturePath(activity), 1.0F, Bitmap.CompressFormat.JPEG, PicCompressActivity.getQuality(activity), it);
                GalleryUtils.refreshGallery(activity, it);
                // Hiding the loading view, the toast and finish all touch the UI, so these last
                // steps are posted back to the UI thread.
                activity.runOnUiThread((Runnable) (new Runnable() {
                    public final void run() {
                        PicCompressActivity.finishCompress(activity);
                        Toast.makeText((Context) activity, (CharSequence) "压缩完成~", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                }));
            }
        }))).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_compress;
    }

    @Override
    protected void init() {
        int topBarId = tai.mengzhu.circle.R.id.topBar;
        ((QMUITopBarLayout) findCachedView(topBarId)).setTitle("图片压缩");
        ((QMUITopBarLayout) findCachedView(topBarId)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PicCompressActivity.this.finish();
            }
        });
        ((QMUITopBarLayout) findCachedView(topBarId)).addRightTextButton("完成", R.id.qmui_dialog_edit_right_icon)
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PicCompressActivity.triggerCompress(PicCompressActivity.this);
            }
        });
        // String.valueOf turns a missing extra into the text "null" instead of a null reference,
        // so picturePath is never null.
        this.picturePath = String.valueOf(getIntent().getStringExtra("Picture"));
        Glide.with(context).load(this.picturePath).into((ImageView) findCachedView(tai.mengzhu.circle.R.id.image));
        ((RadioGroup) findCachedView(tai.mengzhu.circle.R.id.radioGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                PicCompressActivity activity;
                int quality;
                // Each known button sets its quality; for example radioLow sets 40. Any other id
                // returns early and keeps the current quality.
                switch (checkedId) {
                    case R.id.radioHigh:
                        activity = PicCompressActivity.this;
                        quality = 90;
                        break;
                    case R.id.radioLow:
                        activity = PicCompressActivity.this;
                        quality = 40;
                        break;
                    case R.id.radioMid:
                        activity = PicCompressActivity.this;
                        quality = 60;
                        break;
                    default:
                        return;
                }
                PicCompressActivity.setQuality(activity, quality);
            }
        });
        showBanner((FrameLayout) findCachedView(tai.mengzhu.circle.R.id.bannerView),
                (FrameLayout) findCachedView(tai.mengzhu.circle.R.id.bannerView2));
    }

    /**
     * Calls findViewById the first time an id is requested and caches the view. A null result is
     * stored too, but it reads back as a miss, so that id is searched again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(id);
        View view = cached;
        if (cached == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Opens this screen. The constructor that takes a DefaultConstructorMarker only delegates to
     * the private one.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, String picture) {
            // A null context makes start do nothing.
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PicCompressActivity.class, new Pair[]{TuplesKt.to("Picture", picture)});
            }

        }
    }
}

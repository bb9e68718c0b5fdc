/*
 * Lets the user set screen brightness with a seek bar. Each value is applied to this window and,
 * when the app may write system settings, to the system brightness setting as well. initSeekBar
 * loads the current brightness and its maximum, opens the permission page if writing is not
 * allowed, and then turns off automatic mode. writeBrightness and disableAutoBrightness both check
 * canWrite and do nothing without that permission.
 */
package tai.mengzhu.circle.activty;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.store.BrightnessUtils;
import tai.mengzhu.circle.base.BaseActivity;

public final class LightActivity extends AdActivity {
    /**
     * Map from view id to view, created on first use by findCachedViewById.
     */
    private HashMap cachedViews;
    
    /**
     * Auto mode is turned off first, because Android ignores the manual screen_brightness value
     * while automatic brightness is on. Writing system settings requires the WRITE_SETTINGS
     * permission. Without it, nothing is written to the system.
     */
    private final void writeBrightness(Context
            ctx, int brightness) {
        if (!Settings.System.canWrite(ctx)) {
            return;
        }
        disableAutoBrightness(ctx);
        ContentResolver resolver = ctx.getContentResolver();
        Settings.System.putInt
               (resolver, "screen_brightness", brightness);
    }

    /**
     * Static helper that reaches the private writeBrightness on the given activity.
     */
    public static final void applyBrightness(LightActivity activity,
            Context ctx, int brightness) {
        activity.writeBrightness(ctx, brightness);
    }

    public static final BaseActivity
    getBaseActivity(LightActivity activity) {
        return activity.activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_light;
    }

    private final void initSeekBar() {
        // The label, the maximum and the progress all come from BrightnessUtils, so the bar starts
        // at the current level.
        TextView valueLabel = (TextView)this.findCachedViewById(R.id.tv_brightness);
        StringBuilder builder = new StringBuilder();
        builder.append("亮度值：");
        builder.append(BrightnessUtils.getScreenBrightness(this.activity));
        valueLabel.setText(builder.toString());
        ((SeekBar)this.findCachedViewById(R.id.seek_bar))
                .setMax(BrightnessUtils.getMaxBrightness(this.activity));
        ((SeekBar)this.findCachedViewById(R.id.seek_bar))
                .setProgress(BrightnessUtils.getScreenBrightness(this.activity));
        BaseActivity current = this.activity;
        // Without permission, opens the system page where this package can be granted
        // WRITE_SETTINGS; setup goes on while that page is shown.
        if (!Settings.System.canWrite(current)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
        }
        // Runs right after that page is opened, so if permission is still missing it returns at
        // once. writeBrightness turns off auto mode again on every write, which covers permission
        // granted later.
        disableAutoBrightness(current);
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout)this.findCachedViewById(R.id.topBar)).addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        LightActivity.this.finish();
                    }
                });
        ((QMUITopBarLayout)this.findCachedViewById(R.id.topBar))
                .setTitle("当前页面亮度调节");
        // The bar is set up before its listener is attached, so the initial setProgress does not
        // write any brightness.
        this.initSeekBar();
        ((SeekBar)this.findCachedViewById(R.id.seek_bar))
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @SuppressLint({"SetTextI18n"})
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("亮度值：");
                        builder.append(progress);
                        String label = builder.toString();
                        ((TextView)findCachedViewById(R.id.tv_brightness))
                                .setText((CharSequence)label);
                        // Window brightness is set on every change whatever the permission, so
                        // this page still changes when the system write below is skipped.
                        BrightnessUtils.setWindowBrightness(progress, LightActivity.getBaseActivity(LightActivity.this));
                        final LightActivity page = LightActivity.this;
                        Context context = (Context)LightActivity.getBaseActivity(LightActivity.this);
                        // fromUser is not checked, so a progress change made in code also writes
                        // the system setting.
                        page.writeBrightness(context, progress);
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
    }

    // Looks views up once and keeps them by id
    public View findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View)this.cachedViews.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    // Switches automatic brightness (mode 1) to manual (mode 0)
    public final void disableAutoBrightness(Context context) {
        ContentResolver resolver = context.getContentResolver();
        if (!Settings.System.canWrite(context)) {
            return;
        }

        try {
            // getInt without a default throws SettingNotFoundException when the key is absent; the
            // exception is printed and the mode is left as it is.
            int mode = Settings.System.getInt(resolver, "screen_brightness_mode");
            if (mode == 1) {
                Settings.System.putInt(resolver, "screen_brightness_mode", 0);
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

    }
}

package tai.mengzhu.circle.activty;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.github.gzuliyujiang.wheelpicker.d.b;
import com.github.gzuliyujiang.wheelpicker.d.c;
import com.github.gzuliyujiang.wheelpicker.d.f_2;
import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import j.d_2;
import j.l;
import j.m;
import j.p.a.a;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.api.WeatherApi;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.store.FormatUtils;
import tai.mengzhu.circle.store.LocalDatabase;
import tai.mengzhu.circle.store.WindDirection;
import tai.mengzhu.circle.entity.XmWeatherModel;

/**
 * Thermometer screen that shows current conditions for the chosen city. It starts with the code in
 * cn and the name in sr.
 */
public class WenduActivity extends AdActivity {

    @BindView
    TextView tvSwwd;
    @BindView
    TextView tvTgwd;


    @BindView
    TextView tvQy;
    @BindView
    TextView tvFs;
    @BindView
    TextView tvFl;
    @BindView
    TextView tvFx;
    @BindView
    TextView tvWz;

    /**
     * Kept in step with sr. getCid only replaces it when a lookup for the new name returns a code.
     */
    private String cn = "101010100";

    private String sr = "北京";

    @BindView
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wdj;
    }

    @Override
    protected void init() {

        topBar.p("温度计");
        topBar.i().setOnClickListener(v -> onBackClicked(v));
        // Fetches with the default code before any city is chosen.
        getWeatherData();

        tvWz.setText(sr);
        tvWz.setOnClickListener(this::onCityClicked);
    }

    private void getCid() {
        String cid = LocalDatabase.getCityNumber(sr);
        // If the picked name has no code, cn and the weather shown stay as before. sr has already
        // changed, though, so the label is not updated to match it.
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        cn = cid;
        tvWz.setText(sr);
        getWeatherData();
    }

    private void shakeAnim(View view, int delay) {
        List<Animator> animators = new ArrayList<>();

        // Sways ±6 px horizontally over 1.5 s and ±3 px vertically over 1 s. The two periods
        // differ, so the motion is not a simple line.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", -6, 6, -6);
        objectAnimator.setDuration(1500);
        objectAnimator.setRepeatCount(Animation.INFINITE);
        objectAnimator.setRepeatMode(Animation.REVERSE);
        objectAnimator.start();
        animators.add(objectAnimator);

        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, "translationY", -3, 3, -3);
        objectAnimatorY.setDuration(1000);
        objectAnimatorY.setRepeatCount(Animation.INFINITE);
        objectAnimatorY.setRepeatMode(Animation.REVERSE);
        objectAnimatorY.start();
        animators.add(objectAnimatorY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setStartDelay(delay);
        animatorSet.start();
    }

    private void onBackClicked(View view) {
        this.finish();
    }

    private void onCityClicked(View view) {
        showCityPicker();
    }

    private void onCityPicked(f_2 picker, b city, c county) {
        picker.c();
        // Uses the city level name when a city was picked, and otherwise a name derived through
        // FormatUtils.
        sr = city != null ? city.c() : FormatUtils.getName(picker.c());

        getCid();
    }

    private void showWeatherData(XmWeatherModel weatherModel) {


        XmWeatherModel.CurrentModel.TemperatureModel cu = weatherModel.getCurrent().getTemperature();

        XmWeatherModel.FeelsLikeModel tpx = weatherModel.getCurrent().getFeelsLike();

        weatherModel.getAqi();
        String cuV = cu.getValue();
        String tx = tpx.getUnit();
        String value = tpx.getValue();


        tvSwwd.setText(cuV + "°C");
        tvTgwd.setText("体感温度" + value + tx);


        weatherModel.getCurrent().getPressure().getValue().toString();

        tvQy.setText(weatherModel.getCurrent().getPressure().getValue() + "\n气压");

        XmWeatherModel.Wind wind = weatherModel.getCurrent().getWind();

        tvFs.setText(wind.getSpeed().getValue() + "\n风速");


        // The wind direction value arrives as a string and is parsed to a number for
        // WindDirection.
        String fx = new WindDirection().getDirection(Double.parseDouble(wind.getDirection().getValue()));

        tvFx.setText(fx + "\n风向");

        tvFl.setText(FormatUtils.getWindLevel(Double.valueOf(wind.getSpeed().getValue())) + "\n风力");
        Log.d("TAG", "当前湿度: " + tpx.getValue());

        // Different delays keep the four labels from swaying in unison.
        shakeAnim(tvFl, 2000);
        shakeAnim(tvFx, 1000);
        shakeAnim(tvQy, 1500);
        shakeAnim(tvFs, 2500);

    }

    private void getWeatherData() {
        // A new client is built on every fetch, and the location is sent as "weathercn:" plus the
        // city code.
        m.b retrofit = new m.b();
        retrofit.b("https://weatherapi.market.xiaomi.com");
        retrofit.a(a.d());
        WeatherApi weatherApi = retrofit.d().d(WeatherApi.class);

        j.b<XmWeatherModel> data = weatherApi.getWeather("0", "0", "weathercn:" + cn, "1", "YOUR_APP_KEY", "YOUR_SIGN", "false", "zh_cn");
        data.b(new d_2<XmWeatherModel>() {
            @Override
            public void a(j.b<XmWeatherModel> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(mActivity, "天气查询错误！", Toast.LENGTH_LONG).show();
            }

            @Override
            public void b(j.b<XmWeatherModel> call, l<XmWeatherModel> response) {
                Log.i("", "response =" + response);
                // A response that is not successful gets the same message as a network failure.
                if (response.c()) {
                    XmWeatherModel entity = response.a();
                    //输出请求回来的数据,转换成XmWeatherModel对象
                    showWeatherData(entity);
                } else {
                    Toast.makeText(mActivity, "天气查询错误！", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    private void showCityPicker() {
        com.github.gzuliyujiang.wheelpicker.a cityPicker = new com.github.gzuliyujiang.wheelpicker.a(this.mActivity);

        // Sets the picker mode to 1 before it is shown.
        cityPicker.C(1);

        cityPicker.F((picker, city, county) -> {
            this.onCityPicked(picker, city, county);
        });

        cityPicker.show();
    }
}

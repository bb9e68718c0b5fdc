/*
 * Shows the current weather for one city and lets the user switch city. init fetches weather for
 * the city number cn and shows the name sr. getWeatherData calls the weather service through
 * Retrofit, and showWeatherData fills the labels and restarts sway animations on four of them.
 * Choosing a place in the AddressPicker sets sr, and getCid maps that name to a new cn through
 * LocalDatabase before fetching again. shakes holds the running animations so that a new result,
 * or onDestroy, can cancel them.
 */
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

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.api.WeatherApi;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.store.FormatUtils;
import tai.mengzhu.circle.store.LocalDatabase;
import tai.mengzhu.circle.store.WindDirection;
import tai.mengzhu.circle.entity.XmWeatherModel;

public class WenduActivity extends AdActivity {

    @BindView(R.id.tv_swwd)
    TextView tvSwwd;
    @BindView(R.id.tv_tgwd)
    TextView tvTgwd;


    @BindView(R.id.tv_qy)
    TextView tvQy;
    @BindView(R.id.tv_fs)
    TextView tvFs;
    @BindView(R.id.tv_fl)
    TextView tvFl;
    @BindView(R.id.tv_fx)
    TextView tvFx;
    @BindView(R.id.tv_wz)
    TextView tvWz;

    /**
     * City number placed in the weather query. Only getCid replaces it, and only after a lookup
     * that returns a non-empty result.
     */
    private String cn = "101010100";

    /**
     * Name shown in tvWz. onCityPicked overwrites it before the lookup.
     */
    private String sr = "北京";

    /** The sways the shown weather started, one per label. */
    private final List<Animator> shakes = new ArrayList<>();

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wdj;
    }

    @Override
    protected void init() {

        topBar.setTitle("温度计");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        getWeatherData();

        tvWz.setText(sr);
        tvWz.setOnClickListener(this::onCityClicked);
    }

    /**
     * Looks up the number for sr. On an empty result it returns early, leaving cn and the label
     * unchanged even though sr already holds the picked name.
     */
    private void getCid() {
        String cid = LocalDatabase.getCityNumber(sr);
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        cn = cid;
        tvWz.setText(sr);
        getWeatherData();
    }

    /**
     * Starts an endless sway on view after delay milliseconds. x moves between -6 and 6 px over
     * 1500ms and y between -3 and 3 px over 1000ms, each reversing on repeat, so the two paths
     * drift out of step. The set goes into shakes because it never ends by itself.
     */
    private void shakeAnim(View view, int delay) {
        List<Animator> animators = new ArrayList<>();

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", -6, 6, -6);
        objectAnimator.setDuration(1500);
        objectAnimator.setRepeatCount(Animation.INFINITE);
        objectAnimator.setRepeatMode(Animation.REVERSE);
        animators.add(objectAnimator);

        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, "translationY", -3, 3, -3);
        objectAnimatorY.setDuration(1000);
        objectAnimatorY.setRepeatCount(Animation.INFINITE);
        objectAnimatorY.setRepeatMode(Animation.REVERSE);
        animators.add(objectAnimatorY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setStartDelay(delay);
        animatorSet.start();
        shakes.add(animatorSet);
    }

    /** Cancels the sways of the weather shown last. */
    private void stopShaking() {
        for (Animator shake : shakes) {
            shake.cancel();
        }
        shakes.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sways repeat forever, so they are cancelled when the activity is destroyed.
        stopShaking();
    }

    private void onBackClicked(View view) {
        this.finish();
    }

    private void onCityClicked(View view) {
        showCityPicker();
    }

    private void onCityPicked(ProvinceEntity picker, CityEntity city, CountyEntity county) {
        // Uses the city name when the picker supplies a city, otherwise the province name passed
        // through FormatUtils.getName.
        sr = city != null ? city.getName() : FormatUtils.getName(picker.getName());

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


        // The direction value is parsed as a double for WindDirection, and the speed is likewise
        // converted for the wind level. A non-numeric value makes the parse throw inside the
        // response callback.
        String fx = new WindDirection().getDirection(Double.parseDouble(wind.getDirection().getValue()));

        tvFx.setText(fx + "\n风向");

        tvFl.setText(FormatUtils.getWindLevel(Double.valueOf(wind.getSpeed().getValue())) + "\n风力");
        Log.d("TAG", "当前湿度: " + tpx.getValue());

        // Cancels the previous result's sways before starting four new ones with start delays from
        // 1000 to 2500 ms, so repeated fetches don't stack animations on the same labels.
        stopShaking();
        shakeAnim(tvFl, 2000);
        shakeAnim(tvFx, 1000);
        shakeAnim(tvQy, 1500);
        shakeAnim(tvFs, 2500);

    }

    private void getWeatherData() {
        // A new Retrofit instance is built for each fetch. The system property weather.url, when
        // set, replaces the default base URL.
        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.baseUrl(System.getProperty("weather.url", "https://weatherapi.market.xiaomi.com"));
        retrofit.addConverterFactory(GsonConverterFactory.create());
        WeatherApi weatherApi = retrofit.build().create(WeatherApi.class);

        // The location argument is "weathercn:" followed by cn, for example weathercn:101010100
        // with the starting value.
        retrofit2.Call<XmWeatherModel> data = weatherApi.getWeather("0", "0", "weathercn:" + cn, "1", "YOUR_APP_KEY", "YOUR_SIGN", "false", "zh_cn");
        // On Android, Retrofit delivers these callbacks on the main thread, so they can set views
        // and show toasts directly. A network failure and a non-2xx response both end in the same
        // error toast.
        data.enqueue(new Callback<XmWeatherModel>() {
            @Override
            public void onFailure(retrofit2.Call<XmWeatherModel> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(retrofit2.Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                Log.i("", "response =" + response);
                if (response.isSuccessful()) {
                    XmWeatherModel entity = response.body();
                    //输出请求回来的数据,转换成XmWeatherModel对象
                    showWeatherData(entity);
                } else {
                    Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * The picker's listener forwards the chosen province, city and county to onCityPicked, which
     * starts the lookup and refetch.
     */
    private void showCityPicker() {
        AddressPicker cityPicker = new AddressPicker(this.activity);

        cityPicker.setAddressMode(1);

        cityPicker.setOnAddressPickedListener((picker, city, county) -> {
            this.onCityPicked(picker, city, county);
        });

        cityPicker.show();
    }
}

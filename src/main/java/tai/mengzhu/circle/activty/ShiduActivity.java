/*
 * Shows the current humidity for a chosen city, fetched over HTTP. init restores province, city
 * and city code from preferences, defaulting to Beijing's code, shows the city in the title and
 * requests the weather. A tap on the title opens an address picker. The chosen city is resolved to
 * a code through the local database, which updates the title and fetches again. The request runs
 * asynchronously with Retrofit, and a successful response has its humidity written to tv_shidu.
 */
package tai.mengzhu.circle.activty;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import tai.mengzhu.circle.api.WeatherApi;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.store.LocalDatabase;
import tai.mengzhu.circle.store.PrefsStore;
import tai.mengzhu.circle.entity.XmWeatherModel;

public class ShiduActivity extends AdActivity {

    @BindView(R.id.tv_shidu)
    TextView tv_shidu;
    @BindView(R.id.ib_main1_refresh)
    QMUIAlphaImageButton ib_main1_refresh;
    @BindView(R.id.back)
    ImageView back;
    private PrefsStore prefs;
    /**
     * Used until preferences or a resolved city replace it. It goes into the request as
     * "weathercn:" followed by the code.
     */
    private String cityCode = "101010100";
    private String province = "北京";
    private String city = "北京";
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.tv_main1_title)
    TextView tv_main1_title;


    /**
     * If the database has no code for the city, cityCode keeps its previous value and no new
     * request is made, and the title keeps showing the previous city.
     */
    private void resolveCityCode() {
        String code = LocalDatabase.getCityNumber(city);
        if (!TextUtils.isEmpty(code)) {
            cityCode = code;
            tv_main1_title.setText(city);

            fetchWeather();

        }
    }


    private void onCitySelected(ProvinceEntity provinceEntity, CityEntity cityEntity, CountyEntity countyEntity) {
        // A pick without a city shows a tip and keeps the current city. provinceEntity is read
        // only in the city branch.
        if (cityEntity != null) {
            province = provinceEntity.getName();
            city = cityEntity.getName();
            resolveCityCode();
        } else {
            showErrorTip(tv_main1_title, "暂不支持该地区查询");
        }


    }

    private void showHumidity(XmWeatherModel model) {
        // Reads current.humidity.value from the model and appends a percent sign, e.g. "65" shows
        // as "65%".
        String shidu = model.getCurrent().getHumidity().getValue();
        tv_shidu.setText(shidu + "%");
    }

    private void fetchWeather() {
        // A new Retrofit client is built on each call. The weather.url system property, when set,
        // replaces the default base address.
        Retrofit.Builder builder = new Retrofit.Builder();
        String SERVICE_URL = System.getProperty("weather.url", "https://weatherapi.market.xiaomi.com");
        builder.baseUrl(SERVICE_URL);
        builder.addConverterFactory(GsonConverterFactory.create());
        // enqueue returns at once and runs the request in the background. The result arrives in
        // one of the two callbacks below.
        builder.build().create(WeatherApi.class).getWeather("0", "0", "weathercn:" + cityCode, "1", "YOUR_APP_KEY", "YOUR_SIGN", "false", "zh_cn").enqueue(new Callback<XmWeatherModel>() {
            // Retrofit delivers these callbacks on the Android main thread, so they update views
            // and show toasts directly.
            @Override
            public void onFailure(Call<XmWeatherModel> call, Throwable t) {

                t.printStackTrace();
                Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();

            }

            @Override
            public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                Log.i("", "response =" + response);
                // isSuccessful means an HTTP 2xx status. Any other status shows the same toast as
                // a network failure.
                if (response.isSuccessful()) {
                    showHumidity(response.body());
                } else {
                    Toast.makeText(activity, "天气查询错误！", Toast.LENGTH_LONG).show();

                }
            }

        });

    }

    private void showCityPicker() {
        AddressPicker cityPicker = new AddressPicker(activity);
        cityPicker.setAddressMode(1);
        // The listener forwards the picked province, city and county to onCitySelected.
        cityPicker.setOnAddressPickedListener((provinceEntity, cityEntity, countyEntity) -> {
            onCitySelected(provinceEntity, cityEntity, countyEntity);
        });
        cityPicker.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shidu;
    }

    @Override
    protected void init() {
        // Each read falls back to the field's current value, so a first run uses the Beijing
        // defaults.
        prefs = new PrefsStore(activity, "weather_radar");
        this.province = prefs.getString("weather_province", this.province);
        this.cityCode = prefs.getString("weather_city_num", cityCode);
        this.city = prefs.getString("weather_city", this.city);
        tv_main1_title.setText(city);
        // The first request uses the stored or default code without a database lookup.
        fetchWeather();
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }

    @OnClick({R.id.back, R.id.tv_main1_title})
    public void onClick(View v) {
        // Back closes the screen. A tap on the city title opens the picker.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_main1_title:
                showCityPicker();
                break;
        }
    }

}

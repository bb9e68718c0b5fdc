/*
 * Shows current weather, today's and tomorrow's temperature ranges and an hourly strip for one
 * chosen city. On start, init restores the last province, city and city code from the
 * "weather_radar" preferences, using the field defaults when nothing is saved, and calls
 * queryWeather. queryWeather asks the weather service asynchronously, and its callback hands the
 * parsed model to bindWeather. bindWeather rebuilds the shared weatherData list (today first,
 * hourly entries after), and refreshViews then paints the header views and the adapter from it.
 * Tapping the title opens the region picker; a picked city is mapped to a code by applyCity, saved
 * and queried again, with showProgress(false) and showProgress(true) bracketing the query.
 */
package tai.mengzhu.circle.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.oejun.gyoug.wgu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import tai.mengzhu.circle.api.WeatherApi;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.Main1Adapter;
import tai.mengzhu.circle.store.WeatherIcons;
import tai.mengzhu.circle.store.LocalDatabase;
import tai.mengzhu.circle.store.PrefsStore;
import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.ForecastDaily;
import tai.mengzhu.circle.entity.WeatherModel;
import tai.mengzhu.circle.entity.XmWeatherModel;

public final class TianqiActivity extends AdActivity  {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_tianqi;
	}

	/**
	 * Built over weatherData, so changes to that list only appear in the strip after
	 * notifyDataSetChanged.
	 */
	private Main1Adapter adapter;
	/**
	 * Rebuilt on every bind: index 0 holds today's summary and each later entry one hourly
	 * forecast value; refreshViews reads only the first.
	 */
	private LinkedList<WeatherModel> weatherData;
	/**
	 * Sent in the query as "weathercn:" plus this value; these three defaults are also the
	 * fallbacks when no preferences are saved yet.
	 */
	private String cityNum = "101010100";
	private String province = "北京";
	private String city = "北京";
	/**
	 * Created in init, so applyCity and anything that saves must run after init.
	 */
	private PrefsStore spUtils;

	@Override
	protected void init() {
		((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("天气");
		((QMUITopBarLayout) findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {

				TianqiActivity.this.finish();
			}
		});
		((TextView) findCachedView(R.id.tv_main1_title)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {

				TianqiActivity.this.openRegionPicker();
			}
		});

		// Horizontal orientation so the hourly entries scroll sideways.
		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		RecyclerView r = (RecyclerView) findCachedView(R.id.recycler_main1);
		r.setLayoutManager(layoutManager);

		weatherData = new LinkedList<>();
		adapter = new Main1Adapter(weatherData);
		RecyclerView recycler_main1 = (RecyclerView) findCachedView(R.id.recycler_main1);
		recycler_main1.setAdapter(adapter);

		spUtils = new PrefsStore(activity, "weather_radar");

		String savedProvince = spUtils.getString("weather_province", province);
		province = savedProvince;
		cityNum = spUtils.getString("weather_city_num", cityNum);
		String savedCity = spUtils.getString("weather_city", city);
		city = savedCity;
		queryWeather();

	}

	/**
	 * Resolves the current city name to a code through LocalDatabase. Only a non-empty code is
	 * saved under the three keys and queried; otherwise nothing is saved, cityNum keeps its old
	 * value and a toast is shown. showProgress(false) runs before the query so the title cannot be
	 * tapped again while it is in flight.
	 */
	private final void applyCity() {
		String cityNumQ = LocalDatabase.getCityNumber(city);
		if (!TextUtils.isEmpty(cityNumQ)) {
			cityNum = cityNumQ;
			spUtils.putString("weather_province", province);
			spUtils.putString("weather_city_num", cityNum);
			spUtils.putString("weather_city", city);
			showProgress(false);
			queryWeather();
		} else {
			Toast.makeText(activity, "暂不支持该城市", Toast.LENGTH_SHORT).show();
		}
	}


	/**
	 * Builds the client on every call. The callbacks only post toasts or bind data; a failure or a
	 * non-success response turns the title back on.
	 */
	private final void queryWeather() {

		Retrofit.Builder builder = new Retrofit.Builder();
		// The "weather.url" system property can override the base URL; without it the built-in
		// host is used.
		builder.baseUrl(System.getProperty("weather.url", "https://weatherapi.market.xiaomi.com"));
		builder.addConverterFactory(GsonConverterFactory.create());
		Retrofit retrofit = builder.build();
		WeatherApi weatherApi = retrofit.create(WeatherApi.class);
		// The location argument is the city code with a "weathercn:" prefix; the other positional
		// arguments are fixed strings.
		weatherApi.getWeather(
				"0",
				"0",
				"weathercn:" + this.cityNum,
				"1",
				"YOUR_APP_KEY",
				"YOUR_SIGN",
				"false",
				"zh_cn").enqueue(new Callback<XmWeatherModel>() {
			@Override
			public void onFailure(Call<XmWeatherModel> call, Throwable t) {

				Toast.makeText(getActivityFor(TianqiActivity.this), "天气查询错误！", Toast.LENGTH_LONG).show();
				showProgressFor(TianqiActivity.this, true);
			}
			 
			@Override  
			public void onResponse(Call<XmWeatherModel> call, retrofit2.Response<XmWeatherModel> response) {
				// Retrofit can report success with an empty body; that reaches bindWeather as
				// null, which returns without touching the views.
				if (response.isSuccessful()) {
					bindWeatherFor(TianqiActivity.this, response.body());
				} else {
					Toast.makeText(getActivityFor(TianqiActivity.this), "天气查询失败！", Toast.LENGTH_LONG).show();
					showProgressFor(TianqiActivity.this, true);
				}
			}
		});
	}

	/**
	 * Rebuilds weatherData from the model and then refreshes the views; a null model leaves both
	 * the list and the views unchanged.
	 */
	private final void bindWeather(XmWeatherModel model) {
		if (model == null) {
			return;
		}

		// Clearing first stops entries from an earlier query or city from piling up in the strip.
		weatherData.clear();
		WeatherModel todayWeather = new WeatherModel();
		XmWeatherModel.CurrentModel current = model.getCurrent();
		XmWeatherModel.CurrentModel.TemperatureModel temperature = current.getTemperature();


		todayWeather.setTemperature(temperature.getValue());
		XmWeatherModel.CurrentModel current2 = model.getCurrent();
		todayWeather.setIcon(WeatherIcons.getIcon(current2.getWeather()));
		XmWeatherModel.CurrentModel current3 = model.getCurrent();
		todayWeather.setBg(WeatherIcons.getBackground(current3.getWeather()));
		XmWeatherModel.CurrentModel current4 = model.getCurrent();
		todayWeather.setTitle(WeatherIcons.getTitle(current4.getWeather()));
		todayWeather.setTime("NOW");

		ForecastDaily forecastDaily = model.getForecastDaily();
		ForecastDaily.TemperatureBean temperature2 = forecastDaily.getTemperature();
		// Daily temperature index 0 is today and index 1 is tomorrow; each is read as a from/to
		// pair, which refreshViews shows in to/from order.
		Object value = temperature2.getValue().get(0);
		todayWeather.setFrom(((ForecastDaily.SunRiseSetBean.ValueBean) value).getFrom());
		ForecastDaily forecastDaily2 = model.getForecastDaily();
		ForecastDaily.TemperatureBean temperature3 = forecastDaily2.getTemperature();
		Object value2 = temperature3.getValue().get(0);
		todayWeather.setTo(((ForecastDaily.SunRiseSetBean.ValueBean) value2).getTo());
		ForecastDaily forecastDaily3 = model.getForecastDaily();
		ForecastDaily.TemperatureBean temperature4 = forecastDaily3.getTemperature();
		Object value3 = temperature4.getValue().get(1);
		todayWeather.setMfrom(((ForecastDaily.SunRiseSetBean.ValueBean) value3).getFrom());
		ForecastDaily forecastDaily4 = model.getForecastDaily();
		ForecastDaily.TemperatureBean temperature5 = forecastDaily4.getTemperature();
		Object value7 = temperature5.getValue().get(1);
		todayWeather.setMto(((ForecastDaily.SunRiseSetBean.ValueBean) value7).getTo());
		ForecastDaily forecastDaily5 = model.getForecastDaily();
		ForecastDaily.PrecipitationProbabilityBean precipitationProbability = forecastDaily5.getPrecipitationProbability();
		// Tomorrow's icon comes from its daytime weather code.
		todayWeather.setMtq(WeatherIcons.getIcon(forecastDaily5.getWeather().getValue().get(1).getFrom()));
		weatherData.addFirst(todayWeather);

		// Starting hour for the hourly labels; it stays 0 when the publish time cannot be parsed,
		// so the labels then start at 00:00.
		int dayNow = 0;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA);
			XmWeatherModel.ForecastHourlyModel forecastHourly = model.getForecastHourly();
			XmWeatherModel.ForecastHourlyModel.TemperatureModel temperature6 = forecastHourly.getTemperature();
			// The publish time is parsed with the full pattern and then formatted with pattern "H"
			// to get the hour: a time ending "T14:05:00" gives "14", so dayNow becomes 14.
			Date date = sdf.parse(temperature6.getPubTime());
			// A null date ends the bind here, before any hourly entry is added and before
			// refreshViews runs.
			if (date == null) {
				return;
			}
			sdf.applyPattern("H");
			String format = sdf.format(date);
			dayNow = Integer.parseInt(format);
		} catch (Exception e) {
			e.printStackTrace();
		}
		XmWeatherModel.ForecastHourlyModel forecastHourly = model.getForecastHourly();
		XmWeatherModel.ForecastHourlyModel.TemperatureModel temperature6 = forecastHourly.getTemperature();
		ArrayList<String> temperatureList = temperature6.getValue();
		XmWeatherModel.ForecastHourlyModel forecastHourly2 = model.getForecastHourly();
		XmWeatherModel.ForecastHourlyModel.WeatherModel weather = forecastHourly2.getWeather();
		ArrayList<String> weatherList = weather.getValue();
		// The loop count follows the temperature list, so the weather list must have at least as
		// many entries.
		int size = temperatureList.size();
		for (int i = 0; i < size; i++) {
			WeatherModel hourWeather = new WeatherModel();
			hourWeather.setTemperature(temperatureList.get(i));
			hourWeather.setTime(temperatureList.get(i));
			hourWeather.setTitle(WeatherIcons.getTitle(weatherList.get(i)));
			hourWeather.setIcon(WeatherIcons.getIcon(weatherList.get(i)));
			// Labels count on from the publish hour and wrap past midnight once: with dayNow 22
			// and i 3, j is 25, becomes 1, and the label is "01:00".
			int j = dayNow + i;
			if (j >= 24) {
				j -= 24;
			}
			hourWeather.setTime((j < 10 ? "0" + j : String.valueOf(j)) + ":00");
			weatherData.addLast(hourWeather);
		}
		refreshViews();
	}

	/**
	 * Static forwarders that the anonymous callbacks and listeners below call to reach this
	 * activity's inherited activity field and its private methods and fields.
	 */
	public static final BaseActivity getActivityFor(TianqiActivity activity) {
		return activity.activity;
	}

	public static final void bindWeatherFor(TianqiActivity activity, XmWeatherModel model) {
		activity.bindWeather(model);
	}

	public static final void showProgressFor(TianqiActivity activity, boolean visibility) {
		activity.showProgress(visibility);
	}

	// true: loading is done, re-enable the title and hide the progress bar after a short delay
	private final void showProgress(boolean visibility) {
		if (visibility) {
			TextView tv_main1_title = (TextView) findCachedView(R.id.tv_main1_title);
			tv_main1_title.setEnabled(true);
			((ProgressBar) findCachedView(R.id.progress_main1)).postDelayed(new Runnable() {
				@Override
				public final void run() {

					ProgressBar progress_main1 = (ProgressBar) TianqiActivity.this.findCachedView(R.id.progress_main1);
					progress_main1.setVisibility(View.GONE);
				}
			}, 500L);
		} else {
			// false starts the loading state: the bar becomes visible and the title is disabled,
			// so the picker cannot be reopened mid-query.
			ProgressBar progress_main12 = (ProgressBar) findCachedView(R.id.progress_main1);
			progress_main12.setVisibility(View.VISIBLE);
			TextView tv_main1_title2 = (TextView) findCachedView(R.id.tv_main1_title);
			tv_main1_title2.setEnabled(false);
		}
	}

	/**
	 * A pick that includes a city sets province and city, with null names turned into empty
	 * strings, and then calls applyCity. A pick without a city shows a tip at the title instead.
	 */
	private final void openRegionPicker() {
		AddressPicker picker = new AddressPicker(activity);
		picker.setAddressMode(1);
		picker.setOnAddressPickedListener(new OnAddressPickedListener() {
			@Override
			public final void onAddressPicked(ProvinceEntity province1, CityEntity cityEntity, CountyEntity county) {
				// Throws if the picker passes a null province.
				Intrinsics.checkNotNullParameter(province1, "province1");
				if (cityEntity != null) {
					TianqiActivity activity = TianqiActivity.this;
					String provinceName = province1.getName();
					setProvinceFor(activity, provinceName == null ? "" : provinceName);
					TianqiActivity activity2 = TianqiActivity.this;
					String cityName = cityEntity.getName();
					setCityFor(activity2, cityName == null ? "" : cityName);
					applyCityFor(TianqiActivity.this);
					return;
				}
				TianqiActivity activity3 = TianqiActivity.this;
				TextView tv_main1_title = (TextView) activity3.findCachedView(R.id.tv_main1_title);
				showTipFor(activity3, tv_main1_title, "暂不支持该地区查询");
			}
		});
		picker.show();
	}

	public static final void applyCityFor(TianqiActivity activity) {
		activity.applyCity();
	}

	public static final void setCityFor(TianqiActivity activity, String city) {
		activity.city = city;
	}

	public static final void setProvinceFor(TianqiActivity activity, String province) {
		activity.province = province;
	}

	public static final void showTipFor(TianqiActivity activity, View view, String content) {
		activity.showTip(view, content);
	}

	/**
	 * Paints the header from weatherData's first entry, so it must run after bindWeather has added
	 * that entry. The header shows the temperature with a fixed unit character, the condition
	 * title, today's range in tv1 and tomorrow's in tv3, and today's and tomorrow's icons. It then
	 * refreshes the strip, scrolls it back to the start and ends the loading state.
	 */
	private final void refreshViews() {

		TextView tv_main1_title = (TextView) findCachedView(R.id.tv_main1_title);
		// The title shows the city field, so a new pick only appears here after a successful
		// query.
		tv_main1_title.setText(city);
		TextView tv_main1_1 = (TextView) findCachedView(R.id.tv_main1_1);
		StringBuilder sb = new StringBuilder();
		WeatherModel first = weatherData.getFirst();
		sb.append(first.getTemperature());
		sb.append((char) 8451);
		tv_main1_1.setText(sb.toString());
		TextView tv_main1_2 = (TextView) findCachedView(R.id.tv_main1_2);
		WeatherModel first2 = weatherData.getFirst();
		tv_main1_2.setText(first2.getTitle());
		TextView tv1 = (TextView) findCachedView(R.id.tv1);
		StringBuilder sb2 = new StringBuilder();
		WeatherModel first3 = weatherData.getFirst();
		sb2.append(first3.getTo());
		sb2.append('/');
		WeatherModel first4 = weatherData.getFirst();
		sb2.append(first4.getFrom());
		sb2.append((char) 8451);
		tv1.setText(sb2.toString());
		TextView tv3 = (TextView) findCachedView(R.id.tv3);
		StringBuilder sb3 = new StringBuilder();
		WeatherModel first5 = weatherData.getFirst();
		sb3.append(first5.getMto());
		sb3.append('/');
		WeatherModel first6 = weatherData.getFirst();
		sb3.append(first6.getMfrom());
		sb3.append((char) 8451);
		tv3.setText(sb3.toString());
		ImageView img_main1 = (ImageView) findCachedView(R.id.img_main1);
		WeatherModel first7 = weatherData.getFirst();
		img_main1.setImageResource(first7.getIcon());
		ImageView img_main2 = (ImageView) findCachedView(R.id.img_main2);
		WeatherModel first8 = weatherData.getFirst();
		img_main2.setImageResource(first8.getMtq());
		Main1Adapter main1Adapter = adapter;
		// adapter is assigned in init; this check throws if a refresh happens before that.
		if (main1Adapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adapter");
			throw null;
		}
		main1Adapter.notifyDataSetChanged();
		((RecyclerView) findCachedView(R.id.recycler_main1)).scrollToPosition(0);
		showProgress(true);
	}

	/**
	 * Maps each view id to its view, and is created on the first findCachedView call.
	 */
	private HashMap viewCache;

	// looks a view up once and keeps it by id
	public View findCachedView(int i) {
		// A null from findViewById is stored as well, but a stored null reads as a miss, so that
		// lookup repeats on every call.
		if (viewCache == null) {
			viewCache = new HashMap<>();
		}
		View findViewById;
		View findViewById2 = (View) viewCache.get(i);
		if (findViewById2 == null) {
			findViewById = findViewById(i);
			viewCache.put(i, findViewById);
		} else {
			findViewById = findViewById2;
		}
		return findViewById;
	}
}

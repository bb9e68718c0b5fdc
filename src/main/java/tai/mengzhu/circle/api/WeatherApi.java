/*
 * Retrofit interface for one GET call that returns the whole weather answer as XmWeatherModel.
 * Each argument becomes a query parameter of the same name, sent as a string.
 */
package tai.mengzhu.circle.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import tai.mengzhu.circle.entity.XmWeatherModel;

/**
 * The weather service: current conditions and forecasts of one place.
 */
public interface WeatherApi {
    /**
     * The relative path is resolved against the Retrofit instance's base URL; Retrofit leaves out
     * any query parameter whose argument is null.
     */
    @GET("wtr-v3/weather/all")
    Call<XmWeatherModel> getWeather(@Query("latitude") String latitude, @Query("longitude") String longitude,
                                    @Query("locationKey") String locationKey, @Query("days") String days,
                                    @Query("appKey") String appKey, @Query("sign") String sign,
                                    @Query("isGlobal") String isGlobal, @Query("locale") String locale);
}

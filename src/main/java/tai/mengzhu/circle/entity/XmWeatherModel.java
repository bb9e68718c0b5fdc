/*
 * Gson model of the weather answer. Gson fills the fields by reflection, so field names must match
 * the JSON keys, and a getter returns null for any key missing from the answer. Single values
 * reuse ValueModel, with subclasses adding a unit or a publish time. aqi is left untyped.
 */
package tai.mengzhu.circle.entity;

import java.util.ArrayList;

/**
 * The weather service's answer (Gson): current conditions, daily and hourly forecasts, air quality.
 */
public class XmWeatherModel {
    private CurrentModel current;
    private ForecastDaily forecastDaily;
    private ForecastHourlyModel forecastHourly;
    /**
     * Declared as Object, so it holds whatever Gson builds for that key, such as a map for a JSON
     * object.
     */
    private Object aqi;

    public CurrentModel getCurrent() {
        return current;
    }

    public ForecastDaily getForecastDaily() {
        return forecastDaily;
    }

    public ForecastHourlyModel getForecastHourly() {
        return forecastHourly;
    }

    public Object getAqi() {
        return aqi;
    }

    /**
     * Numbers arrive as strings here, so callers must parse value themselves.
     */
    public static class ValueModel {
        private String value;

        public String getValue() {
            return value;
        }
    }

    /**
     * Adds the unit that goes with value.
     */
    public static class FeelsLikeModel extends ValueModel {
        private String unit;

        public String getUnit() {
            return unit;
        }
    }

    /**
     * Speed in km/h, direction in degrees from north.
     */
    public static class Wind {
        /**
         * Both hold strings to parse. For example, speed "20" parsed and given to
         * FormatUtils.getWindLevel passes the bounds 1, 6, 12 and 20 and gives "4级".
         */
        private ValueModel speed;
        private ValueModel direction;

        public ValueModel getSpeed() {
            return speed;
        }

        public ValueModel getDirection() {
            return direction;
        }
    }

    public static class CurrentModel {
        private TemperatureModel temperature;
        private ValueModel humidity;
        private FeelsLikeModel feelsLike;
        private ValueModel pressure;
        private Wind wind;
        /** Weather code, see store.WeatherIcons. */
        private String weather;

        public TemperatureModel getTemperature() {
            return temperature;
        }

        public ValueModel getHumidity() {
            return humidity;
        }

        public FeelsLikeModel getFeelsLike() {
            return feelsLike;
        }

        public ValueModel getPressure() {
            return pressure;
        }

        public Wind getWind() {
            return wind;
        }

        public String getWeather() {
            return weather;
        }

        /**
         * Adds nothing to ValueModel; it holds only value.
         */
        public static class TemperatureModel extends ValueModel {
        }
    }

    /**
     * Hourly temperatures and hourly weather codes come as two separate value lists.
     */
    public static class ForecastHourlyModel {
        private TemperatureModel temperature;
        private WeatherModel weather;

        public TemperatureModel getTemperature() {
            return temperature;
        }

        public WeatherModel getWeather() {
            return weather;
        }

        /** One value an hour from the publish time on. */
        public static class WeatherModel {
            private ArrayList<String> value;

            public ArrayList<String> getValue() {
                return value;
            }
        }

        /**
         * Extends WeatherModel, so the hourly temperatures use the same string list. Only this
         * list carries pubTime, the time its first value stands for.
         */
        public static class TemperatureModel extends WeatherModel {
            private String pubTime;

            public String getPubTime() {
                return pubTime;
            }
        }
    }
}

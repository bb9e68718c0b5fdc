package tai.mengzhu.circle.entity;

import java.util.List;

/**
 * The daily forecast of the weather service's answer (Gson), one value a day from today on.
 */
public class ForecastDaily {
    /**
     * Gson fills these by name, so the field names must match the answer's keys.
     */
    private TemperatureBean temperature;
    private PrecipitationProbabilityBean precipitationProbability;
    /** The weather codes of each day: from the day's, to the night's. */
    private TemperatureBean weather;

    /**
     * weather reuses TemperatureBean because both hold lists of from/to pairs.
     */
    public TemperatureBean getTemperature() {
        return temperature;
    }

    public PrecipitationProbabilityBean getPrecipitationProbability() {
        return precipitationProbability;
    }

    public TemperatureBean getWeather() {
        return weather;
    }

    public static class TemperatureBean {
        /**
         * Index 0 is today, index 1 tomorrow and so on.
         */
        private List<SunRiseSetBean.ValueBean> value;

        public List<SunRiseSetBean.ValueBean> getValue() {
            return value;
        }
    }

    public static class PrecipitationProbabilityBean {
        /**
         * Probabilities come as text, one per day; parse before comparing.
         */
        private List<String> value;

        public List<String> getValue() {
            return value;
        }
    }

    public static class SunRiseSetBean {
        /** A range of the day: from the high, to the low. */
        public static class ValueBean {
            private String from;
            private String to;

            public String getFrom() {
                return from;
            }

            public String getTo() {
                return to;
            }
        }
    }
}

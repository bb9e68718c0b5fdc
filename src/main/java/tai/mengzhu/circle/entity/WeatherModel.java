/*
 * Plain holder for one weather entry's strings and three integer values, filled by setters and
 * read by getters; nothing is checked or derived.
 */
package tai.mengzhu.circle.entity;

public class WeatherModel {
    /**
     * from and mfrom are independent, so setting one leaves the other unchanged.
     */
    private String from;
    private String mfrom;
    private String time;
    private String to;
    /**
     * Written by setMto and read by getMto, not by the to accessors.
     */
    private String toLabel;

    /**
     * Exposed through getBg and setBg.
     */
    private int background;
    private int icon;
    /**
     * Read and written through getMtq and setMtq.
     */
    private int mtqIcon;

    private String temperature;
    private String title;

    public int getBg() {
        return background;
    }

    public String getFrom() {
        return from;
    }

    public int getIcon() {
        return icon;
    }

    public String getMfrom() {
        return mfrom;
    }

    public String getMto() {
        return toLabel;
    }

    public int getMtq() {
        return mtqIcon;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getTo() {
        return to;
    }

    public void setBg(int bg) {
        this.background = bg;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setMfrom(String mfrom) {
        this.mfrom = mfrom;
    }

    /**
     * The argument is stored as toLabel, separate from the to field.
     */
    public void setMto(String toicon) {
        this.toLabel = toicon;
    }

    public void setMtq(int mtqIcon) {
        this.mtqIcon = mtqIcon;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTo(String to) {
        this.to = to;
    }
}

package tai.mengzhu.circle.entity;

/**
 * A video's cover picture and title.
 */
public class VideoModel {
    /**
     * No setters: values only arrive by reflective filling such as Gson's.
     */
    private String img;
    private String title;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}

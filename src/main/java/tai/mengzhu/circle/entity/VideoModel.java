package tai.mengzhu.circle.entity;

/**
 * A video's cover picture and title.
 */
public class VideoModel {
    private final String img;
    private final String title;

    public VideoModel(String img, String title) {
        this.img = img;
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}

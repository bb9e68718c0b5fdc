/*
 * Pairs an image string with its integer position.
 */
package tai.mengzhu.circle.entity;

public class Tab4SubModel {
    public String img;
    public int pos;

    public Tab4SubModel(String img,int pos) {
        this.img = img;
        this.pos = pos;
    }
}

package tai.mengzhu.circle.entity;

/**
 * A picture with its description.
 */
public class DataModel {
    /**
     * Plain public fields, set directly; nothing checks them.
     */
    public String img;
    public String des;
}

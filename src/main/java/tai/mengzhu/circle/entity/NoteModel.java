/*
 * Note record whose public fields LitePal maps to stored columns.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

public class NoteModel extends LitePalSupport {
    public String title;
    public String img;
    public String content;
    public String time;
    public long id;
}

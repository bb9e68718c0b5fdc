/*
 * Callback that receives the pass or fail outcome of a ping run.
 */
package tai.mengzhu.circle.entity;

public interface PingEvent {
    void success();//成功
    void failed();//失败
}

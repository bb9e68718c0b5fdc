package tai.mengzhu.circle.store;

/**
 * Posted on the EventBus when saved data changed, so list screens reload.
 */
public class RefreshEvent {
}

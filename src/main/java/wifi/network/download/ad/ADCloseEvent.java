/*
 * Empty event posted on EventBus to signal that a video ad has closed.
 */
package wifi.network.download.ad;

//广告关闭后消息
public class ADCloseEvent {
    public ADCloseEvent() {
    }
}

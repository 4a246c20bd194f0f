/*
 * Message object carrying one string, cover, supplied through its constructor.
 */
package wifi.network.download.entity;

public class SpeednumEvent {
    public String cover;

    public SpeednumEvent(String cover) {
        this.cover = cover;
    }
}

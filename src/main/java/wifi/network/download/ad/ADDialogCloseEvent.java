/*
 * Empty event posted on EventBus to signal that a dialog ad has closed.
 */
package wifi.network.download.ad;

public class ADDialogCloseEvent {
    public ADDialogCloseEvent() {
    }
}

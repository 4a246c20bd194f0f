/*
 * Checks AdManager's request counting through the close events it posts on the default EventBus. A
 * Closes subscriber counts video and interstitial closes. A request that is not due must post its
 * close event right away; a due one posts it only after idle() lets the ad request's callback run.
 */
package wifi.network.download;

import static org.junit.Assert.assertEquals;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import wifi.network.download.activty.FeedbackActivity;
import wifi.network.download.ad.ADCloseEvent;
import wifi.network.download.ad.ADDialogCloseEvent;
import wifi.network.download.ad.AdConfig;
import wifi.network.download.ad.AdManager;

public class AdManagerTest extends AppTestBase {

    public static class Closes {
        int videos;
        int dialogs;

        @Subscribe
        public void onVideoClose(ADCloseEvent event) {
            videos++;
        }

        @Subscribe
        public void onDialogClose(ADDialogCloseEvent event) {
            dialogs++;
        }
    }

    @Test
    public void everyNthRequestAsksForAnAdAndEachRequestEndsInItsCloseEvent() {
        adsOn(3);
        // With 2, the second dialog request is the first one due.
        AdConfig.dialogAdAmount = 2;
        AdManager manager = AdManager.getInstance().setActivity(start(FeedbackActivity.class));
        Closes closes = new Closes();
        EventBus.getDefault().register(closes);
        try {
            manager.showVideoAd();
            // showVideoAd1 just calls showVideoAd, so it counts as the second request.
            manager.showVideoAd1();
            // not due: closed at once
            assertEquals(2, closes.videos);
            // The third request is due, so no close event comes until the ad request finishes.
            manager.showVideoAd();
            // due: closed when the ad request ends
            assertEquals(2, closes.videos);
            idle();
            assertEquals(3, closes.videos);
            // Three calls went through showVideoAd, so the shared counter reads 3.
            assertEquals(3, AdConfig.showVideoCount);

            // Count 1 with an amount of 2 is not due, so the close is posted at once; the second
            // call, count 2, is due and closes only after idle.
            manager.loadDialogAdNew();
            assertEquals(1, closes.dialogs);
            manager.loadDialogAdNew();
            assertEquals(1, closes.dialogs);
            idle();
            assertEquals(2, closes.dialogs);
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving the subscriber on the
            // shared default bus.
            EventBus.getDefault().unregister(closes);
        }
    }
}

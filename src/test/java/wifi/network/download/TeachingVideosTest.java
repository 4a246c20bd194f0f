/*
 * Checks the teaching-video tab of MainActivity. Both lists show every Spmodel entry, and tapping
 * a row opens SimplePlayer with that row's title, its video path and playback started. Both taps
 * go through tap, which returns the player activity that the click queued.
 */
package wifi.network.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

import wifi.network.download.activty.SimplePlayer;
import wifi.network.download.entity.Spmodel;

public class TeachingVideosTest extends AppTestBase {

    private SimplePlayer tap(MainActivity main, int listId, int position) {
        RecyclerView list = main.findViewById(listId);
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so positions
        // 1 and 2 must be on screen after the tab switch.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // This polls instead of checking once, because the start does not have to happen within
        // the click.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return (SimplePlayer) startNext(main);
    }

    @Test
    public void tappingAVideoPlaysItAfterTheAdStep() {
        adsOn(1);
        MainActivity main = start(MainActivity.class);
        main.tabSegment.selectTab(1);
        idle();
        RecyclerView grid = main.findViewById(R.id.list);
        RecyclerView column = main.findViewById(R.id.rv);
        assertEquals(Spmodel.getlist1().size(), grid.getAdapter().getItemCount());
        assertEquals(Spmodel.getlist2().size(), column.getAdapter().getItemCount());
        assertEquals(Spmodel.getlist1().get(1).getTitle(),
                ((TextView) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv)).getText().toString());

        SimplePlayer player = tap(main, R.id.list, 1);
        Spmodel item = Spmodel.getlist1().get(1);
        assertEquals(item.getTitle(), title(player));
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView));
        assertEquals(item.getPath(), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // The second tap uses the same MainActivity but the other list, checking that position 2
        // of the column maps to getlist2, not getlist1.
        SimplePlayer second = tap(main, R.id.rv, 2);
        assertEquals(Spmodel.getlist2().get(2).getTitle(), title(second));
        assertEquals(Spmodel.getlist2().get(2).getPath(), shadowOf((VideoView) second.findViewById(R.id.videoView)).getVideoURIString());
    }
}

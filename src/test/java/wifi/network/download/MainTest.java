/*
 * Checks the main screen's tab bar and pager: four tabs titled 首页, 网络教学, 下载器 and 我的, each over the
 * fragment class at the same index. Picking tab 2 must move the pager there and show the
 * downloader's input field.
 */
package wifi.network.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentPagerAdapter;

import org.junit.Test;

import wifi.network.download.fragment.HomeFrament;
import wifi.network.download.fragment.SettingFragment;
import wifi.network.download.fragment.Tab2Frament;
import wifi.network.download.fragment.Tab3Frament;

public class MainTest extends AppTestBase {

    @Test
    public void fourTabsEachOverItsPage() {
        MainActivity activity = start(MainActivity.class);
        String[] titles = {"首页", "网络教学", "下载器", "我的"};
        Class<?>[] pages = {HomeFrament.class, Tab2Frament.class, Tab3Frament.class, SettingFragment.class};
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) activity.viewPager.getAdapter();
        assertEquals(4, activity.tabSegment.getTabCount());
        assertEquals(4, adapter.getCount());
        // Index i pairs a tab title with its page class.
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], activity.tabSegment.getTab(i).getText().toString());
            assertTrue(pages[i].isInstance(adapter.getItem(i)));
        }

        activity.tabSegment.selectTab(2);
        // Idle lets the tab selection reach the pager before its position is read.
        idle();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.edinput).isShown());
    }
}

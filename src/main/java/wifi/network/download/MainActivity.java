/*
 * Hosts the main screen and pairs a QMUI tab segment with a non-swipeable view pager. init runs in
 * a fixed order. initTabs adds four tabs first, and initPages then builds the four fragments and
 * links the segment to the pager, which relies on those tabs already existing. After that, ads are
 * requested unless AdConfig disables them.
 */
package wifi.network.download;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wifi.network.download.ad.AdActivity;
import wifi.network.download.ad.AdConfig;
import wifi.network.download.ad.AdManager;
import wifi.network.download.base.BaseFragment;
import wifi.network.download.fragment.HomeFrament;
import wifi.network.download.fragment.SettingFragment;
import wifi.network.download.fragment.Tab2Frament;
import wifi.network.download.fragment.Tab3Frament;

/**
 * Main screen with four tabs, each paired by position with a fragment in mPages.
 */
public class MainActivity extends AdActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Holds the four page fragments in tab order. It is filled in initPages and handed to
     * PageAdapter, which reads from the same list.
     */
    private ArrayList<BaseFragment> mPages;
    private Map<String, Boolean> dialogMap = new HashMap<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    /**
     * initTabs must run before initPages, because setupWithViewPager there keeps the tabs already
     * added instead of building them from adapter titles.
     */
    @Override
    protected void init() {
        // Swaps the default activity transition for a fade in and fade out.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPages();
        showDialogAd();
    }

    /**
     * Returns at once when ads are disabled. Otherwise it binds the ad manager singleton to this
     * activity, starts loading a full-screen video ad, and shows a small banner in bannerView.
     */
    private void showDialogAd() {
        if (AdConfig.adDisable) return;
        AdManager.getInstance().setActivity(this).loadFullVideoAd(false);
        showSecondPage_SmallBanner(bannerView);
    }

    private void initTabs() {
        // One builder is reused for all four tabs. The shared settings made here carry over to
        // each tab, and each tab overrides only its icons and text.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        // These shared settings give a bold typeface, no icon enlargement when selected, 13sp text
        // in both states and no tinting of icon colours.
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1);
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        builder.setDynamicChangeIconColor(false);
        QMUITab Tab1 = builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .setText("首页")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);

        QMUITab Tab2 = builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .setText("网络教学")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);

        QMUITab Tab3 = builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                .setText("下载器")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);

        QMUITab Tab4 = builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel))
                .setText("我的")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);


        // Adding order must match mPages: Tab1 to HomeFrament, Tab2 to Tab2Frament, Tab3 to
        // Tab3Frament, Tab4 to SettingFragment.
        tabSegment.addTab(Tab1);
        tabSegment.addTab(Tab2);
        tabSegment.addTab(Tab3);
        tabSegment.addTab(Tab4);
        // Refreshes the segment so it lays out the four tabs just added.
        tabSegment.notifyDataChanged();
    }

    private void initPages() {
        mPages = new ArrayList<>();
        mPages.add(new HomeFrament());
        mPages.add(new Tab2Frament());
        mPages.add(new Tab3Frament());
        mPages.add(new SettingFragment());

        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), mPages));
        // With swiping off, pages change only through tab selection.
        viewPager.setSwipeable(false);
        // false means the adapter's titles are not used, so the four custom tabs stay. PageAdapter
        // defines no page titles.
        tabSegment.setupWithViewPager(viewPager, false);
    }


    /**
     * Serves the prebuilt fragments from the list by position, so its count is the list size, four
     * here.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list;

        public PageAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same stored instance for each position from 0 to 3 rather than creating
            // a new fragment.
            return list.get(position);
        }


        @Override
        public int getCount() {
            return list.size();
        }
    }
}

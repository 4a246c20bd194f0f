/*
 * Shows two lists of Spmodel entries: a two-column grid from getlist1 and a vertical list from
 * getlist2. Tapping an item stores which list and position in type and pos, then shows a video ad.
 * fragmentAdClose, the AdFragment hook overridden here, plays that entry through SimplePlayer and
 * resets both fields to -1.
 */
package wifi.network.download.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.network.download.R;
import wifi.network.download.activty.SimplePlayer;
import wifi.network.download.ad.AdFragment;
import wifi.network.download.adapter.SpAdapter;
import wifi.network.download.adapter.SpaAdapter;
import wifi.network.download.entity.Spmodel;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.ivl)
    ImageView ivl;
    @BindView(R.id.rv)
    RecyclerView rv;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void init() {
        topbar.setTitle("网络教学");
       // Grid of two columns for the first list; the second list below uses one column.
       list.setLayoutManager(new GridLayoutManager(mActivity,2));
        SpAdapter spAdapter=new SpAdapter();
        spAdapter.setNewInstance(Spmodel.getlist1());
        list.setAdapter(spAdapter);

        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        SpaAdapter spaAdapter=new SpaAdapter();
        rv.setAdapter(spaAdapter);
        spaAdapter.setNewInstance(Spmodel.getlist2());

        // Clicks only record the choice; playback waits until the ad closes.
        spAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                type=0;
                pos=position;
                 showVideoAd();
            }
        });
        spaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                type=1;
                pos=position;
                 showVideoAd();
            }
        });
    }


    /**
     * -1 in both means nothing is pending; type 0 selects getlist1 and 1 selects getlist2, and pos
     * is the item in it.
     */
    private int type=-1;
    private int pos=-1;
    @Override
    protected void fragmentAdClose() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // The entry is fetched again from Spmodel by pos, so getlist1 and getlist2 must
                // return items in the order the adapters showed. A type of -1 matches no case and
                // plays nothing.
                switch (type){
                    case 0:
                        SimplePlayer.playVideo(mActivity,Spmodel.getlist1().get(pos).getTitle(),Spmodel.getlist1().get(pos).getPath());
                        break;

                    case 1:
                         SimplePlayer.playVideo(mActivity,Spmodel.getlist2().get(pos).getTitle(),Spmodel.getlist2().get(pos).getPath());
                        break;
                }
                type=-1;
                pos=-1;
            }
        });
    }
}

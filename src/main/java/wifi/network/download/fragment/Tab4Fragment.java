/*
 * Sets up a tab with a RecyclerView and a top bar from fragment_tab4; init only sets the top bar's
 * title.
 */
package wifi.network.download.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.network.download.R;
import wifi.network.download.ad.AdFragment;

public class Tab4Fragment extends AdFragment {


    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }







    @Override
    protected void init() {
        topbar.setTitle("语录");




    }





    @Override
    protected void fragmentAdClose() {

    }
}

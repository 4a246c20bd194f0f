/*
 * Binds each Spmodel to an itemtab2_rv1 row: Glide loads getImg into the iv image and getTitle
 * goes into tv. setPos stores pos and redraws all rows.
 */
package wifi.network.download.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import wifi.network.download.R;
import wifi.network.download.entity.Spmodel;

public class SpAdapter extends BaseQuickAdapter<Spmodel, BaseViewHolder> {

    private int pos = 0;

    public SpAdapter() {
        super(R.layout.itemtab2_rv1);
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Spmodel item){
        // Glide.with(getContext()) ties the image request to the adapter's context lifecycle.
        Glide.with(getContext()).load(item.getImg()).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv,item.getTitle());
    }
}

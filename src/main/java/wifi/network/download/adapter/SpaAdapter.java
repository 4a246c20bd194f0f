/*
 * Binds each Spmodel to an item_sp row: Glide loads getImg into iv and getTitle fills the title
 * view. setPos stores pos and redraws all rows.
 */
package wifi.network.download.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import wifi.network.download.R;
import wifi.network.download.entity.Spmodel;

public class SpaAdapter extends BaseQuickAdapter<Spmodel, BaseViewHolder> {

    private int pos = 0;

    public SpaAdapter() {
        super(R.layout.item_sp);
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Spmodel item){
        // Glide fetches the image asynchronously and fills iv once it arrives.
        Glide.with(getContext()).load(item.getImg()).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.title,item.getTitle());
    }
}

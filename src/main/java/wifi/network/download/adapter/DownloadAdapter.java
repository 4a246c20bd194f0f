/*
 * Binds each DownloadInfo to an item_download_list row showing the task name, a "downloaded/total"
 * size text, a 0 to 100 progress bar, a status label and the qibs icon. The icon depends on the
 * status unless the isdel flag is on, in which case every row shows the delete image. setIsdel and
 * setPos change adapter-wide state and redraw all rows, while convert runs for each row as it is
 * bound.
 */
package wifi.network.download.adapter;

import android.text.format.Formatter;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.duff.download.okdownload.model.DownloadInfo;

import wifi.network.download.R;

public class DownloadAdapter extends BaseQuickAdapter<DownloadInfo, BaseViewHolder> {

    private int pos = 0;
    /**
     * When true, convert shows the tab3_del image on every row whatever the status, including
     * finished rows that would otherwise hide the icon.
     */
    private boolean isdel =false;
    public DownloadAdapter() {
        super(R.layout.item_download_list);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so all icons switch between delete mode and
     * status icons at once.
     */
    public void setIsdel(boolean isdel) {
        this.isdel = isdel;
        notifyDataSetChanged();
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadInfo item) {
        helper.setText(R.id.download_name,item.getTaskName());

        // formatFileSize turns byte counts into readable unit strings for the current locale,
        // joined with a slash into a text like "512 kB/2.00 MB".
        String progressStr = String.format("%s/%s",
                Formatter.formatFileSize(getContext(), item.getDownloadedBytes()),
                Formatter.formatFileSize(getContext(), item.getTotalSize()));
        helper.setText(R.id.download_progress_txt, progressStr);


        ProgressBar progressBar = helper.getView(R.id.download_progress);
        progressBar.setMax(100);
        // Multiplying before dividing keeps integer precision: 25 of 200 bytes gives 25*100/200 =
        // 12, whereas dividing first would give 0. A zero total shows 0 instead of dividing by
        // zero.
        progressBar.setProgress(item.getTotalSize() == 0 ? 0 : (int) (item.getDownloadedBytes() * 100 / item.getTotalSize()));

        // Rows are recycled, and a finished row hides qibs, so visibility is restored on every
        // bind before the status decides again.
        helper.setVisible(R.id.qibs,true);

        // Default icon before the switch; each case below sets the final icon or visibility.
        if (isdel){
            helper.setImageResource(R.id.qibs,R.mipmap.tab3_del);
        }else {
            helper.setImageResource(R.id.qibs,R.mipmap.tab3_start);
        }
        String str = "";

        // 状态值: 1 等待, 2 下载中, 3 暂停, 4 失败, 5 完成, 其他 准备中
        switch (item.getStatus()) {
            // Any status outside 1 to 5 lands here and shows the start icon unless delete mode is
            // on.
            default:
                str = "准备中..";
                if (isdel){
                    helper.setImageResource(R.id.qibs,R.mipmap.tab3_del);
                }else {
                    helper.setImageResource(R.id.qibs,R.mipmap.tab3_start);
                }
                break;
            // A finished task has no start or stop action, so its icon is hidden outside delete
            // mode.
            case 5:
                str = "完成";
                if (isdel){
                    helper.setImageResource(R.id.qibs,R.mipmap.tab3_del);
                }else {
                    helper.setVisible(R.id.qibs,false);
                }
                break;
            // Waiting, downloading and paused rows all show the stop icon outside delete mode.
            case 1:
                str = "等待";
                if (isdel){
                    helper.setImageResource(R.id.qibs,R.mipmap.tab3_del);
                }else {
                    helper.setImageResource(R.id.qibs,R.mipmap.tab3_stop);
                }
                break;
            case 2:
                str = "下载中..";
                if (isdel){
                    helper.setImageResource(R.id.qibs,R.mipmap.tab3_del);
                }else {
                    helper.setImageResource(R.id.qibs,R.mipmap.tab3_stop);
                }
                break;
            case 3:
                str = "暂停";
                if (isdel){
                    helper.setImageResource(R.id.qibs,R.mipmap.tab3_del);
                }else {
                    helper.setImageResource(R.id.qibs,R.mipmap.tab3_stop);
                }
                break;
            // A failed task shows the start icon, the same as an unknown status.
            case 4:
                str = "失败";
                if (isdel){
                    helper.setImageResource(R.id.qibs,R.mipmap.tab3_del);
                }else {
                    helper.setImageResource(R.id.qibs,R.mipmap.tab3_start);
                }
                break;
        }
        // str is always replaced by one of the switch branches, since default covers every status
        // not listed.
        helper.setText(R.id.tv,str);
    }
}

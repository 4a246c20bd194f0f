/*
 * Shows the download list in a RecyclerView and drives a download manager from it. init wires the
 * top-bar delete-mode toggle, the adapter, the status observer and a first query that fills
 * mDownloadInfos. The start button only sets mType and shows a video ad. The URL check and task
 * creation happen in fragmentAdClose, so a download needs the button press to come first. New
 * tasks flow through download, the add callback and handleErrorCode into the list, the observer
 * copies progress and status onto matching entries, and every change ends in notifyDataSetChanged.
 */
package wifi.network.download.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.duff.download.okdownload.AbsDownloadManager;
import com.duff.download.okdownload.DownloadManager;
import com.duff.download.okdownload.DownloadObserver;
import com.duff.download.okdownload.model.DownloadInfo;
import com.duff.download.okdownload.utils.Utils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import wifi.network.download.App;
import wifi.network.download.R;
import wifi.network.download.ad.AdFragment;
import wifi.network.download.adapter.DownloadAdapter;
import wifi.network.download.util.MyPermissionsUtils;

public class Tab3Frament extends AdFragment {


    @BindView(R.id.edinput)
    EditText edinput;
    @BindView(R.id.inputbg)
    ImageView inputbg;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.qib_ks)
    QMUIAlphaImageButton qibKs;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;


    DownloadAdapter mAdapter;


    /**
     * Rows shown by mAdapter. Each add, remove or field update is made on this list and followed
     * by notifyDataSetChanged.
     */
    private List<DownloadInfo> mDownloadInfos = new ArrayList<>();
    /**
     * Set to 1 by the start button and reset to -1 at the end of each fragmentAdClose run, so one
     * button press triggers at most one URL check.
     */
    private int mType = -1;
    /**
     * True while in delete mode. It is passed to the adapter through setIsdel and read by the row
     * click handler to choose between deleting and pausing or resuming.
     */
    private boolean isdel = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }










    @Override
    protected void init() {

        topbar.setTitle("下载器");
        QMUIAlphaImageButton bt = topbar.addRightImageButton(R.mipmap.tab3top_del, R.id.topbar_right_btn);

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering delete mode pauses every task. Leaving it only restores the icon and
                // resumes nothing, so tasks stay paused until their row is tapped.
                isdel = !isdel;
                mAdapter.setIsdel(isdel);
                if(isdel){
                    bt.setImageResource(R.mipmap.tab3_wc);
                    DownloadManager.instance(mActivity).pauseAll();
                }else{
                    bt.setImageResource(R.mipmap.tab3top_del);
                }
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new DownloadAdapter();
        rv.setAdapter(mAdapter);
        mAdapter.setNewInstance(mDownloadInfos);


        // 1. 获取DownloadManager单例
        DownloadManager manager = DownloadManager.instance(mActivity);

        // 2. 设置最大同时运行任务数
        manager.setMaxRunningTask(3);

        // 3.注册下载状态观察者
        DownloadManager.instance(mActivity).registerDownloadObserver(mDownloadObserver);
        //获取所有下载列表
        getDownloadList();


        // 设置点击事件
        mAdapter.addChildClickViewIds(R.id.qibs);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, final int position) {
                if(isdel){

                    String[] items = {"删除"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Runs only if the user picks the dialog's single entry. The item is
                            // looked up by the position captured when the row was tapped.
                            DownloadInfo item = mAdapter.getItem(position);
                            // 删除单个任务
                            DownloadManager.instance(mActivity).delete(false, item.getId(),
                                    new AbsDownloadManager.DeleteCallback<DownloadInfo>() {
                                        @Override
                                        public boolean onDeleteFinished(int errorCode, DownloadInfo[] results) {

                                            // Only errorCode 0 removes the row at the captured
                                            // position. Any other code leaves the list unchanged
                                            // and shows no toast.
                                            if (errorCode == 0) {
                                                mDownloadInfos.remove(position);
                                                mAdapter.notifyDataSetChanged();
                                                Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();
                                            }

                                            return true;
                                        }
                                    });
                        }
                    });
                    builder.show();
                }else{
                    DownloadInfo item = mAdapter.getItem(position);
                    int status = item.getStatus();
                    // 状态1、2时暂停，状态5时不处理，其余状态继续下载
                    if (status == 2 || status == 1) {
                        DownloadManager.instance(mActivity).pause(item.getId());
                    } else if (status != 5) {
                        DownloadManager.instance(mActivity).resume(item.getId());
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registered in init(), which runs once for each fragment.
        DownloadManager.instance(mActivity).unregisterDownloadObserver(mDownloadObserver);
    }

    private void clearData() {
        // 删除所有下载任务
        DownloadManager.instance(mActivity).deleteAll(new AbsDownloadManager.DeleteCallback<DownloadInfo>() {
            @Override
            public boolean onDeleteFinished(int errorCode, DownloadInfo[] results) {
                if (errorCode == 0) {
                    mDownloadInfos.clear();
                    mAdapter.notifyDataSetChanged();
                    Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();
                }

                return true;
            }
        });

    }

    // 下载观察者
    private DownloadObserver mDownloadObserver = new DownloadObserver() {
        @Override
        public void onUpdateStatus(DownloadInfo downloadInfo) {
            // 根据下载状态，更新本地数据
            for (DownloadInfo di : mDownloadInfos) {
                // Only the first entry with a matching id is updated. If none matches, for example
                // before the first query has filled the list, nothing changes but the adapter is
                // still refreshed.
                if (di.getId() == downloadInfo.getId()) {
                    di.setDownloadedBytes(downloadInfo.getDownloadedBytes());
                    di.setTotalSize(downloadInfo.getTotalSize());
                    di.setStatus(downloadInfo.getStatus());
                    di.setErrorCode(downloadInfo.getErrorCode());
                    break;
                }
            }
            // Refreshes the whole list rather than one row, so each status event redraws every
            // visible item.
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            Log.d("8899", "onProgress:"+downloadInfo.getDownloadedBytes()+"/"+downloadInfo.getTotalSize());
            // Same update as onUpdateStatus, run on each progress event. It also writes status and
            // error code, not just the byte counts.
            for (DownloadInfo di : mDownloadInfos) {
                if (di.getId() == downloadInfo.getId()) {
                    di.setDownloadedBytes(downloadInfo.getDownloadedBytes());
                    di.setTotalSize(downloadInfo.getTotalSize());
                    di.setStatus(downloadInfo.getStatus());
                    di.setErrorCode(downloadInfo.getErrorCode());
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    };


    /**
     * Turns an add result into rows or a toast. Code 0 appends each returned task and shows
     * nothing, because errorMsg stays empty. Codes 7, 8, 9, 5 and 2 map to fixed messages, and any
     * other code, say 13, gives the generic message ending in 13.
     */
    private void handleErrorCode(int errorCode, DownloadInfo[] results) {
        String errorMsg = "";
        switch (errorCode) {
            case 0:

                for (DownloadInfo result : results) {
                    mDownloadInfos.add(result);
                }
                mAdapter.notifyDataSetChanged();

                break;
            case 7:
                errorMsg = "SDCard不可用";
                break;
            case 8:
                errorMsg = "SDCard已满";
                break;
            case 9:
                errorMsg = "Url不合法";
                break;
            case 5:
                errorMsg = "重复下载";
                break;
            case 2:
                errorMsg = "网络错误";
                break;
            default:
                errorMsg = "其他错误，错误码：" + errorCode;
                break;
        }

        if (!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(mActivity, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    // 获取所有下载任务
    private void getDownloadList() {

        // Called once from init, after the observer is registered. Results are appended whatever
        // errorCode is, and a null array adds nothing.
        DownloadManager.instance(mActivity).queryAll(
                new AbsDownloadManager.QueryCallback<DownloadInfo>() {
                    @Override
                    public boolean onQueryFinished(int errorCode, DownloadInfo[] results) {

                        if (results != null) {
                            for (DownloadInfo result : results) {
                                mDownloadInfos.add(result);
                            }
                            mAdapter.notifyDataSetChanged();
                        }

                        return true;
                    }


                });


    }

    /**
     * Builds one task for the URL. The name from Utils.getFileName serves as tag, task name and
     * last path segment: if it returns a.apk, the path is the app download path plus "/a.apk". The
     * outcome arrives later in callback.
     */
    private void download(String url) {
        DownloadInfo downloadInfo = new DownloadInfo();
        String fileName = Utils.getFileName(url);
        String path = App.getContext().getDownloadPath() + "/" + fileName;
        downloadInfo.setUrl(url);
        downloadInfo.setTag(fileName);
        downloadInfo.setPath(path);
        downloadInfo.setTaskName(fileName);


        DownloadManager.instance(mActivity).add(callback, new DownloadInfo[]{downloadInfo});

    }




    /**
     * Receives the outcome of each add call made by download and hands it to handleErrorCode.
     */
    private AbsDownloadManager.AddCallback<DownloadInfo> callback = new AbsDownloadManager.AddCallback<DownloadInfo>() {
        @Override
        public boolean onAddFinished(int errorCode, DownloadInfo[] results) {
            Log.d("8899", "onAddFinished errorCode:" + errorCode);
            handleErrorCode(errorCode, results);
            return true;
        }
    };

    @Override
    protected void fragmentAdClose() {
        // The work is posted to the top bar's message queue, so it runs after the current call
        // returns rather than inside it.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (mType == 1) {
                    // The URL is read when the posted task runs, before permission is requested,
                    // so text typed during the permission prompt is not used.
                    String url = edinput.getText().toString();
                    MyPermissionsUtils.requestPermissionsTurn(mActivity, new MyPermissionsUtils.HavePermissionListener() {
                        @Override
                        public void havePermission() {
                            if (TextUtils.isEmpty(url)) {
                                Toast.makeText(mActivity, "下载地址不能为空", Toast.LENGTH_SHORT).show();
                            } else {
                                if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                                    Toast.makeText(mActivity, "您输入的地址有误，请重新输入!", Toast.LENGTH_SHORT).show();
                                } else {
                                    download(url);
                                }
                            }
                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                }
                // Reset runs whether or not mType was 1, so a later fragmentAdClose without a new
                // button press does nothing.
                mType = -1;
            }
        });
    }


    @OnClick({R.id.qib_ks})
    public void onClick() {
        // Marks the pending action before the ad is shown. The download itself waits for
        // fragmentAdClose.
        mType = 1;
        showVideoAd();
    }

}

/*
 * Plays the video at the URI in the "path" extra, with its title from the "title" extra; playVideo
 * sets both. A VideoView with the system MediaController does the playback, and playback is
 * stopped when the screen is destroyed.
 */
package wifi.network.download.activty;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.network.download.R;
import wifi.network.download.base.BaseActivity;

/**
 * Plays one video URL, with its title in the top bar.
 */
public class SimplePlayer extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.videoView)
    VideoView videoView;

    public static void playVideo(Context context, String title, String path) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void init() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> finish());
        topBar.setTitle(getIntent().getStringExtra("title"));
        videoView.setMediaController(new MediaController(this));
        // VideoView prepares the media on its own; calling start right away records that it should
        // play, and playback begins once preparation is done.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("path")));
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        // Stops playback and releases the view's player, so audio does not carry on after the
        // screen is gone.
        videoView.stopPlayback();
        super.onDestroy();
    }
}

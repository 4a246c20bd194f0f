/*
 * Binds SpeedTestActivity's annotated view fields to their layout views and routes start-button
 * clicks to its onClick. unbind then clears those fields and the listener, and it may run once per
 * binding.
 */
package wifi.network.download.activty;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.network.download.R;

public class SpeedTestActivity_ViewBinding implements Unbinder {
  private SpeedTestActivity target;

  private View startBtnView;

  public SpeedTestActivity_ViewBinding(SpeedTestActivity target) {
    // Binds against the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SpeedTestActivity_ViewBinding(final SpeedTestActivity target, View source) {
    this.target = target;

    // The "required" lookups throw if the layout lacks the id, naming the field in the message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.upSpeed = Utils.findRequiredViewAsType(source, R.id.upSpeed, "field 'upSpeed'", TextView.class);
    target.downSpeed = Utils.findRequiredViewAsType(source, R.id.downSpeed, "field 'downSpeed'", TextView.class);
    target.curSpeed = Utils.findRequiredViewAsType(source, R.id.curSpeed, "field 'curSpeed'", TextView.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.startBtn, "field 'startBtn' and method 'onClick'");
    target.startBtn = Utils.castView(view, R.id.startBtn, "field 'startBtn'", Button.class);
    // Kept so that unbind can detach the click listener.
    startBtnView = view;
    // ButterKnife's debouncing listener ignores clicks that follow one another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SpeedTestActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.upSpeed = null;
    target.downSpeed = null;
    target.curSpeed = null;
    target.index = null;
    target.startBtn = null;
    target.bannerView = null;

    startBtnView.setOnClickListener(null);
    startBtnView = null;
  }
}

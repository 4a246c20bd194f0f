/*
 * Fills NetUtilActivity's three @BindView fields from its layout and clears them again.
 * findRequiredViewAsType fails when an id is missing or the view has another type, and the message
 * names the field. unbind works once; a second call throws.
 */
package wifi.network.download.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.network.download.R;

public class NetUtilActivity_ViewBinding implements Unbinder {
  private NetUtilActivity target;

  public NetUtilActivity_ViewBinding(NetUtilActivity target) {
    // Looks the views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NetUtilActivity_ViewBinding(NetUtilActivity target, View source) {
    this.target = target;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NetUtilActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind fails here instead of clearing
    // fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvInfo = null;
    target.bannerView = null;
  }
}

/*
 * Connects HomeFrament's view fields and its onClick method to the views under the root passed as
 * source. The constructor looks up every id and fails at once if a view is absent or of the wrong
 * type. Each of the three buttons gets a debouncing listener that forwards to onClick. unbind
 * reverses all of it and may be called only once.
 */
package wifi.network.download.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import wifi.network.download.R;

public class HomeFrament_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind detects this and throws.
   */
  private HomeFrament target;

  /**
   * Button views are kept so unbind can remove their listeners.
   */
  private View csButtonView;

  private View ipButtonView;

  private View smButtonView;

  /**
   * The quoted strings only describe the field or method in the error raised when a lookup fails.
   */
  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    this.target = target;

    View view;
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.xzsd = Utils.findRequiredViewAsType(source, R.id.xzsd, "field 'xzsd'", TextView.class);
    target.tvxhqd = Utils.findRequiredViewAsType(source, R.id.tvxhqd, "field 'tvxhqd'", TextView.class);
    target.ivlogo = Utils.findRequiredViewAsType(source, R.id.ivlogo, "field 'ivlogo'", ImageView.class);
    target.tvws = Utils.findRequiredViewAsType(source, R.id.tvws, "field 'tvws'", TextView.class);
    target.tvxzsd = Utils.findRequiredViewAsType(source, R.id.tvxzsd, "field 'tvxzsd'", TextView.class);
    target.xhqd = Utils.findRequiredViewAsType(source, R.id.xhqd, "field 'xhqd'", TextView.class);
    target.tvWs = Utils.findRequiredViewAsType(source, R.id.tv_ws, "field 'tvWs'", TextView.class);
    target.tvzygn = Utils.findRequiredViewAsType(source, R.id.tvzygn, "field 'tvzygn'", TextView.class);
    // Looked up first as a plain View and cast separately, since the same view also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.cs, "field 'cs' and method 'onClick'");
    target.cs = Utils.castView(view, R.id.cs, "field 'cs'", QMUIAlphaImageButton.class);
    csButtonView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ip, "field 'ip' and method 'onClick'");
    target.ip = Utils.castView(view, R.id.ip, "field 'ip'", QMUIAlphaImageButton.class);
    ipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sm, "field 'sm' and method 'onClick'");
    target.sm = Utils.castView(view, R.id.sm, "field 'sm'", QMUIAlphaImageButton.class);
    smButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFrament target = this.target;
    // Guards against a second unbind, which would otherwise null already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views after its view is destroyed.
    target.iv1 = null;
    target.iv2 = null;
    target.tv1 = null;
    target.xzsd = null;
    target.tvxhqd = null;
    target.ivlogo = null;
    target.tvws = null;
    target.tvxzsd = null;
    target.xhqd = null;
    target.tvWs = null;
    target.tvzygn = null;
    target.cs = null;
    target.ip = null;
    target.sm = null;

    // Listeners are removed so the views stop referencing the fragment through target.
    csButtonView.setOnClickListener(null);
    csButtonView = null;
    ipButtonView.setOnClickListener(null);
    ipButtonView = null;
    smButtonView.setOnClickListener(null);
    smButtonView = null;
  }
}

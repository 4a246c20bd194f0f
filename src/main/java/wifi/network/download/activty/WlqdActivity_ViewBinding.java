/*
 * Binds WlqdActivity's annotated view fields, three icons, three labels, the check button and the
 * banner frame, to their layout views. Check-button clicks are routed to startTest. unbind clears
 * the fields and the listener, and calling it twice throws.
 */
package wifi.network.download.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.network.download.R;

public class WlqdActivity_ViewBinding implements Unbinder {
  private WlqdActivity target;

  private View btnTestView;

  public WlqdActivity_ViewBinding(WlqdActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WlqdActivity_ViewBinding(final WlqdActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id, with the field name in the message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // Looked up as a plain View first, because the same view both gets a listener and is cast into
    // the field.
    View view = Utils.findRequiredView(source, R.id.btnTest, "field 'btnTest' and method 'startTest'");
    target.btnTest = Utils.castView(view, R.id.btnTest, "field 'btnTest'", QMUIAlphaImageButton.class);
    // Kept so unbind can detach the listener after the field is cleared.
    btnTestView = view;
    // The debouncing listener drops rapid repeat clicks before they reach startTest.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTest(p0);
      }
    });
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WlqdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.topBar = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.btnTest = null;
    target.bannerView = null;

    // Detaching the listener leaves the button with no link back to the activity.
    btnTestView.setOnClickListener(null);
    btnTestView = null;
  }
}

/*
 * Connects a Tab3Frament to its inflated views. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the fragment, and it wires the qib_ks button to
 * the fragment's onClick. unbind clears the fields and the listener again.
 */
package wifi.network.download.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.network.download.R;

public class Tab3Frament_ViewBinding implements Unbinder {
  private Tab3Frament target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View qibKsView;

  public Tab3Frament_ViewBinding(final Tab3Frament target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.inputbg = Utils.findRequiredViewAsType(source, R.id.inputbg, "field 'inputbg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qib_ks, "field 'qibKs' and method 'onClick'");
    target.qibKs = Utils.castView(view, R.id.qib_ks, "field 'qibKs'", QMUIAlphaImageButton.class);
    qibKsView = view;
    // The debouncing listener drops a click that follows another too closely, so a fast double tap
    // calls onClick, and so showVideoAd, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.edinput = Utils.findRequiredViewAsType(source, R.id.edinput, "field 'edinput'", EditText.class);
  }

  @Override
  public void unbind() {
    Tab3Frament target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.topbar = null;
    target.iv = null;
    target.inputbg = null;
    target.qibKs = null;
    target.edinput = null;

    qibKsView.setOnClickListener(null);
    qibKsView = null;
  }
}

/*
 * Builds a holder over a LinearLayout-rooted tree with a Button, a NumberPicker and two TextViews,
 * each looked up by id in bind. inflate creates the tree from the layout resource and passes its
 * root to bind. The private constructor is reached only from bind, so every instance has all four
 * views present.
 */
package gt.com.cs.lepegue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.com.cs.lepegue.R;

/**
 * Binding for the activity_pay layout, written by hand in the form of the generated ones.
 */
public final class ActivityPayBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, because bind casts the root to that type; a layout
   * with another root class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView txtNotPrepaid;

  @NonNull
  public final TextView txtTotalPrice;

  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay, @NonNull NumberPicker numberPicker, @NonNull TextView txtNotPrepaid, @NonNull TextView txtTotalPrice) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.numberPicker = numberPicker;
    this.txtNotPrepaid = txtNotPrepaid;
    this.txtTotalPrice = txtTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params for the root. The root is only added to parent
    // afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked in this order, and the first one missing ends the search. For example,
      // if txtNotPrepaid and txtTotalPrice are both absent, only txtNotPrepaid is reported.
      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.txtNotPrepaid;
      TextView txtNotPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (txtNotPrepaid == null) {
        break missingId;
      }

      id = R.id.txtTotalPrice;
      TextView txtTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      return new ActivityPayBinding((LinearLayout) rootView, btnPay, numberPicker, txtNotPrepaid, txtTotalPrice);
    }
    // getResourceName gives the full package:type/entry name of the id, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

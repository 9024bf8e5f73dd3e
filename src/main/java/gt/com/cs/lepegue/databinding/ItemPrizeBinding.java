/*
 * Binds the item_prize layout to its two text views; its LinearLayout root also serves as
 * layoutHolder. Inflation hands the root to bind, which checks txtPosition and then txtPrize. bind
 * throws an exception naming the first id it cannot find.
 */
package gt.com.cs.lepegue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.com.cs.lepegue.R;

public final class ItemPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHolder;

  @NonNull
  public final TextView txtPosition;

  @NonNull
  public final TextView txtPrize;

  private ItemPrizeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutHolder,
      @NonNull TextView txtPosition, @NonNull TextView txtPrize) {
    this.rootView = rootView;
    this.layoutHolder = layoutHolder;
    this.txtPosition = txtPosition;
    this.txtPrize = txtPrize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, which still uses parent for layout
    // params. A null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.item_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // layoutHolder is the root itself, not a looked-up child, so it can never be missing. The
      // cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before the missing-view check.
      LinearLayout layoutHolder = (LinearLayout) rootView;

      id = R.id.txtPosition;
      TextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txtPrize;
      TextView txtPrize = ViewBindings.findChildViewById(rootView, id);
      if (txtPrize == null) {
        break missingId;
      }

      return new ItemPrizeBinding((LinearLayout) rootView, layoutHolder, txtPosition, txtPrize);
    }
    // Reached only through a break, while id still holds the lookup that returned null. For
    // example, it is R.id.txtPrize when only the position view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

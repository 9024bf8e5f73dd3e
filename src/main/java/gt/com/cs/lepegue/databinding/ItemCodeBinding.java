/*
 * Inflates or wraps the item_code layout and exposes its LinearLayout root and the two text views
 * txtCode and txtUser. inflate creates the tree, and bind finds both views under the root and
 * builds the binding, or throws naming the first id that is missing.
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

/**
 * Binding for the item_code layout, written by hand in the form of the generated ones.
 */
public final class ItemCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtUser;

  private ItemCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCode, @NonNull TextView txtUser) {
    this.rootView = rootView;
    this.txtCode = txtCode;
    this.txtUser = txtUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so the inflater returns the item's own root rather than the parent; the
    // add below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtUser;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemCodeBinding((LinearLayout) rootView, txtCode, txtUser);
    }
    // Reached only by a break, with id holding the missing view's id, whose resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the three text views of the item_prediction layout under its
 * LinearLayout root. Both inflate overloads build the layout and pass its root to bind. bind looks
 * up each child by id and builds the holder only when all three are found; otherwise it throws,
 * naming the first id it could not find.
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

public final class ItemPredictionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtUserName;

  private ItemPredictionBinding(@NonNull LinearLayout rootView, @NonNull TextView txtPoint,
      @NonNull TextView txtScore, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.txtPoint = txtPoint;
    this.txtScore = txtScore;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPredictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPredictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attaching is
    // left to the addView below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_prediction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPredictionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out with id still set to that view. For example, if txtScore is
    // absent, id is left at R.id.txtScore and the message names it.
    missingId: {
      id = R.id.txtPoint;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txtScore;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only when every child was found.
      return new ItemPredictionBinding((LinearLayout) rootView, txtPoint, txtScore, txtUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

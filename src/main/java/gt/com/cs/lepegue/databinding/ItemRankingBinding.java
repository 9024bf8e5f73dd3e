/*
 * Holds the photo, point, rank and user name views of the item_ranking layout, along with its
 * LinearLayout root, which is exposed a second time as layoutHolder. Inflating creates the layout
 * and hands the root to bind. bind resolves the views in the order imgPhoto, txtPoint, txtRank,
 * txtUserName. It either returns the holder or throws, naming the first absent view.
 */
package gt.com.cs.lepegue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.com.cs.lepegue.R;

public final class ItemRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final LinearLayout layoutHolder;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtRank;

  @NonNull
  public final TextView txtUserName;

  private ItemRankingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPhoto,
      @NonNull LinearLayout layoutHolder, @NonNull TextView txtPoint, @NonNull TextView txtRank,
      @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.layoutHolder = layoutHolder;
    this.txtPoint = txtPoint;
    this.txtRank = txtRank;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labelled block lets every failed lookup jump straight to the error code with id naming
    // that view. Only a root with all four children reaches the return.
    missingId: {
      id = R.id.imgPhoto;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      // The root doubles as layoutHolder and needs no lookup. This cast runs only after imgPhoto
      // was found, so a missing photo view is reported before a wrong root type.
      LinearLayout layoutHolder = (LinearLayout) rootView;

      id = R.id.txtPoint;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txtRank;
      TextView txtRank = ViewBindings.findChildViewById(rootView, id);
      if (txtRank == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      return new ItemRankingBinding((LinearLayout) rootView, imgPhoto, layoutHolder, txtPoint,
          txtRank, txtUserName);
    }
    // getResourceName turns the numeric id into its resource name, so the message states which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_match layout, whose root is a FrameLayout, to fourteen typed child views: home
 * and away flags, names and scores, date, time, group, marker score, points, the imgNext image, a
 * progress bar and an inner LinearLayout. The inflate overloads build the tree and hand it to
 * bind. bind finds each child by id in declaration order and stops at the first one that is
 * missing, throwing with its resource name; otherwise it passes all fourteen to the private
 * constructor.
 */
package gt.com.cs.lepegue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.com.cs.lepegue.R;

/**
 * Binding for the item_match layout, written by hand in the form of the generated ones.
 */
public final class ItemMatchBinding implements ViewBinding {
  /**
   * This root is a FrameLayout, not a LinearLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAwayFlag;

  @NonNull
  public final ImageView imgHomeFlag;

  @NonNull
  public final ImageView imgNext;

  /**
   * A LinearLayout found by id under the root, separate from the FrameLayout root itself.
   */
  @NonNull
  public final LinearLayout layoutHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtAwayName;

  @NonNull
  public final TextView txtAwayScore;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtGroup;

  @NonNull
  public final TextView txtHomeName;

  @NonNull
  public final TextView txtHomeScore;

  @NonNull
  public final TextView txtMarkerScore;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtTime;

  /**
   * Nine of the parameters are TextViews, so swapping two of them in the call from bind still
   * compiles and silently binds the wrong view; the order here must match that call. Adding a view
   * means adding a field, a parameter, a lookup and an argument.
   */
  private ItemMatchBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgAwayFlag, @NonNull ImageView imgHomeFlag, @NonNull ImageView imgNext, @NonNull LinearLayout layoutHolder, @NonNull ProgressBar progressBar, @NonNull TextView txtAwayName, @NonNull TextView txtAwayScore, @NonNull TextView txtDate, @NonNull TextView txtGroup, @NonNull TextView txtHomeName, @NonNull TextView txtHomeScore, @NonNull TextView txtMarkerScore, @NonNull TextView txtPoint, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imgAwayFlag = imgAwayFlag;
    this.imgHomeFlag = imgHomeFlag;
    this.imgNext = imgNext;
    this.layoutHolder = layoutHolder;
    this.progressBar = progressBar;
    this.txtAwayName = txtAwayName;
    this.txtAwayScore = txtAwayScore;
    this.txtDate = txtDate;
    this.txtGroup = txtGroup;
    this.txtHomeName = txtHomeName;
    this.txtHomeScore = txtHomeScore;
    this.txtMarkerScore = txtMarkerScore;
    this.txtPoint = txtPoint;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps the returned view as the item root; if
    // attachToParent is true, parent must be non-null for the add below.
    View root = inflater.inflate(R.layout.item_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before the lookup, so on a break id names the view that was not found;
    // with txtDate and txtTime both absent, the message names txtDate, the earlier one.
    missingId: {
      id = R.id.imgAwayFlag;
      ImageView imgAwayFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgAwayFlag == null) {
        break missingId;
      }

      id = R.id.imgHomeFlag;
      ImageView imgHomeFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeFlag == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.layoutHolder;
      // findChildViewById returns whatever type it is assigned to, so a view with this id of
      // another class fails with ClassCastException rather than the missing-view exception.
      LinearLayout layoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolder == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtAwayName;
      TextView txtAwayName = ViewBindings.findChildViewById(rootView, id);
      if (txtAwayName == null) {
        break missingId;
      }

      id = R.id.txtAwayScore;
      TextView txtAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (txtAwayScore == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtGroup;
      TextView txtGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtGroup == null) {
        break missingId;
      }

      id = R.id.txtHomeName;
      TextView txtHomeName = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeName == null) {
        break missingId;
      }

      id = R.id.txtHomeScore;
      TextView txtHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeScore == null) {
        break missingId;
      }

      id = R.id.txtMarkerScore;
      TextView txtMarkerScore = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkerScore == null) {
        break missingId;
      }

      id = R.id.txtPoint;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast throws ClassCastException
      // if the view is not a FrameLayout.
      return new ItemMatchBinding((FrameLayout) rootView, imgAwayFlag, imgHomeFlag, imgNext, layoutHolder, progressBar, txtAwayName, txtAwayScore, txtDate, txtGroup, txtHomeName, txtHomeScore, txtMarkerScore, txtPoint, txtTime);
    }
    // getResourceName gives the package:type/name form of the id recorded before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

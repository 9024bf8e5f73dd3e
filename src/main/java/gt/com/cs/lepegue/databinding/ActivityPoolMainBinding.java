/*
 * Builds a holder over a LinearLayout root that exposes a BottomNavigationView, an
 * AppCompatImageButton, a FrameLayout and a TextView, each found by id. Creation runs inflate,
 * then bind, then the private constructor. bind stops at the first id it cannot find and throws
 * instead of returning a partial holder.
 */
package gt.com.cs.lepegue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import gt.com.cs.lepegue.R;

/**
 * Binding for the activity_pool_main layout, written by hand in the form of the generated ones.
 */
public final class ActivityPoolMainBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView txtTopTitle;

  private ActivityPoolMainBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView bottomNavigationView, @NonNull AppCompatImageButton btnBack, @NonNull FrameLayout fragmentContainer, @NonNull TextView txtTopTitle) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.btnBack = btnBack;
    this.fragmentContainer = fragmentContainer;
    this.txtTopTitle = txtTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoolMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoolMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because inflating with attach returns the
    // parent rather than the layout root that bind needs. addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_pool_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoolMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search goes beneath rootView and ends at the first null, with id still holding that
      // view's resource id.
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.txtTopTitle;
      TextView txtTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTopTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityPoolMainBinding((LinearLayout) rootView, bottomNavigationView, btnBack, fragmentContainer, txtTopTitle);
    }
    // For example, a layout without fragmentContainer leaves id at R.id.fragmentContainer, and the
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

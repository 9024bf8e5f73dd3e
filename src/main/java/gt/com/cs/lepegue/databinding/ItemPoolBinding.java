/*
 * Binds the item_pool layout to its FrameLayout root, the imgPool image, the layoutPrivate
 * container and the txtName text. bind resolves imgPool, layoutPrivate and txtName by id under the
 * root, stopping at the first missing one to throw with its name. layoutHolder is not looked up;
 * it is the root itself.
 */
package gt.com.cs.lepegue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.com.cs.lepegue.R;

/**
 * Binding for the item_pool layout, written by hand in the form of the generated ones.
 */
public final class ItemPoolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPool;

  /**
   * Refers to the same object as rootView, so changes made through layoutHolder affect the whole
   * item.
   */
  @NonNull
  public final FrameLayout layoutHolder;

  @NonNull
  public final LinearLayout layoutPrivate;

  @NonNull
  public final TextView txtName;

  private ItemPoolBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPool, @NonNull FrameLayout layoutHolder, @NonNull LinearLayout layoutPrivate, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgPool = imgPool;
    this.layoutHolder = layoutHolder;
    this.layoutPrivate = layoutPrivate;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the branch below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgPool;
      ImageView imgPool = ViewBindings.findChildViewById(rootView, id);
      if (imgPool == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by id, so there is no missing-view case for it; a
      // root that is not a FrameLayout throws ClassCastException here, before the later lookups.
      FrameLayout layoutHolder = (FrameLayout) rootView;

      id = R.id.layoutPrivate;
      LinearLayout layoutPrivate = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivate == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as layoutHolder.
      return new ItemPoolBinding((FrameLayout) rootView, imgPool, layoutHolder, layoutPrivate, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

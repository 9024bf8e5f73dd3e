/*
 * Inflates activity_join_pool and binds its LinearLayout root, continue button and code field.
 * bind checks btnContinue before editCode and either builds the binding or throws a
 * NullPointerException naming the first id it cannot find.
 */
package gt.com.cs.lepegue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.com.cs.lepegue.R;

/**
 * Binding for the activity_join_pool layout, written by hand in the form of the generated ones.
 */
public final class ActivityJoinPoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText editCode;

  /**
   * Only bind constructs instances, after both lookups return non-null.
   */
  private ActivityJoinPoolBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue, @NonNull EditText editCode) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.editCode = editCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent; the optional attach follows
    // through addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.activity_join_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinPoolBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, and keeps the failing one when a break exits the block.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityJoinPoolBinding((LinearLayout) rootView, btnContinue, editCode);
    }
    // Names the view that was not found, e.g. the editCode resource name when only btnContinue was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

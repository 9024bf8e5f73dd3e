/*
 * Inflates activity_add_pool and exposes its LinearLayout root, the save button and the name
 * field. Every inflate call ends in bind, which looks up btnSave and then editName and throws on
 * the first one it cannot find.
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
 * Binding for the activity_add_pool layout, written by hand in the form of the generated ones.
 */
public final class ActivityAddPoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editName;

  private ActivityAddPoolBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave, @NonNull EditText editName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editName = editName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root even when a parent is given.
    // Attaching is done afterwards with addView, so bind always receives that root.
    View root = inflater.inflate(R.layout.activity_add_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPoolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityAddPoolBinding((LinearLayout) rootView, btnSave, editName);
    }
    // Reached only through break missingId, with id set to the view that was not found, so the
    // message names btnSave or editName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

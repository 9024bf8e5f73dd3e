/*
 * Builds a holder over a LinearLayout root exposing four Buttons and three TextViews, each found
 * by id. inflate creates the view tree from the layout and passes its root to bind. bind runs
 * seven lookups in a fixed order and reaches the private constructor only when every one succeeds.
 * A failed lookup throws instead, so no holder ever has a null field.
 */
package gt.com.cs.lepegue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.com.cs.lepegue.R;

/**
 * Binding for the fragment_info layout, written by hand in the form of the generated ones.
 */
public final class FragmentInfoBinding implements ViewBinding {
  /**
   * Private, and handed out by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddParticipants;

  @NonNull
  public final Button btnDeletePool;

  @NonNull
  public final Button btnGroupPositions;

  @NonNull
  public final Button btnMyCodes;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtParticipants;

  private FragmentInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddParticipants, @NonNull Button btnDeletePool, @NonNull Button btnGroupPositions, @NonNull Button btnMyCodes, @NonNull TextView txtDescription, @NonNull TextView txtName, @NonNull TextView txtParticipants) {
    this.rootView = rootView;
    this.btnAddParticipants = btnAddParticipants;
    this.btnDeletePool = btnDeletePool;
    this.btnGroupPositions = btnGroupPositions;
    this.btnMyCodes = btnMyCodes;
    this.txtDescription = txtDescription;
    this.txtName = txtName;
    this.txtParticipants = txtParticipants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the value passed to bind is the layout root. parent,
    // if given, supplies its layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup; a null result breaks out of the labeled block with id naming
      // the view that was missing.
      id = R.id.btnAddParticipants;
      Button btnAddParticipants = ViewBindings.findChildViewById(rootView, id);
      if (btnAddParticipants == null) {
        break missingId;
      }

      id = R.id.btnDeletePool;
      Button btnDeletePool = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePool == null) {
        break missingId;
      }

      id = R.id.btnGroupPositions;
      Button btnGroupPositions = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupPositions == null) {
        break missingId;
      }

      id = R.id.btnMyCodes;
      Button btnMyCodes = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCodes == null) {
        break missingId;
      }

      // From here the lookups expect TextViews; a view of another type under these ids fails with
      // ClassCastException at the assignment.
      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtParticipants;
      TextView txtParticipants = ViewBindings.findChildViewById(rootView, id);
      if (txtParticipants == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order: the buttons first, then the text
      // views.
      return new FragmentInfoBinding((LinearLayout) rootView, btnAddParticipants, btnDeletePool, btnGroupPositions, btnMyCodes, txtDescription, txtName, txtParticipants);
    }
    // For example, a layout lacking btnMyCodes stops the search there, skips the three TextView
    // lookups, and reports the full resource name of btnMyCodes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds a holder over a LinearLayout root exposing two Buttons, a CountryCodePicker and four
 * EditTexts, each found by id under the root. inflate builds the tree and hands its root to bind.
 * bind alone calls the private constructor, and only after every lookup succeeds. The holder adds
 * no behavior beyond keeping these fixed references.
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
import com.hbb20.CountryCodePicker;

import gt.com.cs.lepegue.R;

/**
 * Binding for the activity_profile layout, written by hand in the form of the generated ones.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, matching the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText editDPI;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout, @NonNull Button btnSave, @NonNull CountryCodePicker countryCodePicker, @NonNull EditText editDPI, @NonNull EditText editEmail, @NonNull EditText editName, @NonNull EditText editPhone) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnSave = btnSave;
    this.countryCodePicker = countryCodePicker;
    this.editDPI = editDPI;
    this.editEmail = editEmail;
    this.editName = editName;
    this.editPhone = editPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout's own root. When attachToParent
    // is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Seven lookups run in order, and id is updated before each so that a break leaves it at the
      // missing view's id.
      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // A view under this id that is not a CountryCodePicker fails with ClassCastException at this
      // assignment.
      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.editDPI;
      EditText editDPI = ViewBindings.findChildViewById(rootView, id);
      if (editDPI == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the constructor stores them unchanged.
      return new ActivityProfileBinding((LinearLayout) rootView, btnLogout, btnSave, countryCodePicker, editDPI, editEmail, editName, editPhone);
    }
    // For example, if editEmail is absent, the search stops there, editName and editPhone are
    // never looked up, and the message carries editEmail's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

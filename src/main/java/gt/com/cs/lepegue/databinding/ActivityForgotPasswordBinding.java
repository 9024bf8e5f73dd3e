/*
 * Inflates activity_forgot_password and binds its LinearLayout root with its buttons, text fields
 * and two inner layouts. inflate calls bind, which resolves the eight ids in the same order as the
 * fields. bind either returns a fully populated instance or throws naming the first id it could
 * not find.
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
 * Binding for the activity_forgot_password layout, written by hand in the form of the generated ones.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editConfirmPassword;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword;

  /**
   * The binding only stores these layouts and sets no visibility on them itself.
   */
  @NonNull
  public final LinearLayout layoutResetPassword;

  @NonNull
  public final LinearLayout layoutSendCode;

  /**
   * All arguments arrive non-null because bind reaches this only after every lookup succeeded.
   */
  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnResetPassword, @NonNull Button btnSendCode, @NonNull EditText editCode, @NonNull EditText editConfirmPassword, @NonNull EditText editEmail, @NonNull EditText editPassword, @NonNull LinearLayout layoutResetPassword, @NonNull LinearLayout layoutSendCode) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.btnSendCode = btnSendCode;
    this.editCode = editCode;
    this.editConfirmPassword = editConfirmPassword;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.layoutResetPassword = layoutResetPassword;
    this.layoutSendCode = layoutSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no parent is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent, if any, for the root's layout params while still
    // returning the layout root, which bind requires.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure message below can name the id that failed.
    int id;
    // Any break leaves this labeled block early, skipping the constructor and going straight to
    // the throw.
    missingId: {
      id = R.id.btnResetPassword;
      Button btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editConfirmPassword;
      EditText editConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.layoutResetPassword;
      LinearLayout layoutResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutResetPassword == null) {
        break missingId;
      }

      id = R.id.layoutSendCode;
      LinearLayout layoutSendCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendCode == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, btnResetPassword, btnSendCode, editCode, editConfirmPassword, editEmail, editPassword, layoutResetPassword, layoutSendCode);
    }
    // getResourceName gives the full name, e.g. package:id/editEmail when the first four views
    // were found but editEmail was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

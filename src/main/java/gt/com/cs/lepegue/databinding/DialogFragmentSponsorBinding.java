/*
 * Builds a holder over a LinearLayout root with a Button and a TextView found by id. It is reached
 * through inflate, then bind, then the private constructor, and bind throws rather than building a
 * holder when either view is missing.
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
 * Binding for the dialog_fragment_sponsor layout, written by hand in the form of the generated ones.
 */
public final class DialogFragmentSponsorBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot, typed as LinearLayout to match bind's cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final TextView txtCode;

  private DialogFragmentSponsorBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendCode, @NonNull TextView txtCode) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.txtCode = txtCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true it is added to
    // parent afterwards, and parent then must not be null.
    View root = inflater.inflate(R.layout.dialog_fragment_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSponsorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches beneath rootView; a null result breaks out of the block with id still
      // set to the view looked for.
      id = R.id.btnSendCode;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      return new DialogFragmentSponsorBinding((LinearLayout) rootView, btnSendCode, txtCode);
    }
    // For example, if txtCode is missing, btnSendCode was found but id is R.id.txtCode, whose full
    // resource name ends up in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

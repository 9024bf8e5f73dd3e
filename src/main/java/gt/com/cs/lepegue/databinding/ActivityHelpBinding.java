/*
 * Inflates activity_help and binds its LinearLayout root and three CardViews to public final
 * fields. Both inflate overloads end in bind. bind looks up cardFacebook, cardRule and
 * cardWhatsapp in that order and throws on the first one it cannot find.
 */
package gt.com.cs.lepegue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.com.cs.lepegue.R;

/**
 * Binding for the activity_help layout, written by hand in the form of the generated ones.
 */
public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardFacebook;

  @NonNull
  public final CardView cardRule;

  @NonNull
  public final CardView cardWhatsapp;

  /**
   * Reached only from bind, once all three cards were found.
   */
  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull CardView cardFacebook, @NonNull CardView cardRule, @NonNull CardView cardWhatsapp) {
    this.rootView = rootView;
    this.cardFacebook = cardFacebook;
    this.cardRule = cardRule;
    this.cardWhatsapp = cardWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; adding to parent happens
    // separately, so bind still sees that root.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardFacebook;
      CardView cardFacebook = ViewBindings.findChildViewById(rootView, id);
      if (cardFacebook == null) {
        break missingId;
      }

      id = R.id.cardRule;
      CardView cardRule = ViewBindings.findChildViewById(rootView, id);
      if (cardRule == null) {
        break missingId;
      }

      id = R.id.cardWhatsapp;
      CardView cardWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (cardWhatsapp == null) {
        break missingId;
      }

      // Requires a LinearLayout root; otherwise the cast throws ClassCastException.
      return new ActivityHelpBinding((LinearLayout) rootView, cardFacebook, cardRule, cardWhatsapp);
    }
    // id is cardRule, for example, when cardFacebook exists but cardRule does not, and the message
    // then carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

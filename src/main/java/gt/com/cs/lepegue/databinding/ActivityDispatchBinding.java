/*
 * Inflates activity_dispatch and binds its FrameLayout root plus nine child views, including a
 * VideoView, a ViewPager2 and a DotsIndicator. inflate always ends in bind. bind resolves the ids
 * one by one and constructs the object only after all nine are found.
 */
package gt.com.cs.lepegue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import gt.com.cs.lepegue.R;

/**
 * Binding for the activity_dispatch layout, written by hand in the form of the generated ones.
 */
public final class ActivityDispatchBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns the concrete class and callers need no cast; bind is
   * where the cast happens.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardFacebook;

  @NonNull
  public final CardView cardGoogle;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final LinearLayout layoutIntro;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final TextView txtLoginWithEmail;

  @NonNull
  public final TextView txtVersion;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityDispatchBinding(@NonNull FrameLayout rootView, @NonNull CardView cardFacebook, @NonNull CardView cardGoogle, @NonNull DotsIndicator dotsIndicator, @NonNull LinearLayout layoutIntro, @NonNull LinearLayout layoutLogin, @NonNull TextView txtLoginWithEmail, @NonNull TextView txtVersion, @NonNull VideoView videoView, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.cardFacebook = cardFacebook;
    this.cardGoogle = cardGoogle;
    this.dotsIndicator = dotsIndicator;
    this.layoutIntro = layoutIntro;
    this.layoutLogin = layoutLogin;
    this.txtLoginWithEmail = txtLoginWithEmail;
    this.txtVersion = txtVersion;
    this.videoView = videoView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; with true the inflater would return parent,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_dispatch, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDispatchBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view that was not found.
    int id;
    // Lookups run in a fixed order and the first null ends the block, so only the first absent
    // view is reported even if several are absent.
    missingId: {
      id = R.id.cardFacebook;
      CardView cardFacebook = ViewBindings.findChildViewById(rootView, id);
      if (cardFacebook == null) {
        break missingId;
      }

      id = R.id.cardGoogle;
      CardView cardGoogle = ViewBindings.findChildViewById(rootView, id);
      if (cardGoogle == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.layoutIntro;
      LinearLayout layoutIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntro == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.txtLoginWithEmail;
      TextView txtLoginWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginWithEmail == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type fails with ClassCastException.
      return new ActivityDispatchBinding((FrameLayout) rootView, cardFacebook, cardGoogle, dotsIndicator, layoutIntro, layoutLogin, txtLoginWithEmail, txtVersion, videoView, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name, e.g. package:id/videoView when the first
    // seven views exist but videoView does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

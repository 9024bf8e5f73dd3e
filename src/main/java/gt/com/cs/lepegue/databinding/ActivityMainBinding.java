/*
 * Inflates activity_main and binds its LinearLayout root with seven child views: buttons, cards,
 * two RecyclerViews and a text view. inflate always ends in bind. bind resolves those ids in field
 * order and either builds the binding with all seven set or throws naming the first id it could
 * not find.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.com.cs.lepegue.R;

/**
 * Binding for the activity_main layout, written by hand in the form of the generated ones.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final Button btnProfile;

  @NonNull
  public final CardView cardAddPool;

  @NonNull
  public final CardView cardJoinPool;

  /**
   * recyclerView0 and recyclerView1 are separate views; the binding only stores them and sets no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView0;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final TextView txtNoData;

  /**
   * Called only from bind, after every lookup returned non-null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnHelp, @NonNull Button btnProfile, @NonNull CardView cardAddPool, @NonNull CardView cardJoinPool, @NonNull RecyclerView recyclerView0, @NonNull RecyclerView recyclerView1, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.btnHelp = btnHelp;
    this.btnProfile = btnProfile;
    this.cardAddPool = cardAddPool;
    this.cardJoinPool = cardJoinPool;
    this.recyclerView0 = recyclerView0;
    this.recyclerView1 = recyclerView1;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached and without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; attaching to parent is done by
    // addView just below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it is the first one that failed.
    int id;
    missingId: {
      id = R.id.btnHelp;
      Button btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      Button btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.cardAddPool;
      CardView cardAddPool = ViewBindings.findChildViewById(rootView, id);
      if (cardAddPool == null) {
        break missingId;
      }

      id = R.id.cardJoinPool;
      CardView cardJoinPool = ViewBindings.findChildViewById(rootView, id);
      if (cardJoinPool == null) {
        break missingId;
      }

      id = R.id.recyclerView0;
      RecyclerView recyclerView0 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView0 == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, btnHelp, btnProfile, cardAddPool, cardJoinPool, recyclerView0, recyclerView1, txtNoData);
    }
    // E.g. when the first five views exist but recyclerView1 does not, the message carries
    // recyclerView1's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

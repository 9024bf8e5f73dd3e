/*
 * Inflates or wraps the fragment_ranking layout and keeps typed references to its LinearLayout
 * root, clear button, keyword field, list and ranking label. Both inflate overloads end in bind,
 * which looks each child up by id in a fixed order and either builds the binding or throws, naming
 * the first id it could not find. Only the private constructor, reached from bind, sets the final
 * fields, so one binding refers to exactly one inflated tree.
 */
package gt.com.cs.lepegue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gt.com.cs.lepegue.R;

/**
 * Binding for the fragment_ranking layout, written by hand in the form of the generated ones.
 */
public final class FragmentRankingBinding implements ViewBinding {
  /**
   * The view bind was given; getRoot hands it back typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClear;

  @NonNull
  public final EditText editKeyword;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtRanking;

  private FragmentRankingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton btnClear, @NonNull EditText editKeyword, @NonNull RecyclerView recyclerView, @NonNull TextView txtRanking) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.editKeyword = editKeyword;
    this.recyclerView = recyclerView;
    this.txtRanking = txtRanking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the parent supply layout params and leaves
    // the add to the next step; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the first missing view: if
    // editKeyword is absent, btnClear is found, id stays R.id.editKeyword and the exception names
    // that resource.
    missingId: {
      id = R.id.btnClear;
      AppCompatImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.editKeyword;
      EditText editKeyword = ViewBindings.findChildViewById(rootView, id);
      if (editKeyword == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtRanking;
      TextView txtRanking = ViewBindings.findChildViewById(rootView, id);
      if (txtRanking == null) {
        break missingId;
      }

      return new FragmentRankingBinding((LinearLayout) rootView, btnClear, editKeyword, recyclerView, txtRanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

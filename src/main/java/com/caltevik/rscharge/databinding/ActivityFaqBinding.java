/*
 * Wraps the FAQ layout's LinearLayout root, its expandable list and its toolbar in one object. The
 * views are found by id once, when bind runs. If any required view is absent, bind fails right
 * away instead of leaving a null field.
 */
package com.caltevik.rscharge.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.caltevik.rscharge.R;
/**
 * View binding for activity_faq.
 */
public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.ExpandableListView eListViewFaq;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  private ActivityFaqBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ExpandableListView eListViewFaq, @NonNull androidx.appcompat.widget.Toolbar toolbar) {
    this.rootView = rootView;
    this.eListViewFaq = eListViewFaq;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so bind runs on a complete tree before it is added
    // to any parent.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. The first view not found breaks out with that id, so the
    // exception names exactly that view.
    missingId: {
      id = R.id.eListViewFaq;
      android.widget.ExpandableListView eListViewFaq = ViewBindings.findChildViewById(rootView, id);
      if (eListViewFaq == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Assumes the root passed in is a LinearLayout.
      return new ActivityFaqBinding((android.widget.LinearLayout) rootView, eListViewFaq, toolbar);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

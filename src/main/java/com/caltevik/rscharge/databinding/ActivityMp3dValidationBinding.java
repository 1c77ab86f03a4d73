/*
 * Holds the views of the 3-D validation screen without data binding: inflate builds the layout and
 * bind looks up the two required children by id. bind returns a holder only when both are found.
 * Otherwise it throws, naming the first missing id.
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
 * View binding for activity_mp_3d_validation.
 */
public final class ActivityMp3dValidationBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final cardtek.masterpass.attributes.MasterPassWebView mpwebview;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  private ActivityMp3dValidationBinding(@NonNull android.widget.LinearLayout rootView, @NonNull cardtek.masterpass.attributes.MasterPassWebView mpwebview, @NonNull androidx.appcompat.widget.Toolbar toolbar) {
    this.rootView = rootView;
    this.mpwebview = mpwebview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMp3dValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMp3dValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout parameters. When
    // attachToParent is true, the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mp_3d_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMp3dValidationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the id that failed. For example,
    // a missing toolbar throws with the toolbar's resource name.
    missingId: {
      id = R.id.mpwebview;
      cardtek.masterpass.attributes.MasterPassWebView mpwebview = ViewBindings.findChildViewById(rootView, id);
      if (mpwebview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws.
      return new ActivityMp3dValidationBinding((android.widget.LinearLayout) rootView, mpwebview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

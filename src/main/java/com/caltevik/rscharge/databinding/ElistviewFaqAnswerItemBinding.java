/*
 * Typed holder for the answer row layout of the FAQ list, with a ConstraintLayout root and a
 * single TextView. inflate builds the tree from R.layout.elistview_faq_answer_item, attaches it
 * only when asked, and calls bind, which finds textViewAnswer by id or throws a
 * NullPointerException naming the missing resource.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltevik.rscharge.R;

public final class ElistviewFaqAnswerItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewAnswer;

  private ElistviewFaqAnswerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewAnswer) {
    this.rootView = rootView;
    this.textViewAnswer = textViewAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElistviewFaqAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElistviewFaqAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps root as the layout; with attachToParent true the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.elistview_faq_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElistviewFaqAnswerItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The one lookup either returns the holder or breaks to the throw with id set to
    // R.id.textViewAnswer.
    missingId: {
      id = R.id.textViewAnswer;
      TextView textViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnswer == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for the cast.
      return new ElistviewFaqAnswerItemBinding((ConstraintLayout) rootView, textViewAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

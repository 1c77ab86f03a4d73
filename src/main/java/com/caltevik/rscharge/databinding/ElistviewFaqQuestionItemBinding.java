/*
 * Typed holder for the question row layout of the FAQ list, with a ConstraintLayout root. inflate
 * builds the tree from R.layout.elistview_faq_question_item, attaches it only when asked, and
 * calls bind. bind finds textViewQuestion and then view6 by id, and a missing one ends in a
 * NullPointerException naming its resource.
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

public final class ElistviewFaqQuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewQuestion;

  /**
   * Plain View, so any view class may carry this id in the layout.
   */
  @NonNull
  public final View view6;

  private ElistviewFaqQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewQuestion, @NonNull View view6) {
    this.rootView = rootView;
    this.textViewQuestion = textViewQuestion;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElistviewFaqQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached row, since there is no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElistviewFaqQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the row is added below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.elistview_faq_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElistviewFaqQuestionItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // textViewQuestion is checked first, so if both views are missing the error names it and view6
    // is never searched.
    missingId: {
      id = R.id.textViewQuestion;
      TextView textViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestion == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Cast requires the root to be a ConstraintLayout.
      return new ElistviewFaqQuestionItemBinding((ConstraintLayout) rootView, textViewQuestion,
          view6);
    }
    // The failed id becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

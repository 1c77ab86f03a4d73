/*
 * Wraps the inflated product dialog with final references to its eight required views: a close
 * image, a ViewPager, a LinearLayout, a Material TabLayout and four text views. inflate creates
 * the tree and passes its root to bind. bind resolves the children one by one in declaration
 * order, throws on the first missing id, and only then calls the private constructor. bind only
 * stores references; it wires no listeners and does not connect the ViewPager and the TabLayout to
 * each other.
 */
package com.caltevik.rscharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.caltevik.rscharge.R;

/**
 * View binding for the product dialog (productdialog).
 */
public final class ProductdialogBinding implements ViewBinding {

    /**
     * Root of the dialog tree, typed by the cast in bind.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ImageView    imageViewClose;
    /**
     * Held as the support-library ViewPager type, so the layout must declare that class under this
     * id or the typed lookup will not match at runtime.
     */
    @NonNull public final ViewPager    imageViewPager;
    @NonNull public final LinearLayout linearLayout4;
    /**
     * A Material Components TabLayout. Nothing in this class links it to imageViewPager.
     */
    @NonNull public final TabLayout    tabDots;

    @NonNull public final TextView textView29;
    @NonNull public final TextView textViewDescription;
    @NonNull public final TextView textViewPrice;
    @NonNull public final TextView textViewProductName;

    /**
     * Private so that instances exist only after bind has found all eight children. The argument
     * order must match the order bind passes them, since several share the TextView type and a
     * swap would still compile.
     */
    private ProductdialogBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView imageViewClose,
                                  @NonNull ViewPager imageViewPager,
                                  @NonNull LinearLayout linearLayout4,
                                  @NonNull TabLayout tabDots,
                                  @NonNull TextView textView29,
                                  @NonNull TextView textViewDescription,
                                  @NonNull TextView textViewPrice,
                                  @NonNull TextView textViewProductName) {
        this.rootView              = rootView;
        this.imageViewClose        = imageViewClose;
        this.imageViewPager        = imageViewPager;
        this.linearLayout4         = linearLayout4;
        this.tabDots               = tabDots;
        this.textView29            = textView29;
        this.textViewDescription   = textViewDescription;
        this.textViewPrice         = textViewPrice;
        this.textViewProductName   = textViewProductName;
    }

    /**
     * Narrows the return type to ConstraintLayout for callers.
     */
    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static ProductdialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductdialogBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is used only to build layout params; attachToRoot stays false so the returned
        // view is the dialog root.
        View root = inflater.inflate(R.layout.productdialog, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ProductdialogBinding bind(@NonNull View rootView) {
        // One variable for all eight lookups so each failure message reports its own id.
        int id;
        id = R.id.imageViewClose;
        ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
        if (imageViewClose == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.imageViewPager;
        // The generic lookup returns whatever view has this id; a view of another class would only
        // fail at the assignment with ClassCastException.
        ViewPager imageViewPager = ViewBindings.findChildViewById(rootView, id);
        if (imageViewPager == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.linearLayout4;
        LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
        // linearLayout4 is required like the others, even though callers may only use it for
        // layout.
        if (linearLayout4 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.tabDots;
        TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
        if (tabDots == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.textView29;
        TextView textView29 = ViewBindings.findChildViewById(rootView, id);
        // textView29 is mandatory too, so the layout must keep that id.
        if (textView29 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.textViewDescription;
        TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
        if (textViewDescription == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.textViewPrice;
        TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
        if (textViewPrice == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.textViewProductName;
        TextView textViewProductName = ViewBindings.findChildViewById(rootView, id);
        // This last check runs only if all seven earlier views were found, because each check
        // throws immediately.
        if (textViewProductName == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The text views are passed in the same order as the constructor parameters; reordering
        // would bind the wrong views without a compile error. The cast requires a ConstraintLayout
        // root.
        return new ProductdialogBinding(
                (ConstraintLayout) rootView, imageViewClose, imageViewPager,
                linearLayout4, tabDots, textView29,
                textViewDescription, textViewPrice, textViewProductName);
    }
}

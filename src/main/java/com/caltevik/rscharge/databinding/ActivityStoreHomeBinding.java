/*
 * Gives typed access to four views of the store home layout through view binding rather than data
 * binding. inflate builds the view tree, and bind finds each required child by id, throwing as
 * soon as one is absent. Views are looked up once at bind time and held in final fields, and
 * getRoot returns the root LinearLayout.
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
 * View binding for activity_store_home.
 */
public final class ActivityStoreHomeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.ImageView imageViewBasket;
  @NonNull
  public final android.widget.ListView listviewProducts;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPagerStoreImage;
  private ActivityStoreHomeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView imageViewBasket, @NonNull android.widget.ListView listviewProducts, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull androidx.viewpager.widget.ViewPager viewPagerStoreImage) {
    this.rootView = rootView;
    this.imageViewBasket = imageViewBasket;
    this.listviewProducts = listviewProducts;
    this.toolbar = toolbar;
    this.viewPagerStoreImage = viewPagerStoreImage;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root, which bind
    // needs. Attaching to the parent is done separately below.
    View root = inflater.inflate(R.layout.activity_store_home, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when the code breaks out of this block, id
    // names the first view not found. Lookups run in the order imageViewBasket, listviewProducts,
    // toolbar, viewPagerStoreImage.
    missingId: {
      id = R.id.imageViewBasket;
      android.widget.ImageView imageViewBasket = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBasket == null) {
        break missingId;
      }

      id = R.id.listviewProducts;
      android.widget.ListView listviewProducts = ViewBindings.findChildViewById(rootView, id);
      if (listviewProducts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPagerStoreImage;
      androidx.viewpager.widget.ViewPager viewPagerStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerStoreImage == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A root of any other type throws ClassCastException here.
      return new ActivityStoreHomeBinding((android.widget.LinearLayout) rootView, imageViewBasket, listviewProducts, toolbar, viewPagerStoreImage);
    }
    // getResourceName turns the numeric id into its resource name. For example, if no child has
    // R.id.toolbar, the message names the toolbar id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Creates ParentCategoryListFragment instances with productCategories stored in their argument
 * Bundle, and reads that list back into the fragment's field. The constructor writes a presence
 * marker plus the parceled list. injectArguments checks the Bundle and the marker, then restores
 * the list. Both build methods attach the same Bundle.
 */
package br.com.dalvevo.posthaus.site.fragments.category;

import android.os.Bundle;
import android.support.annotation.NonNull;

import br.com.dalvevo.posthaus.site.models.responses.product.ProductCategoriesResponse;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import java.util.ArrayList;

public final class ParentCategoryListFragmentBuilder  {
  /**
   * One static bundler serves every builder and every injection.
   */
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  public ParentCategoryListFragmentBuilder(@NonNull ArrayList<ProductCategoriesResponse> productCategories) {
    mArguments = new Bundle();

    // Marker key that injectArguments tests for, since the list itself is stored by the bundler
    // under its own key.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.productCategories", true);
    bundler.put("productCategories", productCategories, mArguments);

  }

  @NonNull
  public static ParentCategoryListFragment newParentCategoryListFragment(@NonNull ArrayList<ProductCategoriesResponse> productCategories) {
    return new ParentCategoryListFragmentBuilder(productCategories).build();
  }

  public static final void injectArguments(@NonNull ParentCategoryListFragment fragment) {
    Bundle args = fragment.getArguments();
    // A fragment created without this builder has no arguments and fails here.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? "
      );
    }

    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.productCategories")) {
      throw new IllegalStateException("required argument productCategories is not set");
    }
    // The cast to the generic list type is unchecked at run time.
    fragment.productCategories = (ArrayList<ProductCategoriesResponse>) bundler.get("productCategories",args);

  }

  @NonNull
  public ParentCategoryListFragment build() {
    ParentCategoryListFragment fragment = new ParentCategoryListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a caller supply an existing fragment or subclass instance; each build call attaches this
   * builder's single Bundle.
   */
  @NonNull
  public <F extends ParentCategoryListFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

}

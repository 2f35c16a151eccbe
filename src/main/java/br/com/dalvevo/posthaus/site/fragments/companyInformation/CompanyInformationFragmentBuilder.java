/*
 * Creates CompanyInformationFragment instances with policySection stored in a Bundle under the key
 * "policySection". injectArguments reads that value back into the fragment and throws
 * IllegalStateException when the bundle or the key is absent. Each builder keeps a single Bundle,
 * so fragments built from the same builder receive that same Bundle object.
 */
package br.com.dalvevo.posthaus.site.fragments.companyInformation;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class CompanyInformationFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public CompanyInformationFragmentBuilder(@NonNull String policySection) {
    mArguments.putString("policySection", policySection);
  }

  @NonNull public static CompanyInformationFragment newCompanyInformationFragment(
      @NonNull String policySection) {
    return new CompanyInformationFragmentBuilder(policySection)
    .build();
  }

  public static final void injectArguments(@NonNull CompanyInformationFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("policySection")) {
      throw new IllegalStateException("required argument policySection is not set");
    }
    fragment.policySection = args.getString("policySection");
  }

  @NonNull
  public CompanyInformationFragment build() {
    CompanyInformationFragment fragment = new CompanyInformationFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends CompanyInformationFragment> F build(@NonNull F fragment) {
    // Lets a caller supply its own instance, such as a subclass, and attach the same arguments to
    // it.
    fragment.setArguments(mArguments);
    return fragment;
  }
}

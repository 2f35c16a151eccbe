/*
 * Picks the generated builder for a fragment by comparing the exact runtime class's canonical name
 * against a fixed chain of fourteen names. On a match it casts the object and passes it to that
 * builder's static injectArguments. The chain is tried top to bottom and each match returns at
 * once, so at most one builder runs per call. The class keeps no fields, so calls need no order
 * and each one repeats the same lookup.
 */
package com.hannesdorfmann.fragmentargs;

/**
 * The injector FragmentArgs.inject looks up by name: it hands each @FragmentWithArgs fragment to
 * its builder's injectArguments, which copies the arguments Bundle into the @Arg fields. Classes
 * with no builder are left as they are.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {

  @Override
  public void inject(Object target) {
    // This is the canonical name of the object's own class, not of its superclasses, so a subclass
    // of a listed fragment yields its own name and matches nothing. Anonymous and local classes
    // give null here. target must be non-null, because getClass on null throws
    // NullPointerException.
    String targetName = target.getClass().getCanonicalName();

    // equals is called on the string literal, so a null targetName gives false here instead of
    // throwing, and such objects fall through every branch.
    if ("br.com.dalvevo.posthaus.site.fragments.birthday.BirthdayVideoFragment".equals(targetName)) {
      // The cast cannot fail, because a matching canonical name means the object's class is
      // exactly this fragment type. When adding a fragment, the string, the cast and the builder
      // must all name the same class, or the cast can throw ClassCastException for the very
      // objects the string admits.
      br.com.dalvevo.posthaus.site.fragments.birthday.BirthdayVideoFragmentBuilder.injectArguments((br.com.dalvevo.posthaus.site.fragments.birthday.BirthdayVideoFragment) target);
      // Returning right after the builder call stops the later branches from being compared once a
      // match is found.
      return;
    }

    if ("br.com.dalvevo.posthaus.site.fragments.category.ParentCategoryListFragment".equals(targetName)) {
      br.com.dalvevo.posthaus.site.fragments.category.ParentCategoryListFragmentBuilder.injectArguments((br.com.dalvevo.posthaus.site.fragments.category.ParentCategoryListFragment) target);
      return;
    }

    if ("br.com.dalvevo.posthaus.site.fragments.chat.SimpleWebViewFragment".equals(targetName)) {
      br.com.dalvevo.posthaus.site.fragments.chat.SimpleWebViewFragmentBuilder.injectArguments((br.com.dalvevo.posthaus.site.fragments.chat.SimpleWebViewFragment) target);
      return;
    }

    if ("br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutCreditCardPaymentFragment".equals(targetName)) {
      br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutCreditCardPaymentFragmentBuilder.injectArguments((br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutCreditCardPaymentFragment) target);
      return;
    }

    if ("br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutStepOneFragment".equals(targetName)) {
      br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutStepOneFragmentBuilder.injectArguments((br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutStepOneFragment) target);
      return;
    }

    if ("br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutStepThreeFragment".equals(targetName)) {
      br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutStepThreeFragmentBuilder.injectArguments((br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutStepThreeFragment) target);
      return;
    }

    if ("br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutStepTwoFragment".equals(targetName)) {
      br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutStepTwoFragmentBuilder.injectArguments((br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutStepTwoFragment) target);
      return;
    }

    if ("br.com.dalvevo.posthaus.site.fragments.companyInformation.CompanyInformationFragment".equals(targetName)) {
      br.com.dalvevo.posthaus.site.fragments.companyInformation.CompanyInformationFragmentBuilder.injectArguments((br.com.dalvevo.posthaus.site.fragments.companyInformation.CompanyInformationFragment) target);
      return;
    }

    if ("br.com.dalvevo.posthaus.site.fragments.orders.OrderChangePaymentConfirmationFragment".equals(targetName)) {
      br.com.dalvevo.posthaus.site.fragments.orders.OrderChangePaymentConfirmationFragmentBuilder.injectArguments((br.com.dalvevo.posthaus.site.fragments.orders.OrderChangePaymentConfirmationFragment) target);
      return;
    }

    if ("br.com.dalvevo.posthaus.site.fragments.orders.OrderChangePaymentTypeFragment".equals(targetName)) {
      br.com.dalvevo.posthaus.site.fragments.orders.OrderChangePaymentTypeFragmentBuilder.injectArguments((br.com.dalvevo.posthaus.site.fragments.orders.OrderChangePaymentTypeFragment) target);
      return;
    }

    if ("br.com.dalvevo.posthaus.site.fragments.orders.OrderDetailsFragment".equals(targetName)) {
      br.com.dalvevo.posthaus.site.fragments.orders.OrderDetailsFragmentBuilder.injectArguments((br.com.dalvevo.posthaus.site.fragments.orders.OrderDetailsFragment) target);
      return;
    }

    if ("br.com.dalvevo.posthaus.site.fragments.orders.OrderReviewFragment".equals(targetName)) {
      br.com.dalvevo.posthaus.site.fragments.orders.OrderReviewFragmentBuilder.injectArguments((br.com.dalvevo.posthaus.site.fragments.orders.OrderReviewFragment) target);
      return;
    }

    if ("br.com.dalvevo.posthaus.site.fragments.productdetail.MoreDetailsFragment".equals(targetName)) {
      br.com.dalvevo.posthaus.site.fragments.productdetail.MoreDetailsFragmentBuilder.injectArguments((br.com.dalvevo.posthaus.site.fragments.productdetail.MoreDetailsFragment) target);
      return;
    }

    // The order of the branches carries no meaning, since every name is distinct. A new fragment
    // can go anywhere in the chain, as long as it has its own name, cast and builder.
    if ("br.com.dalvevo.posthaus.site.fragments.store.FeaturedFragment".equals(targetName)) {
      br.com.dalvevo.posthaus.site.fragments.store.FeaturedFragmentBuilder.injectArguments((br.com.dalvevo.posthaus.site.fragments.store.FeaturedFragment) target);
      return;
    }
  }
}

package br.com.dalvevo.posthaus.site.fragments.checkout;

import android.os.Bundle;
import android.support.annotation.NonNull;

import br.com.dalvevo.posthaus.site.models.commons.Address;

/**
 * Builds the fragment with its required address argument stored in a Bundle under the key
 * "address".
 */
public final class CheckoutStepOneFragmentBuilder {

    private final Bundle mArguments = new Bundle();

    public CheckoutStepOneFragmentBuilder(@NonNull Address address) {
        // Address must be Serializable to survive fragment recreation through the arguments
        // Bundle.
        mArguments.putSerializable("address", address);
    }

    /**
     * Injects the arguments (that has been set via the builder) into the fields of the target object.
     *
     * @param target The target where the arguments (which has been set via this builder) should be injected
     */
    public static final void injectArguments(@NonNull CheckoutStepOneFragment target) {
        Bundle bundle = target.getArguments();
        // Fails fast when the fragment was created without this builder, since the address is
        // required.
        if (bundle == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }

        // A present but null value passes this check; only a missing key throws.
        if (!bundle.containsKey("address")) {
            throw new IllegalStateException("required argument address is not set");
        }
        target.address = (Address) bundle.getSerializable("address");
    }

    @NonNull
    public CheckoutStepOneFragment build() {
        CheckoutStepOneFragment fragment = new CheckoutStepOneFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    @NonNull
    public static CheckoutStepOneFragment newCheckoutStepOneFragment(@NonNull Address address) {
        return new CheckoutStepOneFragmentBuilder(address)
            .build();
    }

    /**
     * Sets the arguments (that have been set via this builder) on the given fragment instance.
     *
     * @param fragment The Fragment that receives the arguments
     * @return the same fragment instance
     */
    @NonNull
    public <F extends CheckoutStepOneFragment> F build(@NonNull F fragment) {
        // The same Bundle instance is shared by every fragment built from this builder.
        fragment.setArguments(mArguments);
        return fragment;
    }

}

/*
 * Creates OrderChangePaymentTypeFragment instances by storing the lot and sequential numbers as
 * strings, under keys that match the fragment's field names. injectArguments reads them back and
 * throws IllegalStateException when the arguments or either key is missing.
 */
package br.com.dalvevo.posthaus.site.fragments.orders;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class OrderChangePaymentTypeFragmentBuilder {

	private final Bundle mArguments = new Bundle();

	public OrderChangePaymentTypeFragmentBuilder(@NonNull String lotNumber, @NonNull String sequentialNumber) {
		this.mArguments.putString("lotNumber", lotNumber);
		this.mArguments.putString("sequentialNumber", sequentialNumber);
	}

	@NonNull
	public static OrderChangePaymentTypeFragment newOrderChangePaymentTypeFragment(@NonNull String lotNumber,
			@NonNull String sequentialNumber) {
		return new OrderChangePaymentTypeFragmentBuilder(lotNumber, sequentialNumber).build();
	}

	/**
	 * lotNumber is checked and assigned before sequentialNumber, so with an empty bundle the error
	 * names lotNumber.
	 */
	public static final void injectArguments(@NonNull OrderChangePaymentTypeFragment fragment) {
		final Bundle args = fragment.getArguments();
		if (args == null) {
			throw new IllegalStateException(
					"No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
		}
		if (!args.containsKey("lotNumber")) {
			throw new IllegalStateException("required argument lotNumber is not set");
		}
		fragment.lotNumber = args.getString("lotNumber");
		if (!args.containsKey("sequentialNumber")) {
			throw new IllegalStateException("required argument sequentialNumber is not set");
		}
		fragment.sequentialNumber = args.getString("sequentialNumber");
	}

	@NonNull
	public OrderChangePaymentTypeFragment build() {
		OrderChangePaymentTypeFragment fragment = new OrderChangePaymentTypeFragment();
		fragment.setArguments(mArguments);
		return fragment;
	}

	/**
	 * Lets a subclass instance receive the same arguments and be returned as its own type.
	 */
	@NonNull
	public <F extends OrderChangePaymentTypeFragment> F build(@NonNull F fragment) {
		fragment.setArguments(mArguments);
		return fragment;
	}
}

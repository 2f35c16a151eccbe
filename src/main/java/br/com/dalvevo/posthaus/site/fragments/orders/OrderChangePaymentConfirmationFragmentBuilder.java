/*
 * Creates OrderChangePaymentConfirmationFragment instances by packing the lot number, sequence
 * number and payment type into an arguments Bundle, under keys equal to the field names.
 * injectArguments later reads the same keys back into the fragment's fields and throws
 * IllegalStateException when anything is missing.
 */
package br.com.dalvevo.posthaus.site.fragments.orders;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class OrderChangePaymentConfirmationFragmentBuilder {

	/**
	 * The constructor puts all three keys, so a fragment made by either build method always passes
	 * injectArguments.
	 */
	private final Bundle mArguments = new Bundle();

	public OrderChangePaymentConfirmationFragmentBuilder(int lotNumber, int sequenceNumber, int typePayment) {
		this.mArguments.putInt("lotNumber", lotNumber);
		this.mArguments.putInt("sequenceNumber", sequenceNumber);
		this.mArguments.putInt("typePayment", typePayment);
	}

	@NonNull
	public static OrderChangePaymentConfirmationFragment newOrderChangePaymentConfirmationFragment(
			int lotNumber, int sequenceNumber, int typePayment) {
		return new OrderChangePaymentConfirmationFragmentBuilder(lotNumber, sequenceNumber, typePayment).build();
	}

	/**
	 * Checks sequenceNumber, then lotNumber, then typePayment, so an empty bundle reports
	 * sequenceNumber. Each field is assigned right after its own check, so a failure partway
	 * leaves the earlier fields already set.
	 */
	public static final void injectArguments(@NonNull OrderChangePaymentConfirmationFragment fragment) {
		final Bundle args = fragment.getArguments();
		if (args == null) {
			throw new IllegalStateException(
					"No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
		}
		if (!args.containsKey("sequenceNumber")) {
			throw new IllegalStateException("required argument sequenceNumber is not set");
		}
		fragment.sequenceNumber = args.getInt("sequenceNumber");
		if (!args.containsKey("lotNumber")) {
			throw new IllegalStateException("required argument lotNumber is not set");
		}
		fragment.lotNumber = args.getInt("lotNumber");
		if (!args.containsKey("typePayment")) {
			throw new IllegalStateException("required argument typePayment is not set");
		}
		fragment.typePayment = args.getInt("typePayment");
	}

	@NonNull
	public OrderChangePaymentConfirmationFragment build() {
		OrderChangePaymentConfirmationFragment fragment = new OrderChangePaymentConfirmationFragment();
		fragment.setArguments(mArguments);
		return fragment;
	}

	@NonNull
	public <F extends OrderChangePaymentConfirmationFragment> F build(@NonNull F fragment) {
		fragment.setArguments(mArguments);
		return fragment;
	}
}

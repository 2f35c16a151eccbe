/*
 * Lets the user switch an existing order's payment to bank billet or card, then submits that
 * change to the order service. The hosted change-payment fragment reports the total, the card
 * encryption data and its current fragment through callbacks. Those values must arrive before
 * bankBilletConfirmation or onCardFilled, which build a ChangePaymentTypeRequestCreator from them
 * and from the lot and sequence numbers in the launch intent. finishChangePaymentType sends the
 * request. On success it swaps in a confirmation fragment and sets finishedPayment, which
 * onBackPressed checks to send the user home.
 */
package br.com.dalvevo.posthaus.site.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.fragments.checkout.CheckoutCreditCardPaymentFragment;
import br.com.dalvevo.posthaus.site.fragments.orders.OrderChangePaymentConfirmationFragment;
import br.com.dalvevo.posthaus.site.fragments.orders.OrderChangePaymentConfirmationFragmentBuilder;
import br.com.dalvevo.posthaus.site.fragments.orders.OrderChangePaymentTypeFragment;
import br.com.dalvevo.posthaus.site.fragments.orders.OrderChangePaymentTypeFragmentBuilder;
import br.com.dalvevo.posthaus.site.models.mappers.ChangePaymentTypeRequestCreator;
import br.com.dalvevo.posthaus.site.models.requests.ChangePaymentType;
import br.com.dalvevo.posthaus.site.models.requests.OrderDecryptedFinishRequest;
import br.com.dalvevo.posthaus.site.models.requests.OrderEncryptedFinishRequest;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.OrderService;
import br.com.dalvevo.posthaus.site.utils.Helpers.CardHelper;

import com.google.firebase.perf.metrics.AppStartTrace;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The fragments hand totals, encryption data, their current instance and filled card details back
 * to this activity through the implemented listener interfaces.
 */
public class OrderChangePaymentTypeActivity extends BaseToolbarActivity implements CheckoutCreditCardPaymentFragment.CheckoutCardSelectionListener,
    OrderChangePaymentTypeFragment.OnPaymentTotalValuePicked, OrderChangePaymentTypeFragment.OnRefreshFragment,
    OrderChangePaymentTypeFragment.OnCardEncryption {

  private static final String LOT_NUMBER_TAG_KEY = "lotNumberKeyBundle";
  private static final String SEQUENTIAL_ORDER_NUMBER_KEY = "sequentialOrderNumberKeyBundle";

  String lotNumber;
  String sequenceNumber;
  /**
   * Set only by setEncryptionData; while deliveryDate stays 0 the card path never takes the
   * encrypted branch.
   */
  String cardEncryptionKey;
  long deliveryDate;
  boolean isCardEncrypted;

  private int paymentType;
  private float totalValue;
  private ChangePaymentTypeRequestCreator requestCreator;
  private boolean finishedPayment;
  /**
   * Built when the activity object is constructed, using the user-token authorization mode.
   */
  private OrderService orderService = ServiceGenerator.createService(OrderService.class, "https://api.store.example",
      ServiceGenerator.AuthorizationMethod.USER_TOKEN);
  /**
   * Written in onCardFilled just before createEncryptCardRequest reads it, so that order of calls
   * must be kept.
   */
  private OrderEncryptedFinishRequest orderEncryptedFinishRequest;

  /**
   * The fragment currently shown. refreshFragment and the success callback replace it, and
   * finishChangePaymentType, the failure callback and onBackPressed act on whichever instance it
   * holds at that moment.
   */
  BaseFragment fragment;

  /**
   * Both extras travel as strings but later go through Integer.parseInt, so callers must pass
   * decimal integer text.
   */
  public static Intent createIntent(Context context, String lotNumber, String sequentialOrderNumber) {
    Intent intent = new Intent(context, OrderChangePaymentTypeActivity.class);
    intent.putExtra(LOT_NUMBER_TAG_KEY, lotNumber);
    intent.putExtra(SEQUENTIAL_ORDER_NUMBER_KEY, sequentialOrderNumber);
    return intent;
  }

  @Override
  public Fragment initContentFragment() {
    lotNumber = getIntent().getStringExtra(LOT_NUMBER_TAG_KEY);
    sequenceNumber = getIntent().getStringExtra(SEQUENTIAL_ORDER_NUMBER_KEY);
    fragment = OrderChangePaymentTypeFragmentBuilder.newOrderChangePaymentTypeFragment(lotNumber, sequenceNumber);

    return fragment;
  }

  public void bankBilletConfirmation() {
    // Billet is sent as payment type 1 and that value goes into the request; the card path sends
    // type 0.
    paymentType = 1;
    // Must run after paymentType is assigned, because the creator takes the type when it is
    // constructed.
    initRequestCreator();
    ChangePaymentType request = createBilletRequest();
    finishChangePaymentType(request);
  }

  @Override
  public void onCardFilled(OrderDecryptedFinishRequest orderDecryptedFinishRequest) {
    paymentType = 0;
    initRequestCreator();
    ChangePaymentType request;

    // Encryption needs both the flag and a positive delivery date; for example, isCardEncrypted
    // true with deliveryDate 0 still takes the decrypted branch.
    if (isCardEncrypted && deliveryDate > 0) {
      orderEncryptedFinishRequest = CardHelper.getEncryptedRequest(orderDecryptedFinishRequest, deliveryDate,
          cardEncryptionKey, this);
      request = createEncryptCardRequest();
      // The encrypted request is built only from the encrypted JSON and the installment count, so
      // the card flag code is copied over separately.
      request.setCardFlagCode(orderDecryptedFinishRequest.getCardFlagCode());
    } else {
      request = createDecryptCardRequest(orderDecryptedFinishRequest);
    }

    finishChangePaymentType(request);
  }

  private void initRequestCreator() {
    // Recreated on every payment attempt from the current totalValue and deliveryDate. parseInt
    // turns "12" into 12, but a null or non-numeric string such as "12a" throws
    // NumberFormatException.
    requestCreator = new ChangePaymentTypeRequestCreator(paymentType, totalValue, deliveryDate,
        Integer.parseInt(sequenceNumber), Integer.parseInt(lotNumber));
  }

  private void finishChangePaymentType(final ChangePaymentType request) {
    fragment.setVisibleView(4);
    orderService.finishChangePaymentType(request, new CancelableCallback<Void>() {
      @Override
      public void onSuccess(Void aVoid, Response response) {
        // Both callbacks do nothing when no fragment is held, for example after refreshFragment
        // was given null.
        if (fragment != null) {
          // Recorded so onBackPressed knows the change went through.
          OrderChangePaymentTypeActivity.this.finishedPayment = true;
          fragment = new OrderChangePaymentConfirmationFragmentBuilder(
              Integer.parseInt(lotNumber),
              Integer.parseInt(sequenceNumber),
              paymentType).build();
          setContentFragment(fragment, true);
        }
      }

      @Override
      public void onFailure(RetrofitError error) {
        if (fragment != null) {
          // The error goes to whichever fragment is current when the response arrives.
          fragment.handleErrorWithPlaceholder(error);
        }
      }
    });
  }

  private ChangePaymentType createEncryptCardRequest() {
    return requestCreator.createEncryptedRequest(orderEncryptedFinishRequest.getCardEncryptedJson(),
        orderEncryptedFinishRequest.getInstallmentQuantity());
  }

  private ChangePaymentType createDecryptCardRequest(OrderDecryptedFinishRequest orderDecryptedFinishRequest) {
    return requestCreator.createDecryptedRequest(orderDecryptedFinishRequest);
  }

  private ChangePaymentType createBilletRequest() {
    return requestCreator.createBillet();
  }

  @Override
  public void setTotalValue(float totalValue) {
    this.totalValue = totalValue;
  }

  @Override
  public void onBackPressed() {
    if (finishedPayment) {
      // Only the confirmation fragment can redirect home, and the normal back handling below runs
      // either way.
      if (fragment instanceof OrderChangePaymentConfirmationFragment) {
        ((OrderChangePaymentConfirmationFragment)fragment).redirectHome();
      }
    }
    super.onBackPressed();
  }

  @Override
  public void refreshFragment(BaseFragment fragment) {
    // Keeps later view-state and error updates aimed at the fragment the screen reports as
    // current.
    this.fragment = fragment;
  }

  @Override
  public void setEncryptionData(String cardEncryptionKey, long deliveryDate, boolean isCardEncrypted) {
    this.cardEncryptionKey = cardEncryptionKey;
    this.deliveryDate = deliveryDate;
    this.isCardEncrypted = isCardEncrypted;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    // Records start timings for the Firebase Performance app start trace before the superclass
    // runs; onResume and onStart do the same.
    AppStartTrace.setLauncherActivityOnCreateTime("br.com.dalvevo.posthaus.site.activities.OrderChangePaymentTypeActivity");
    super.onCreate(bundle);
  }

  @Override
  protected void onResume() {
    AppStartTrace.setLauncherActivityOnResumeTime("br.com.dalvevo.posthaus.site.activities.OrderChangePaymentTypeActivity");
    super.onResume();
  }

  @Override
  protected void onStart() {
    AppStartTrace.setLauncherActivityOnStartTime("br.com.dalvevo.posthaus.site.activities.OrderChangePaymentTypeActivity");
    super.onStart();
  }
}

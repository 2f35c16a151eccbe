/*
 * Opens the review screen for one order. createIntent packs the order, lot and sequential numbers
 * as extras, and initContentFragment reads them back to build the review fragment. The lifecycle
 * overrides only report start timings to Firebase Performance before calling the superclass.
 */
package br.com.dalvevo.posthaus.site.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import br.com.dalvevo.posthaus.site.fragments.orders.OrderReviewFragmentBuilder;

import com.google.firebase.perf.metrics.AppStartTrace;

public class OrderReviewActivity extends BaseToolbarActivity {

  private static final String ORDER_NUMBER_KEY = "orderNumberKeyBundle";
  private static final String LOT_NUMBER_KEY = "lotNumberKeyBundle";
  private static final String SEQUENTIAL_ORDER_NUMBER_KEY = "sequentialOrderNumberKeyBundle";

  /**
   * The extra types must match the getters in initContentFragment: a long for the order number and
   * ints for the other two.
   */
  public static Intent createIntent(Context context, long orderNumber, int lotNumber, int sequentialOrderNumber) {
    Intent intent = new Intent(context, OrderReviewActivity.class);
    intent.putExtra(ORDER_NUMBER_KEY, orderNumber);
    intent.putExtra(LOT_NUMBER_KEY, lotNumber);
    intent.putExtra(SEQUENTIAL_ORDER_NUMBER_KEY, sequentialOrderNumber);
    return intent;
  }

  @Override
  public Fragment initContentFragment() {
    // A missing extra, or one stored under another type, falls back to -1 and is passed on
    // unchanged.
    long orderNumber = getIntent().getLongExtra(ORDER_NUMBER_KEY, -1);
    int lotNumber = getIntent().getIntExtra(LOT_NUMBER_KEY, -1);
    int sequentialOrderNumber = getIntent().getIntExtra(SEQUENTIAL_ORDER_NUMBER_KEY, -1);

    // The builder takes the lot number first and the order number second, unlike the argument
    // order of createIntent.
    return OrderReviewFragmentBuilder.newOrderReviewFragment(lotNumber, orderNumber, sequentialOrderNumber);
  }

  @Override
  protected void onCreate(Bundle bundle) {
    AppStartTrace.setLauncherActivityOnCreateTime("br.com.dalvevo.posthaus.site.activities.OrderReviewActivity");
    super.onCreate(bundle);
  }

  @Override
  protected void onResume() {
    AppStartTrace.setLauncherActivityOnResumeTime("br.com.dalvevo.posthaus.site.activities.OrderReviewActivity");
    super.onResume();
  }

  @Override
  protected void onStart() {
    AppStartTrace.setLauncherActivityOnStartTime("br.com.dalvevo.posthaus.site.activities.OrderReviewActivity");
    super.onStart();
  }
}

/*
 * Sets Firebase user properties for the last access day, campaign code, client code and experiment
 * label, each keyed by a FirebaseUserPropertyKeys name.
 */
package br.com.dalvevo.posthaus.site.utils.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FirebaseUserProperties {

  private final String PATTERN_DATE = "yyyyMMdd";

  FirebaseAnalytics firebaseAnalytics;

  /**
   * An instance is obtained only for a non-null context, and every send method dereferences the
   * field, so the object must be built with a context.
   */
  public FirebaseUserProperties(Context context) {
    if (context != null) {
      firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }
  }

  public void sendLastAccess() {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(PATTERN_DATE);
    // The day is formatted as eight digits in the device's default time zone.
    String date = simpleDateFormat.format(Calendar.getInstance().getTime());
    firebaseAnalytics.setUserProperty(FirebaseUserPropertyKeys.LAST_ACCESS, date);
  }

  public void sendMktProperty(String codeCampaign) {
    firebaseAnalytics.setUserProperty(FirebaseUserPropertyKeys.MKT, codeCampaign);
  }

  public void sendClientCode(Integer clientCode) {
    // String.valueOf on a null Integer yields the text "null", which is then stored as the
    // property.
    firebaseAnalytics.setUserProperty(FirebaseUserPropertyKeys.CODE_CLIENT, String.valueOf(clientCode));
  }

  public void sendDrawerTypeProperty(String drawerType) {
    firebaseAnalytics.setUserProperty(FirebaseUserPropertyKeys.APP_EXPERIMENT, drawerType);
  }

}

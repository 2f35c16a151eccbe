/*
 * Names of the Firebase user properties that FirebaseUserProperties writes.
 */
package br.com.dalvevo.posthaus.site.utils.analytics;

public class FirebaseUserPropertyKeys {

  public static final String LAST_ACCESS = "ultimo_acesso";
  public static final String MKT = "mkt";
  public static final String CODE_CLIENT = "codigo_cliente";
  public static final String APP_EXPERIMENT = "app_experiment";

}

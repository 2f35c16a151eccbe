/*
 * Returns both contact channels by building SampleContactModel with selection 0 (below 0.5,
 * phones) and 1 (e-mail), in that order.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.view.ContactModel;
import br.com.dalvevo.posthaus.site.models.view.ContactsModel;

import java.util.ArrayList;

public class SampleContactsModel implements ContactsModel {

  /**
   * These public, non-final strings equal the service names SampleContactModel returns, so callers
   * can compare against them.
   */
  public static String CONTACTS_EMAIL_STRING = "E-mail";
  public static String CONTACTS_PHONES_STRING = "Telefones";

  @Override
  public ArrayList<ContactModel> getContacts() {

    ArrayList<ContactModel> model = new ArrayList<>();

    model.add(new SampleContactModel(0));
    model.add(new SampleContactModel(1));

    return model;
  }
}

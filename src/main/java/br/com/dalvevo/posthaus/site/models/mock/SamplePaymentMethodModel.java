/*
 * Provides the payment options screen: a title from string resources and two fixed Portuguese
 * lines, an introduction followed by the credit card heading.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.app.PosthausApplication;
import br.com.dalvevo.posthaus.site.models.view.CompanyInformationModel;

import java.util.ArrayList;

public class SamplePaymentMethodModel implements CompanyInformationModel {

  @Override
  public String getTitle() {
    return PosthausApplication.getContext().getString(R.string.menu_payment_options);
  }

  @Override
  public ArrayList<String> getText() {
    // A new list is built on each call, so the caller may append entries without altering later
    // results.
    ArrayList<String> text = new ArrayList<>();
    text.add("O Lojamodelo.example oferece várias formas de pagamento. Escolha a melhor para você:");
    text.add("Pagamento com Cartão de crédito:");
    return text;
  }
}

/*
 * Provides the delivery policy screen: a title from string resources and a list of ten text
 * entries.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.app.PosthausApplication;
import br.com.dalvevo.posthaus.site.models.view.CompanyInformationModel;

import java.util.ArrayList;

public class SampleDeliveryPolicyModel implements CompanyInformationModel {

  @Override
  public String getTitle() {
    return PosthausApplication.getContext().getString(R.string.menu_delivery_policy);
  }

  @Override
  public ArrayList<String> getText() {
    ArrayList<String> text = new ArrayList<>();
    // Each of the ten entries is chosen independently by Math.random(), either the short heading
    // or the long paragraph, so repeated calls usually return different sequences.
    for(int i=0; i < 10; i++) {
      text.add((Math.random() < 0.5) ? "1 - Prazo de entrega" : "Você também pode utilizar o campo de Busca para encontrar produtos. Após encontrá-lo clique sobre ele para obter mais detalhes. Para colocar o produto em sua sacola de compras clique no botão Comprar no lado direito do produto. Após verificar sua sacola de compras é só finalizar o pedido.");
    }
    return text;
  }
}

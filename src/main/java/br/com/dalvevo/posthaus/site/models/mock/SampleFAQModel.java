/*
 * Provides the FAQ screen: a title from string resources plus a fixed list of five strings in
 * which each question is followed by its answer.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.app.PosthausApplication;
import br.com.dalvevo.posthaus.site.models.view.CompanyInformationModel;

import java.util.ArrayList;

public class SampleFAQModel implements CompanyInformationModel {

  @Override
  public String getTitle() {
    return PosthausApplication.getContext().getString(R.string.menu_faq);
  }

  @Override
  public ArrayList<String> getText() {
    // Order matters for display: index 0 is the first question and 1 its answer, index 2 is the
    // second question, and indexes 3 and 4 both answer it, so questions do not sit at every other
    // index.
    ArrayList<String> text = new ArrayList<>();
    text.add("1-Como cancelar meu pedido?");
    text.add("Se você desistiu da sua compra entre em contato com a nossa central de atendimento pelos telefones (00) 5555-0101 ou (00) 5555-0102 ou clique aqui. O prazo para cancelamento é de até 7 dias após o recebimento da mercadoria.");
    text.add("2-Como Comprar?");
    text.add("O Lojamodelo é dividido em Lojas que você pode escolher clicando em suas logomarcas na barra de marcas do topo da página ou clicando sobre as categorias na barra lateral do site.");
    text.add("Você também pode utilizar o campo de Busca para encontrar produtos. Após encontrá-lo clique sobre ele para obter mais detalhes. Para colocar o produto em sua sacola de compras clique no botão Comprar no lado direito do produto. Após verificar sua sacola de compras é só finalizar o pedido.");
    return text;
  }
}

/*
 * Supplies the company information screen: a title read from string resources and a fixed pair of
 * Portuguese paragraphs.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.app.PosthausApplication;
import br.com.dalvevo.posthaus.site.models.view.CompanyInformationModel;

import java.util.ArrayList;

public class SampleCompanyInformationModel implements CompanyInformationModel {

  @Override
  public String getTitle() {
    // Needs PosthausApplication.getContext() to return a usable Context; the title then follows
    // the device language through the Android resource system.
    return PosthausApplication.getContext().getString(R.string.menu_company);
  }

  @Override
  public ArrayList<String> getText() {
    // A new list is built on every call, so callers may modify the result without affecting later
    // calls.
    ArrayList<String> text = new ArrayList<>();
    text.add("Um grande Portal de moda com mais de 15.000 itens de marcas nacionais e internacionais para você e sua família. Lançado em 2007, nos esforçamos para que você tenha uma ótima experiência conosco, sinta-se bem ao navegar e feliz ao receber suas compras em casa.");
    text.add("Fazemos parte do grupo Distribuidora Exemplo que está no mercado há mais de 30 anos vendendo artigos de moda à distância e do Grupo Exemplar que é líder no E-commerce têxtil da Europa. Faça suas compras conosco, desfrute da qualidade dos nossos produtos e da atenção da nossa Central de Relacionamento. Frete Grátis, Troca Grátis e pagamento em 5X no cartão são algumas das vantagens que você encontra aqui.");
    return text;
  }
}

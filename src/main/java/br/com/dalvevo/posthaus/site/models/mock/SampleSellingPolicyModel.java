/*
 * Supplies the selling-policy screen: a resource-based title plus a two-entry list made of an
 * intro line and one numbered rule.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.app.PosthausApplication;
import br.com.dalvevo.posthaus.site.models.view.CompanyInformationModel;

import java.util.ArrayList;

public class SampleSellingPolicyModel implements CompanyInformationModel {
    @Override
    public String getTitle() {
        // The title comes from a string resource through the application context, as in the
        // privacy policy model.
        return PosthausApplication.getContext().getString(R.string.menu_selling_policy);
    }

    @Override
    public ArrayList<String> getText() {

        ArrayList<String> text = new ArrayList<>();

        // The intro line comes first, and the numbered rule follows in insertion order.
        text.add("Observe atentamente as informações a seguir, elas são essenciais para seu pedido:");
        text.add("1- Todas as imagens publicadas neste site são meramente ilustrativas. " +
                "Os acessórios utilizados na produção das fotos não acompanham o produto.");

        return text;
    }
}

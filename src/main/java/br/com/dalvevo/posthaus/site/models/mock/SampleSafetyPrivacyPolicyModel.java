/*
 * Supplies the security and privacy text screen. The title comes from an Android string resource.
 * The body is a list of paragraphs built anew on each call.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.app.PosthausApplication;
import br.com.dalvevo.posthaus.site.models.view.CompanyInformationModel;

import java.util.ArrayList;

public class SampleSafetyPrivacyPolicyModel implements CompanyInformationModel {
    @Override
    public String getTitle() {
        // Resolves the localized title through the application-wide context, so this needs
        // PosthausApplication.getContext() to be usable when it is called.
        return PosthausApplication.getContext().getString(R.string.menu_security_privacy);
    }

    @Override
    public ArrayList<String> getText() {

        ArrayList<String> text = new ArrayList<>();

        // The first entry is a short heading and the later entries are paragraphs, and the list
        // order is the order of these adds.
        text.add("Compra Segura");
        // The literal is split across several concatenated pieces, including one break in the
        // middle of a word; the compiler joins them into one string.
        text.add("O Lojamodelo.example tem uma grande preocupação com a segurança de seus dados. " +
                "Nosso compromisso é assegurar a privacidade de cada cliente. O sigilo de suas informações \u00e9 muito im" +
                "portante. Desta forma, utilizamos neste site o Certificado de Segurança da empresa " +
                "internacional Thawte.");
        text.add("O processo de segurança para a transferência de suas informações, consiste na criptografia de " +
                "seus dados. Eles são transmitidos e só podem ser decodificados no servidor de Internet do Lojamodelo. " +
                "Isto garante a segurança na transmissão dos dados durante o processo de compra. O cadeado fechado " +
                "(que aparece no rodapé da página enquanto você faz o pedido) é o símbolo desta tecnologia de " +
                "criptografia. Clicando nesta figura, você poderá verificar a validade do Certificado de Segurança " +
                "do Lojamodelo.example.");

        return text;
    }
}

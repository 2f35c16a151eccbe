/*
 * Yields one contact channel chosen by mSelection: values below 0.5 give the phone list and title,
 * anything else the e-mail text and title.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.view.ContactModel;

import java.util.ArrayList;

public class SampleContactModel implements ContactModel {

  private double mSelection;

  /**
   * Math.random() returns a value in [0, 1), so this form picks either channel with roughly equal
   * odds.
   */
  public SampleContactModel() {
    this.mSelection = Math.random();
  }

  public SampleContactModel(double mSelection) {
    this.mSelection = mSelection;
  }

  @Override
  public String getServiceName() {
    return (mSelection < 0.5) ? "Telefones" : "E-mail";
  }

  @Override
  public ArrayList<String> getTexts() {
    ArrayList<String> texts;

    if(mSelection < 0.5) {
      // Double-brace initialization creates an anonymous ArrayList subclass; the four entries are
      // added in its instance initializer.
      texts = new ArrayList<String>() {{
        add("Brasil: 00 5555-0101");
        add("São Paulo: 00 5555-0102");
        add("Rio de Janeiro: 00 5555-0103");
        add("Brasília: 00 5555-0104");
      }};
    } else {
      texts = new ArrayList<String>() {{
        add("Para comentários, dúvidas, críticas ou sugestões envie-nos um e-mail.");
      }};
    }

    return texts;
  }
}

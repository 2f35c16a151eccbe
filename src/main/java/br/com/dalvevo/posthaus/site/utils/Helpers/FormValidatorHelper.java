/*
 * Runs validate() on every Validatable in order, without stopping at the first failure, and
 * returns the failing ones in input order; an empty input yields an empty list.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import br.com.dalvevo.posthaus.site.models.view.Validatable;

import java.util.ArrayList;
import java.util.List;

public class FormValidatorHelper {

    public static List<Validatable> getInvalidFields(List<Validatable> validatables){
        List<Validatable> invalidFields = new ArrayList<>();

        for(Validatable validatable : validatables){
            if(!validatable.validate()) {
                invalidFields.add(validatable);
            }
        }

        return invalidFields;
    }

}

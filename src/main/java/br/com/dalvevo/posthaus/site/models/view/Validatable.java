/*
 * Pairs an Android View with a validate method that returns a boolean.
 */
package br.com.dalvevo.posthaus.site.models.view;

import android.view.View;

public interface Validatable {

    View getView();

    boolean validate();

}

package br.com.dalvevo.posthaus.site.models.view;

import java.util.ArrayList;

/**
 * One contact channel: a service name and its list of texts.
 */
public interface ContactModel {

    String getServiceName();

    ArrayList<String> getTexts();

}

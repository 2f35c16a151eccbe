package br.com.dalvevo.posthaus.site.models.view;

import java.util.ArrayList;

/**
 * A titled block of company information holding a list of text strings.
 */
public interface CompanyInformationModel {

    String getTitle();

    ArrayList<String> getText();

}

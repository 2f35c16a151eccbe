package br.com.dalvevo.posthaus.site.models.view;

import java.util.ArrayList;

/**
 * Holds the list of ContactModel entries shown together.
 */
public interface ContactsModel {

    ArrayList<ContactModel> getContacts();

}

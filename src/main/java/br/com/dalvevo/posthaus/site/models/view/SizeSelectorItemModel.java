/*
 * One size option. getState returns 0, 1 or 2, which match the available, unavailable and warn-me
 * constants below.
 */
package br.com.dalvevo.posthaus.site.models.view;

public interface SizeSelectorItemModel {
    int SIZE_SELECTOR_ITEM_MODEL_STATE_AVAILABLE = 0;

    int SIZE_SELECTOR_ITEM_MODEL_STATE_UNAVAILABLE = 1;

    int SIZE_SELECTOR_ITEM_MODEL_STATE_WARN_ME = 2;

    String getTitle();

    int getState();
}

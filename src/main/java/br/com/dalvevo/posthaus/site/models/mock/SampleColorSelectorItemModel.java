/*
 * Pairs a colour hex string with a display title for one colour picker entry; both come from the
 * constructor.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.view.ColorSelectorItemModel;

public class SampleColorSelectorItemModel implements ColorSelectorItemModel {

    private String mHex;
    private String mTitle;

    public SampleColorSelectorItemModel(String hex, String title) {
        mHex = hex;
        mTitle = title;
    }

    @Override
    public String getHex() {
        return mHex;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    /**
     * Returns null, so callers must check before using the product code.
     */
    @Override
    public String getProductCode() {
        return null;
    }
}

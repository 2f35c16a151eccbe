package br.com.dalvevo.posthaus.site.models.view;

import android.text.SpannableStringBuilder;

/**
 * A piece of company information: an int type and a styled paragraph.
 */
public interface CompanyInformation {

    int getType();

    SpannableStringBuilder getParagraph();
}

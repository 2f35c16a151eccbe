/*
 * Turns one detailed company-information response into a single styled paragraph. getParagraph
 * maps each word entry to a SpannableString through InstitutionalBuilder, then appends them in
 * list order into one SpannableStringBuilder. The Context given to the constructor is handed to
 * every builder. getType passes the response's type through unchanged.
 */
package br.com.dalvevo.posthaus.site.models.presenters;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import br.com.dalvevo.posthaus.site.models.commons.InstitutionalBuilder;
import br.com.dalvevo.posthaus.site.models.responses.company.CompanyInformationDetailedResponse;
import br.com.dalvevo.posthaus.site.models.responses.company.WordsResponse;
import br.com.dalvevo.posthaus.site.models.view.CompanyInformation;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class CompanyInformationParagraphPresenter implements CompanyInformation {

    CompanyInformationDetailedResponse companyInformationResponse;
    Context context;

    public CompanyInformationParagraphPresenter(CompanyInformationDetailedResponse companyInformation, Context context){
        companyInformationResponse = companyInformation;
        this.context = context;
    }

    @Override
    public int getType(){
        return companyInformationResponse.getType();
    }

    @Override
    public SpannableStringBuilder getParagraph(){

        List<WordsResponse> words = companyInformationResponse.getWords();

        // Each word becomes its own span, so styling can differ word by word, and the collected
        // list keeps the order of the response.
        List<SpannableString> customTextViews = StreamSupport.stream(words)
                .map(w -> createTextView(w))
                .collect(Collectors.toList());

        SpannableStringBuilder st = createParagraph(customTextViews);

        return st;
    }

    final SpannableString createTextView(WordsResponse words) {

        // All five setters are called for every word before build. What each one applies is
        // decided inside InstitutionalBuilder, not here.
        InstitutionalBuilder institutionalBuilder = new InstitutionalBuilder(context, words);

        institutionalBuilder.setBold();
        institutionalBuilder.setItalic();
        institutionalBuilder.setUnderline();
        institutionalBuilder.setColor();
        institutionalBuilder.setLink();

        return institutionalBuilder.build();
    }

    private SpannableStringBuilder createParagraph(List<SpannableString> texts) {

        // No separator is inserted, so any spacing between words must already be in the word
        // texts. An empty word list yields an empty builder.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        StreamSupport.stream(texts)
                .forEach(text -> builder.append(text));

        return builder;
    }
}

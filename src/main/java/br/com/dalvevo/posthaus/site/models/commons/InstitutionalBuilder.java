/*
 * Turns one WordsResponse into a SpannableString where every span covers the whole text. The
 * constructor wraps the response text. Each set method adds at most one span, based on the
 * response, and returns the builder so calls can be chained. build hands back the same
 * SpannableString instance the setters mutate, so calling a setter after build still changes the
 * returned string. Calling the same setter twice stacks a second identical span.
 */
package br.com.dalvevo.posthaus.site.models.commons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import br.com.dalvevo.posthaus.site.models.responses.company.WordsResponse;
import br.com.dalvevo.posthaus.site.utils.clickablespanstrategy.ClickableSpanIntent;
import br.com.dalvevo.posthaus.site.utils.clickablespanstrategy.EmailItent;
import br.com.dalvevo.posthaus.site.utils.clickablespanstrategy.PhoneIntent;
import br.com.dalvevo.posthaus.site.utils.clickablespanstrategy.UrlIntent;

import java.util.Arrays;
import java.util.List;

public class InstitutionalBuilder {
    SpannableString textStylized;
    WordsResponse words;
    Context context;

    /**
     * words must not be null, because its getText is read here before anything else.
     */
    public InstitutionalBuilder(Context context, WordsResponse words){
        textStylized = new SpannableString(words.getText());
        this.words = words;
        this.context = context;
    }

    public InstitutionalBuilder setBold(){
        if (words.isBold())
            setSpannable(new StyleSpan(Typeface.BOLD));
        return this;
    }

    public InstitutionalBuilder setItalic(){
        if (words.isItalic())
            setSpannable(new StyleSpan(Typeface.ITALIC));
        return this;
    }

    public InstitutionalBuilder setUnderline(){
        if (words.isUnderline())
            setSpannable(new UnderlineSpan());
        return this;
    }

    public InstitutionalBuilder setColor(){
        // A null or empty colour string adds no colour span at all, so the text keeps the view's
        // own colour.
        if (!isEmpty(words.getColor())) {
            try {
                textStylized.setSpan( new ForegroundColorSpan(Color.parseColor(words.getColor())), 0, textStylized.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
           } catch (IllegalArgumentException exception){
                textStylized.setSpan( new ForegroundColorSpan(Color.BLACK), 0, textStylized.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }

    /**
     * The strategies are tried in order: email, then phone, then URL. The first one to return a
     * non-null ClickableSpan wins, and later strategies are not asked. If all three return null,
     * no link span is added.
     */
    public InstitutionalBuilder setLink(){
        ClickableSpanIntent strategyEmail = new EmailItent();
        ClickableSpanIntent strategyPhone = new PhoneIntent();
        ClickableSpanIntent strategyUrl = new UrlIntent();
        List<ClickableSpanIntent> span = Arrays.asList(strategyEmail, strategyPhone, strategyUrl);
        ClickableSpan clickableSpan = null;
        for (ClickableSpanIntent clickableSpanIntent : span) {
            // Once a span is found this guard skips the remaining strategies, although the loop
            // itself still runs to the end.
            if(clickableSpan == null){
                clickableSpan = clickableSpanIntent.getClickableSpan(words.getLinkType(),words.getLinkValue(), context);
           }
        }
        if(clickableSpan != null)
        setListener(clickableSpan);
        return this;
    }

    public SpannableString build(){
        return textStylized;
    }

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE means text later inserted at either edge is not covered by the
     * span.
     */
    private void setListener(ClickableSpan listener){
        textStylized.setSpan(listener, 0, textStylized.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void setSpannable(CharacterStyle characterStyle){
        textStylized.setSpan(characterStyle, 0,textStylized.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private boolean isEmpty(String valeu){
        return TextUtils.isEmpty(valeu);
    }


}

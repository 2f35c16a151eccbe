/*
 * Checks that InstitutionalBuilder turns one piece of company-page text into a link whose kind is
 * chosen by linkType. Each case parses a WordsResponse from JSON, builds the text with
 * setLink().build(), looks for ClickableSpans over all four characters of "Fale", clicks the only
 * one, and returns the single intent that click started. The cases show that "email", "PHONE" and
 * "url" each make a link while "fax" and null make none, and that the type is matched without
 * regard to case.
 */
package br.com.dalvevo.posthaus.site.models.commons;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;

import br.com.dalvevo.posthaus.site.models.responses.company.WordsResponse;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstitutionalBuilderTest {

    /**
     * JUnit creates a new test instance for each test, so every test gets a fresh activity and an
     * empty queue of started intents.
     */
    private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theLinkTypeChoosesWhatTheTextOpens() {
        Intent email = click("email", "sac@posthaus.example");
        // The address travels in EXTRA_EMAIL, not in the URI, which is only "mailto:".
        assertEquals("mailto:", email.getDataString());
        assertArrayEquals(new String[]{"sac@posthaus.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        Intent phone = click("PHONE", "08007071234");
        assertEquals(Intent.ACTION_DIAL, phone.getAction());
        assertEquals("tel:08007071234", phone.getDataString());

        Intent url = click("url", "https://www.posthaus.example/trocas");
        assertEquals(Intent.ACTION_VIEW, url.getAction());
        assertEquals("https://www.posthaus.example/trocas", url.getDataString());

        // An unknown type or a null one still builds the text, just with no span over it.
        assertEquals(0, build("fax", "123").getSpans(0, 4, ClickableSpan.class).length);
        assertEquals(0, build(null, null).getSpans(0, 4, ClickableSpan.class).length);
    }

    private SpannableString build(String linkType, String linkValue) {
        Gson gson = new Gson();
        // the shape the company pages come in from the server
        WordsResponse words = gson.fromJson("{\"text\":\"Fale\",\"linkType\":" + gson.toJson(linkType)
                + ",\"linkValue\":" + gson.toJson(linkValue) + "}", WordsResponse.class);
        // setLink must be called before build for the span to be attached.
        return new InstitutionalBuilder(mActivity, words).setLink().build();
    }

    private Intent click(String linkType, String linkValue) {
        ClickableSpan[] spans = build(linkType, linkValue).getSpans(0, 4, ClickableSpan.class);
        // Exactly one span must cover the text; none or two fail here.
        assertEquals(1, spans.length);
        // Any View will do as the click argument, since only the intent started by the click is
        // checked.
        spans[0].onClick(new View(mActivity));
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        // A second getNextStartedActivity returning null proves the click started a single
        // activity.
        assertNull(shadowOf(mActivity).getNextStartedActivity());
        return intent;
    }
}

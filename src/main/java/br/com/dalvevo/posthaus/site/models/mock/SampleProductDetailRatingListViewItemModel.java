/*
 * Produces one sample review whose score, reviewer name and body length are drawn at random on
 * each getter call, so repeated calls on the same instance can disagree. The size-group rating is
 * always the same fixed value.
 */
package br.com.dalvevo.posthaus.site.models.mock;

import br.com.dalvevo.posthaus.site.models.commons.SizeGroupRating;
import br.com.dalvevo.posthaus.site.models.view.ProductDetailRatingListViewItemModel;

public class SampleProductDetailRatingListViewItemModel implements ProductDetailRatingListViewItemModel {
    private static int RATE_MAX = 5;
    private static int RATE_MIN = 1;

    @Override
    public int getRating() {

        // With min 1 and max 5, range is 5 - 1 + 1 = 5. Math.random() * 5 lies in [0, 5), the cast
        // gives 0 to 4, and adding RATE_MIN shifts that to 1 to 5 inclusive.
        int range = RATE_MAX - RATE_MIN + 1;
        int rate = (int) (Math.random() * range) + RATE_MIN;

        return rate;
    }

    @Override
    public String getTitle() {
        // Alternates between a short and a long reviewer name to test how titles fit.
        return Math.random() < 0.5 ? "Joana Pereira" : "Joana da Costa Lima Pereira Rocha";
    }

    @Override
    public String getBody() {
        return Math.random() < 0.5 ? "Fresquinha e com uma pegada esportiva, " +
                "essa blusa é um excelente complemento para os dias mais quentes e " +
                "mais algumas linhas e com uma pegada esportiva, essa blusa é um " +
                "excelente complemento para os dias mais quentes, blusa é um " +
                "excelente complemento para os dias mais quentes, blusa é um " +
                "excelente complemento para os dias mais quentes, blusa é um " +
                "excelente complemento para os dias mais quentes, blusa é um " +
                "excelente complemento para os dias mais quentes, blusa é um " +
                "excelente complemento para os dias mais quentes, mais algumas linhas e com uma pegada esportiva." :
                "Fresquinha e com uma pegada esportiva, " +
                        "essa blusa é um excelente complemento para os dias mais quentes";
    }

    @Override
    public SizeGroupRating getRatingGroupSizes() {
        // A new object is built on each call, holding the same three "BOM" values.
        return new SizeGroupRating("BOM","BOM","BOM");
    }
}

package br.com.dalvevo.posthaus.site.config;

/**
 * Constants fixed per build.
 */
public class BuildConstants {

    /**
     * Recipients of the e-mail a customer sends after a negative review of a purchase.
     */
    public static final String[] REVIEW_EMAILS = {"avaliacao@posthaus.example"};
}

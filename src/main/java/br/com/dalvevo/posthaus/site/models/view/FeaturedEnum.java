package br.com.dalvevo.posthaus.site.models.view;

/**
 * Two kinds of featured content: promotion and news.
 */
public enum FeaturedEnum {

    PROMOTION,
    NEWS

}

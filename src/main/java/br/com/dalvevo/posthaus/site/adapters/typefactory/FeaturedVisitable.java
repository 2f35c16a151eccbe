/*
 * Implemented by featured items so a type factory can classify them by layout.
 */
package br.com.dalvevo.posthaus.site.adapters.typefactory;

public interface FeaturedVisitable {
    int type(FeaturedTypeFactory featuredTypeFactory);
    int getLayout();
}

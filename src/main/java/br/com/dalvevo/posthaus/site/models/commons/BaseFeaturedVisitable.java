/*
 * Implements type by handing this object to the factory, so the factory's type method, not this
 * class, decides the number returned.
 */
package br.com.dalvevo.posthaus.site.models.commons;

import br.com.dalvevo.posthaus.site.adapters.typefactory.FeaturedTypeFactory;
import br.com.dalvevo.posthaus.site.adapters.typefactory.FeaturedVisitable;

public abstract class BaseFeaturedVisitable implements FeaturedVisitable
{
    @Override
    public int type(FeaturedTypeFactory typeFactory)
    {
        return typeFactory.type(this);
    }
}

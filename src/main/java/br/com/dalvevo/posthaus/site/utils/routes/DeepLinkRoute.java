/*
 * Holds one deep-link route: a numeric code, the model class to parse the response into, an
 * optional generic Type for list responses, and the fragment class to show. The constructors store
 * each class only after checking it against DeepLinkModel or DeepLinkTargetFragment, leaving the
 * field null if the check fails. DeepLinkRouteMap builds these routes.
 */
package br.com.dalvevo.posthaus.site.utils.routes;

import br.com.dalvevo.posthaus.site.fragments.DeepLinkTargetFragment;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;

import java.lang.reflect.Type;

public class DeepLinkRoute<T1 extends DeepLinkModel, T2 extends DeepLinkTargetFragment> {

    private int code;
    private Class<T1> responseClass;
    /**
     * Set only by the four-argument constructor; it carries a generic type such as an ArrayList of
     * a model, which a Class cannot express, and is null otherwise.
     */
    private Type responseType;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Class<T1> getResponseClass() {
        return responseClass;
    }

    public void setResponseClass(Class<T1> responseClass) {
        this.responseClass = responseClass;
    }

    public Type getResponseType() {
        return responseType;
    }

    public void setResponseType(Type responseType) {
        this.responseType = responseType;
    }

    public Class<T2> getFragmentClass() {
        return fragmentClass;
    }

    public void setFragmentClass(Class<T2> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    /**
     * Null when the constructor's check rejected the given class.
     */
    private Class<T2> fragmentClass;

    public DeepLinkRoute(int code, Class<T1> responseClass, Class<T2> fragmentClass) {
        this.code = code;

        // The check matters for raw-typed callers, where the generic bounds are not enforced; a
        // null class argument makes isAssignableFrom throw NullPointerException.
        if (DeepLinkModel.class.isAssignableFrom(responseClass)) {
            this.responseClass = responseClass;
        }

        if (DeepLinkTargetFragment.class.isAssignableFrom(fragmentClass)) {
            this.fragmentClass = fragmentClass;
        }
    }

    /**
     * Used where the response is a list: the route map passes DeepLinkListModel together with the
     * Type of the element list.
     */
    public DeepLinkRoute(int code, Class<T1> responseClass, Type responseType, Class<T2> fragmentClass) {
        this.code = code;
        this.responseType = responseType;

        if (DeepLinkModel.class.isAssignableFrom(responseClass)) {
            this.responseClass = responseClass;
        }

        if (DeepLinkTargetFragment.class.isAssignableFrom(fragmentClass)) {
            this.fragmentClass = fragmentClass;
        }
    }

}

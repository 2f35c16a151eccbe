package br.com.dalvevo.posthaus.site.fragments;

import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;

/**
 * A screen a deep link can open. The redirect creates it with its public no-argument constructor
 * and hands it the link's payload before showing it.
 */
public abstract class DeepLinkTargetFragment extends BaseFragment {

    public abstract void setResponseData(DeepLinkModel responseData);
}

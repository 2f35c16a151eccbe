/*
 * Asks the backend about a given URL, sending it as the url query parameter.
 */
package br.com.dalvevo.posthaus.site.network.services;

import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface DeepLinkService
{
	@GET("/rest/store/deeplink/v1/")
	void getDeepLinkData(@Query("url") String url, Callback<DeepLinkResponse> callback);

}

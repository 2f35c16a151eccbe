/*
 * Posts an FCMTokenRequest to the backend and reports the outcome as a BaseResponse through the
 * asynchronous callback.
 */
package br.com.dalvevo.posthaus.site.network.services;

import br.com.dalvevo.posthaus.site.models.requests.FCMTokenRequest;
import br.com.dalvevo.posthaus.site.models.responses.BaseResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface FCMService
{
	@POST( "/rest/client/registerTokenFCM/v1/" )
	void sendFCMToken( @Body FCMTokenRequest fcmTokenRequest, Callback<BaseResponse> callback );
}

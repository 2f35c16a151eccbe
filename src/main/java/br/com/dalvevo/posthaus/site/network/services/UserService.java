package br.com.dalvevo.posthaus.site.network.services;

import br.com.dalvevo.posthaus.site.models.requests.ChangePasswordRequest;
import br.com.dalvevo.posthaus.site.models.requests.OrderReviewRequest;
import br.com.dalvevo.posthaus.site.models.requests.ReloginRequest;
import br.com.dalvevo.posthaus.site.models.requests.UserRequest;
import br.com.dalvevo.posthaus.site.models.requests.login.LoginFacebookRequest;
import br.com.dalvevo.posthaus.site.models.requests.login.LoginRequest;
import br.com.dalvevo.posthaus.site.models.responses.user.LoginResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.OrderReviewResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserCreationResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserOrderResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserResponse;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

/**
 * Client account, login and order review. Login, relogin, Facebook login and creation do not use
 * the /auth/ prefix that the logged-in calls use.
 */
public interface UserService
{
    /**
     * Creation returns UserCreationResponse, while updateUser returns UserResponse for the same
     * UserRequest body.
     */
    @POST( "/rest/client/v1/" )
    void createUser(@Body UserRequest userRequest, Callback<UserCreationResponse> callback );

    /**
     * Facebook login and regular login both return LoginResponse, so callers can handle them with
     * one path.
     */
    @POST( "/rest/client/login/facebook/v1/" )
    void loginFacebook(@Body LoginFacebookRequest request, Callback<LoginResponse> callback );

    /**
     * Envia uma requisição para pegar os dados de um usuário logado.
     */
    @GET( "/rest/auth/client/v1/" )
    void getUserData( Callback<UserResponse> callback );

    /**
     * Envia uma requisição para atualizar os dados de um usuário logado.
     */
    @PUT( "/rest/auth/client/v1/" )
    void updateUser( @Body UserRequest request, Callback<UserResponse> callback );

    /**
     * Envia uma requisição para atualizar o e-mail do usuário logado.
     */
    @PUT( "/rest/auth/client/updateemail/v1/" )
    void updateEmail( @Query( "newMail" ) String newMail, Callback<Void> callback );

    /**
     * Envia uma requisição para atualizar a senha do usuário logado.
     */
    @PUT( "/rest/auth/client/updatepassword/v1/" )
    void updatePassword( @Body ChangePasswordRequest request, Callback<Void> callback );

    /**
     * Envia uma requisição para pegar os pedidos feitos por um usuário logado.
     */
    @GET( "/rest/auth/client/orderlist/v1/" )
    void listUserOrders( Callback<ArrayList< UserOrderResponse >> callback );

    /**
     * Envia uma requisicao para fazer login na aplicacao.
     */
    @POST( "/rest/client/login/v1/" )
    void login( @Body LoginRequest userRequest, Callback<LoginResponse> callback );

    /**
     * Envia uma requisicao para fazer login na aplicação novamente.
     */
    @POST( "/rest/client/relogin/v1/" )
    void reLogin( @Body ReloginRequest reloginRequest, Callback<LoginResponse> callback );

    /**
     * Envia uma requisição para recuperar a senha de usuário.
     */
    @POST( "/rest/client/sendpassword/v1/" )
    void recoverPassword( @Query( "mail" ) String mail, Callback<Void> callback );

    /**
     * Envia uma requisição para deslogar o usuário.
     */
    @POST( "/rest/auth/client/logout/v1/" )
    void logout( Callback<Void> callback );


        /**
     * Pega um sumário de um pedido
     * @param lot - lote do pedido
     * @param sequence - sequence do pedido
     * @param callback - callback
     */
    @GET( "/rest/auth/order/orderReview/v1/" )
    void orderReview(@Query( "orderLotNumber" ) int lot, @Query( "orderSequence" ) int sequence, Callback<ArrayList<OrderReviewResponse>> callback );

    /**
     * Avalia um pedido a loja
     * @param orderReviewRequest - request. @see OrderReviewRequest
     * @param callback - callback
     */
    @POST( "/rest/auth/order/sendOrderReview/v1/" )
    void sendOrderReview(@Body OrderReviewRequest orderReviewRequest, Callback<Void> callback );
}

/*
 * Fetches the company's institutional and policy texts plus its contact list. Every call is a
 * bodyless GET whose result arrives asynchronously through the Callback.
 */
package br.com.dalvevo.posthaus.site.network.services;

import br.com.dalvevo.posthaus.site.models.responses.company.CompanyInformationDetailedResponse;
import br.com.dalvevo.posthaus.site.models.responses.company.CompanyListContactsResponse;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;

public interface CompanyService
{
    /**
     * Eight of the nine endpoints return a list of CompanyInformationDetailedResponse, so one
     * handler type can render any of these texts; only listContacts returns a different type.
     */
    @GET( "/rest/company/institutional/v2/" )
    void showInstitutional( Callback<List<CompanyInformationDetailedResponse>> callback );

    @GET( "/rest/company/salespolicy/v2/" )
    void salesPolicy( Callback<List<CompanyInformationDetailedResponse>> callback );

    @GET( "/rest/company/paymentpolicy/v2/" )
    void paymentPolicy( Callback<List<CompanyInformationDetailedResponse>> callback );

    @GET( "/rest/company/shippingpolicy/v2/" )
    void shippingPolicy( Callback<List<CompanyInformationDetailedResponse>> callback );

    @GET( "/rest/company/privacysecuritypolicy/v2/" )
    void privacySecurityPolicy( Callback<List<CompanyInformationDetailedResponse>> callback );

    @GET( "/rest/company/salescontract/v2/" )
    void salesContract( Callback<List<CompanyInformationDetailedResponse>> callback );

    @GET( "/rest/company/faq/v2/" )
    void companyFAQ( Callback<List<CompanyInformationDetailedResponse>> callback );

    /**
     * The exchange and contact endpoints are at v1 while the others here use v2, so a version
     * change must be made per method.
     */
    @GET( "/rest/company/exchange/v1/" )
    void exchangePolicy( Callback<List<CompanyInformationDetailedResponse>> callback );

    @GET( "/rest/company/contactus/v1/" )
    void listContacts( Callback<List<CompanyListContactsResponse>> callback );
}

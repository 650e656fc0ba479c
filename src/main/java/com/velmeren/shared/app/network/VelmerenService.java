/*
 * Declares the backend calls as a Wasp service interface. Each method is an HTTP GET whose query
 * comes from its @GET template, with each {name} placeholder filled from the @Path argument of the
 * same name, and whose parsed response goes to a Callback<VelmerenModel>. Every call sends a JSON
 * content-type header and has maxNumRetries of 3. The version, login, lookup and key calls use a
 * 3000 ms timeout, while the calls that activate or insert payment data use 20000 ms. Calls made
 * for a member take the session id as their first argument.
 */
package com.velmeren.shared.app.network;

import com.velmeren.shared.app.model.VelmerenModel;
import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.WaspRequest;
import com.orhanobut.wasp.http.GET;
import com.orhanobut.wasp.http.Headers;
import com.orhanobut.wasp.http.Path;
import com.orhanobut.wasp.http.RetryPolicy;

public interface VelmerenService {
   /**
    * Needs no session; the system value is fixed to android in the template.
    */
   @GET("req=version&system=android")
   @Headers("Content-Type: application/json;charset=UTF-8")
   @RetryPolicy(timeout = 3000, maxNumRetries = 3)
   WaspRequest getVersion(Callback<VelmerenModel> callback);

   /**
    * Username and password are placed into the query string of the GET URL exactly as the caller
    * passes them.
    */
   @GET("req=login&username={username}&password={password}")
   @Headers("Content-Type: application/json;charset=UTF-8")
   @RetryPolicy(timeout = 3000, maxNumRetries = 3)
   WaspRequest login(@Path("username") String username, @Path("password") String password, Callback<VelmerenModel> callback);

   /**
    * pagesize=0 and ResponseGroup=CategoryTreeYes are fixed in the template, and the call takes no
    * session.
    */
   @GET("req=index&pagesize=0&ResponseGroup=CategoryTreeYes")
   @Headers("Content-Type: application/json;charset=UTF-8")
   @RetryPolicy(timeout = 3000, maxNumRetries = 3)
   WaspRequest getAllCategories(Callback<VelmerenModel> callback);

   /**
    * This and getPaymentData are session-scoped reads that differ only in their req value.
    */
   @GET("req=memberData&sessionId={sessionId}")
   @Headers("Content-Type: application/json;charset=UTF-8")
   @RetryPolicy(timeout = 3000, maxNumRetries = 3)
   WaspRequest getMemberData(@Path("sessionId") String sessionId, Callback<VelmerenModel> callback);

   @GET("req=getpaymentdata&sessionId={sessionId}")
   @Headers("Content-Type: application/json;charset=UTF-8")
   @RetryPolicy(timeout = 3000, maxNumRetries = 3)
   WaspRequest getPaymentData(@Path("sessionId") String sessionId, Callback<VelmerenModel> callback);

   /**
    * This and setCreditCardActiv differ only in their req value, and both use the longer 20000 ms
    * timeout.
    */
   @GET("req=setbankaccountactiv&sessionId={sessionId}")
   @Headers("Content-Type: application/json;charset=UTF-8")
   @RetryPolicy(timeout = 20000, maxNumRetries = 3)
   WaspRequest setBankAccountActiv(@Path("sessionId") String sessionId, Callback<VelmerenModel> callback);

   @GET("req=setcreditcardactiv&sessionId={sessionId}")
   @Headers("Content-Type: application/json;charset=UTF-8")
   @RetryPolicy(timeout = 20000, maxNumRetries = 3)
   WaspRequest setCreditCardActiv(@Path("sessionId") String sessionId, Callback<VelmerenModel> callback);

   /**
    * Same req as the next method but without owner details: only the session, IBAN, BIC and owner
    * flag are sent. The owner flag is a String, so the caller decides its exact text.
    */
   @GET("req=insertbankaccount&sessionId={sessionId}&accountIban={accountIban}&accountBic={accountBic}&accountIsMemberOwner={accountIsMemberOwner}")
   @Headers("Content-Type: application/json;charset=UTF-8")
   @RetryPolicy(timeout = 20000, maxNumRetries = 3)
   WaspRequest insertDebitCardUserOwner(
      @Path("sessionId") String sessionId,
      @Path("accountIban") String accountIban,
      @Path("accountBic") String accountBic,
      @Path("accountIsMemberOwner") String accountIsMemberOwner,
      Callback<VelmerenModel> callback
   );

   /**
    * Same req=insertbankaccount as above, plus the holder's first and last name, street, street
    * number, zip code, city and country, which makes eleven path values besides the callback.
    */
   @GET("req=insertbankaccount&sessionId={sessionId}&accountIban={accountIban}&accountBic={accountBic}&accountIsMemberOwner={accountIsMemberOwner}&accountOwnerFirstName={accountOwnerFirstName}&accountOwnerLastName={accountOwnerLastName}&accountOwnerStreet={accountOwnerStreet}&accountOwnerStreetNr={accountOwnerStreetNr}&accountOwnerZipCode={accountOwnerZipCode}&accountOwnerCity={accountOwnerCity}&accountOwnerCountry={accountOwnerCountry}")
   @Headers("Content-Type: application/json;charset=UTF-8")
   @RetryPolicy(timeout = 20000, maxNumRetries = 3)
   WaspRequest insertDebitCardUserNotOwner(
      @Path("sessionId") String sessionId,
      @Path("accountIban") String accountIban,
      @Path("accountBic") String accountBic,
      @Path("accountIsMemberOwner") String accountIsMemberOwner,
      @Path("accountOwnerFirstName") String accountOwnerFirstName,
      @Path("accountOwnerLastName") String accountOwnerLastName,
      @Path("accountOwnerStreet") String accountOwnerStreet,
      @Path("accountOwnerStreetNr") String accountOwnerStreetNr,
      @Path("accountOwnerZipCode") String accountOwnerZipCode,
      @Path("accountOwnerCity") String accountOwnerCity,
      @Path("accountOwnerCountry") String accountOwnerCountry,
      Callback<VelmerenModel> callback
   );

   /**
    * Session-scoped read with the short 3000 ms timeout.
    */
   @GET("req=getpaymentpublickey&sessionId={sessionId}")
   @Headers("Content-Type: application/json;charset=UTF-8")
   @RetryPolicy(timeout = 3000, maxNumRetries = 3)
   WaspRequest getPublicKey(@Path("sessionId") String sessionId, Callback<VelmerenModel> callback);

   /**
    * Sends the card data as a single string value in the query, with no card fields sent
    * separately.
    */
   @GET("req=insertcreditcard&sessionId={sessionId}&creditCardClientSideEncryptedData={creditCardClientSideEncryptedData}")
   @Headers("Content-Type: application/json;charset=UTF-8")
   @RetryPolicy(timeout = 20000, maxNumRetries = 3)
   WaspRequest insertCreditCard(
      @Path("sessionId") String sessionId,
      @Path("creditCardClientSideEncryptedData") String creditCardClientSideEncryptedData,
      Callback<VelmerenModel> callback
   );
}

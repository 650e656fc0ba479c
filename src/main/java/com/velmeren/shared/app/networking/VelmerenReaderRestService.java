/*
 * Declares the RxJava 1 reader endpoints for login, the expert profile, phones (terminals), rota
 * hours, service switches and a ping. Every call except ping is scoped by an idPlatform path
 * segment. Every call except login and ping also names the user and sends the token header. Each
 * reply is parsed into a ReaderAppModel, and only ping returns ReaderNetworkStatus. Retrofit
 * rejects a null path value or a null value in a QueryMap before any request is sent.
 */
package com.velmeren.shared.app.networking;

import com.velmeren.shared.app.model.readerApp.Availability;
import com.velmeren.shared.app.model.readerApp.ExpertProfile;
import com.velmeren.shared.app.model.readerApp.NewPhone;
import com.velmeren.shared.app.model.readerApp.Phone;
import com.velmeren.shared.app.model.readerApp.ReaderAppModel;
import com.velmeren.shared.app.model.readerApp.ReaderNetworkStatus;
import com.velmeren.shared.app.model.readerApp.RotaHour;
import com.velmeren.shared.app.networking.body.LoginData;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Interface for retrofit: the reader platform calls on RxJava 1 (the same routes as the reader
 * part of VelmerenRestServiceRX2).
 */
public interface VelmerenReaderRestService {

    /**
     * Login is the only platform call without a user id or a token, and the credentials travel in
     * the body.
     */
    @POST("{idPlatform}/login?")
    Observable<ReaderAppModel> loginReader(@Path("idPlatform") String idPlatform, @QueryMap Map<String, String> params, @Body LoginData loginData);

    @GET("{idPlatform}/experts/{idUser}?")
    Observable<ReaderAppModel> expertReader(@Path("idPlatform") String idPlatform, @Path("idUser") String idUser, @QueryMap Map<String, String> params, @Header("token") String token);

    /**
     * Sends the whole ExpertProfile as the PUT body.
     */
    @PUT("{idPlatform}/experts/{idUser}?")
    Observable<ReaderAppModel> updateReader(@Path("idPlatform") String idPlatform, @Path("idUser") String idUser, @QueryMap Map<String, String> params, @Header("token") String token, @Body ExpertProfile expertProfile);

    @GET("{idPlatform}/experts/{idUser}/terminals?")
    Observable<ReaderAppModel> expertPhones(@Path("idPlatform") String idPlatform, @Path("idUser") String idUser, @QueryMap Map<String, String> params, @Header("token") String token);

    /**
     * Existing phones are sent as a list of Phone, while adding uses NewPhone instead.
     */
    @PUT("{idPlatform}/experts/{idUser}/terminals?")
    Observable<ReaderAppModel> expertPhonesUpdate(@Path("idPlatform") String idPlatform, @Path("idUser") String idUser, @QueryMap Map<String, String> params, @Header("token") String token, @Body List<Phone> phones);

    @POST("{idPlatform}/experts/{idUser}/terminals?")
    Observable<ReaderAppModel> expertPhonesAdd(@Path("idPlatform") String idPlatform, @Path("idUser") String idUser, @QueryMap Map<String, String> params, @Header("token") String token, @Body List<NewPhone> phones);

    /**
     * One phone is deleted per call, chosen by idPhone; the params still go into the query.
     */
    @DELETE("{idPlatform}/experts/{idUser}/terminals/{idPhone}")
    Observable<ReaderAppModel> expertPhonesDelete(@Path("idPlatform") String idPlatform, @Path("idUser") String idUser, @Path("idPhone") String idPhone, @QueryMap Map<String, String> params, @Header("token") String token);

    @GET("{idPlatform}/experts/{idUser}/rota?")
    Observable<ReaderAppModel> expertRotaHours(@Path("idPlatform") String idPlatform, @Path("idUser") String idUser, @QueryMap Map<String, String> params, @Header("token") String token);

    /**
     * This is the only call without a QueryMap, so no extra query parameters are sent.
     */
    @POST("{idPlatform}/experts/{idUser}/rota")
    Observable<ReaderAppModel> expertRotaHoursAdd(@Path("idPlatform") String idPlatform, @Path("idUser") String idUser, @Header("token") String token, @Body RotaHour rotaHour);

    /**
     * Removes one rota entry, chosen by idRota.
     */
    @DELETE("{idPlatform}/experts/{idUser}/rota/{idRota}")
    Observable<ReaderAppModel> expertRotaHoursDelete(@Path("idPlatform") String idPlatform, @Path("idUser") String idUser, @Path("idRota") String idRota, @QueryMap Map<String, String> params, @Header("token") String token);

    @GET("{idPlatform}/experts/{idUser}/expertswitches?")
    Observable<ReaderAppModel> expertServices(@Path("idPlatform") String idPlatform, @Path("idUser") String idUser, @QueryMap Map<String, String> params, @Header("token") String token);

    /**
     * Sends the whole availability list in one PUT.
     */
    @PUT("{idPlatform}/experts/{idUser}/expertswitches?")
    Observable<ReaderAppModel> expertServicesUpdate(@Path("idPlatform") String idPlatform, @Path("idUser") String idUser, @QueryMap Map<String, String> params, @Header("token") String token, @Body List<Availability> availabilityList);

    /**
     * Needs no platform, user, token or params, and type=json is fixed in the path.
     */
    @GET("ping?type=json")
    Observable<ReaderNetworkStatus> pingServerServices();
}

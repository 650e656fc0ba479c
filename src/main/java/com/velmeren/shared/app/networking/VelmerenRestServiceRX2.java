/*
 * Declares the Retrofit endpoints of the Velmeren backend as RxJava 2 types: getModel returns a
 * Single, every other call an Observable. The first group shares one fixed path with output=JSON
 * and differs only in the query map the caller builds. The second group addresses experts by
 * platform and user id in the path and sends the session token in a header named token. A final
 * ping endpoint takes no arguments.
 */
package com.velmeren.shared.app.networking;

import com.velmeren.shared.app.model.VelmerenModel;
import com.velmeren.shared.app.model.expert.ExpertList;
import com.velmeren.shared.app.model.readerApp.Availability;
import com.velmeren.shared.app.model.readerApp.ExpertProfile;
import com.velmeren.shared.app.model.readerApp.NewPhone;
import com.velmeren.shared.app.model.readerApp.Phone;
import com.velmeren.shared.app.model.readerApp.ReaderAppModel;
import com.velmeren.shared.app.model.readerApp.ReaderNetworkStatus;
import com.velmeren.shared.app.model.readerApp.RotaHour;
import com.velmeren.shared.app.networking.body.LoginData;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Interface for retrofit.
 *
 */
public interface VelmerenRestServiceRX2 {

    /**
     * Retrofit adds the map entries after the fixed output=JSON query, so a map of {a=1} yields
     * velmerenAPI?output=JSON&a=1.
     */
    @GET("velmerenAPI?output=JSON")
    Single<VelmerenModel> getModel(@QueryMap Map<String, String> params);

    @GET("velmerenAPI?output=JSON")
    Observable<VelmerenModel> getProfile(@QueryMap Map<String, String> params);

    /**
     * Each element of filterList becomes its own filter_flag parameter, so [x, y] adds
     * filter_flag=x&filter_flag=y; an empty list adds none.
     */
    @GET("velmerenAPI?output=JSON")
    Observable<ExpertList> getExperts(@QueryMap Map<String, String> params,
                                      @Query("filter_flag") List<String> filterList);

    @GET("velmerenAPI?output=JSON")
    Observable<ExpertList> getFavoritesRX2(@QueryMap Map<String, String> params);

    @GET("velmerenAPI?output=JSON")
    Observable<VelmerenModel> login(@QueryMap Map<String, String> params);

    /**
     * The login credentials travel as the serialized LoginData request body, while the platform id
     * forms the first path segment.
     */
    @POST("{idPlatform}/login?")
    Observable<ReaderAppModel> loginReaderRX2(@Path("idPlatform") String idPlatform, @QueryMap Map<String, String> params, @Body LoginData loginData);

    @POST("{idPlatform}/login?")
    Observable<ReaderAppModel> loginReader(@Path("idPlatform") String idPlatform, @QueryMap Map<String, String> params, @Body LoginData loginData);

    /**
     * Path values are URL-encoded by Retrofit, so ids containing slashes or spaces cannot add
     * extra path segments.
     */
    @GET("{idPlatform}/experts/{idUser}?")
    Observable<ReaderAppModel> expertReader(@Path("idPlatform") String idPlatform, @Path("idUser") String idUser, @QueryMap Map<String, String> params, @Header("token") String token);

    /**
     * Sends the edited profile as the request body and returns the server's model in reply.
     */
    @PUT("{idPlatform}/experts/{idUser}?")
    Observable<ReaderAppModel> updateReader(@Path("idPlatform") String idPlatform, @Path("idUser") String idUser, @QueryMap Map<String, String> params, @Header("token") String token, @Body ExpertProfile expertProfile);

    @GET("{idPlatform}/experts/{idUser}/terminals?")
    Observable<ReaderAppModel> expertPhones(@Path("idPlatform") String idPlatform, @Path("idUser") String idUser, @QueryMap Map<String, String> params, @Header("token") String token);

    @PUT("{idPlatform}/experts/{idUser}/terminals?")
    Observable<ReaderAppModel> expertPhonesUpdate(@Path("idPlatform") String idPlatform, @Path("idUser") String idUser, @QueryMap Map<String, String> params, @Header("token") String token, @Body List<Phone> phones);

    /**
     * Adding terminals uses the NewPhone type, whereas the update call above sends existing Phone
     * objects.
     */
    @POST("{idPlatform}/experts/{idUser}/terminals?")
    Observable<ReaderAppModel> expertPhonesAdd(@Path("idPlatform") String idPlatform, @Path("idUser") String idUser, @QueryMap Map<String, String> params, @Header("token") String token, @Body List<NewPhone> phones);

    /**
     * The terminal to remove is named by idPhone in the path; no request body is sent.
     */
    @DELETE("{idPlatform}/experts/{idUser}/terminals/{idPhone}")
    Observable<ReaderAppModel> expertPhonesDelete(@Path("idPlatform") String idPlatform, @Path("idUser") String idUser, @Path("idPhone") String idPhone, @QueryMap Map<String, String> params, @Header("token") String token);

    @GET("{idPlatform}/experts/{idUser}/rota?")
    Observable<ReaderAppModel> expertRotaHours(@Path("idPlatform") String idPlatform, @Path("idUser") String idUser, @QueryMap Map<String, String> params, @Header("token") String token);

    /**
     * Unlike the other expert calls, this one takes no query map, so only the path, header and
     * RotaHour body are sent.
     */
    @POST("{idPlatform}/experts/{idUser}/rota")
    Observable<ReaderAppModel> expertRotaHoursAdd(@Path("idPlatform") String idPlatform, @Path("idUser") String idUser, @Header("token") String token, @Body RotaHour rotaHour);

    @DELETE("{idPlatform}/experts/{idUser}/rota/{idRota}")
    Observable<ReaderAppModel> expertRotaHoursDelete(@Path("idPlatform") String idPlatform, @Path("idUser") String idUser, @Path("idRota") String idRota, @QueryMap Map<String, String> params, @Header("token") String token);

    @GET("{idPlatform}/experts/{idUser}/expertswitches?")
    Observable<ReaderAppModel> expertServices(@Path("idPlatform") String idPlatform, @Path("idUser") String idUser, @QueryMap Map<String, String> params, @Header("token") String token);

    @PUT("{idPlatform}/experts/{idUser}/expertswitches?")
    Observable<ReaderAppModel> expertServicesUpdate(@Path("idPlatform") String idPlatform, @Path("idUser") String idUser, @QueryMap Map<String, String> params, @Header("token") String token, @Body List<Availability> availabilityList);

    /**
     * Needs no token or parameters; the type=json query is fixed in the path.
     */
    @GET("ping?type=json")
    Observable<ReaderNetworkStatus> pingServerServices();

}

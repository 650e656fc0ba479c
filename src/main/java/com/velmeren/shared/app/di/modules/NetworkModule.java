/*
 * Builds the app's networking objects for dependency injection: one Retrofit per backend and call
 * style, the REST service interfaces created from them, and repositories wrapping those services,
 * Firestore and the Apollo GraphQL client. The Velmeren, auth, reader and attachment clients each
 * get their own OkHttpClient with 15 s timeouts, but all take the same injected
 * ClearableCookieJar, so cookies set through one are sent by the others. The PhraseApp and
 * horoscope clients use 5 s and 10 s timeouts and no jar. Velmeren, auth and reader Retrofits come
 * in RxJava 1 / RxJava 2 pairs, told apart by @Named qualifiers. Methods without @Provides, such
 * as firestoreRepo and callRepo, are reached through the static helpers of the
 * NetworkModule_*Factory classes.
 */
package com.velmeren.shared.app.di.modules;

import com.common.android.utils.ContextHelper;
import com.thecircle.R;
import com.velmeren.shared.SafeOkHttpClient;
import com.velmeren.shared.app.VelmerenApplication;
import com.velmeren.shared.app.appwidget.WidgetApiRepo;
import com.velmeren.shared.app.base.IContextProvider;
import com.velmeren.shared.app.model.ILocalUser;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.network.error_handling.GeneralErrorsResolution;
import com.velmeren.shared.app.network.firebase.firestore.FirestoreRepo;
import com.velmeren.shared.app.network.firebase.firestore.FirestoreRepoImpl;
import com.velmeren.shared.app.network.gql.CustomApolloClient;
import com.velmeren.shared.app.network.gql.GqlHelper;
import com.velmeren.shared.app.network.gql.ICustomApolloClient;
import com.velmeren.shared.app.network.gql.call.CallAdvisorRepo;
import com.velmeren.shared.app.network.gql.call.CallAdvisorRepoImpl;
import com.velmeren.shared.app.network.gql.expertList.ExpertListRepo;
import com.velmeren.shared.app.network.gql.expertList.ExpertListRepoImpl;
import com.velmeren.shared.app.network.gql.finance.FinanceRepo;
import com.velmeren.shared.app.network.gql.finance.FinanceRepoImpl;
import com.velmeren.shared.app.network.gql.nmds.NmdsRepoMutationsRepo;
import com.velmeren.shared.app.network.gql.nmds.NmdsRepoMutationsRepoImpl;
import com.velmeren.shared.app.network.gql.nmds.NmdsRepoQueriesRepo;
import com.velmeren.shared.app.network.gql.nmds.NmdsRepoQueriesRepoImpl;
import com.velmeren.shared.app.network.gql.payment.PaymentRepo;
import com.velmeren.shared.app.network.gql.payment.PaymentRepoImpl;
import com.velmeren.shared.app.network.gql.timeslots.TimeslotsProviderMutationsRepo;
import com.velmeren.shared.app.network.gql.timeslots.TimeslotsProviderMutationsRepoImpl;
import com.velmeren.shared.app.network.gql.timeslots.TimeslotsProviderQueriesRepo;
import com.velmeren.shared.app.network.gql.timeslots.TimeslotsProviderQueriesRepoImpl;
import com.velmeren.shared.app.network.rx_java_schedulers.BaseSchedulerProvider;
import com.velmeren.shared.app.network.rx_java_schedulers.SchedulerProvider;
import com.velmeren.shared.app.networking.VelmerenApiRepo;
import com.velmeren.shared.app.networking.VelmerenAttachmentRestServiceRX2;
import com.velmeren.shared.app.networking.VelmerenAuthRepo;
import com.velmeren.shared.app.networking.VelmerenAuthRepoImpl;
import com.velmeren.shared.app.networking.VelmerenHoroscopeApiRepo;
import com.velmeren.shared.app.networking.VelmerenHoroscopeRestService;
import com.velmeren.shared.app.networking.VelmerenReaderApiRepo;
import com.velmeren.shared.app.networking.VelmerenReaderRestService;
import com.velmeren.shared.app.networking.VelmerenRestAuthService;
import com.velmeren.shared.app.networking.VelmerenRestAuthServiceRX2;
import com.velmeren.shared.app.networking.VelmerenRestService;
import com.velmeren.shared.app.networking.VelmerenRestServiceRX2;
import com.velmeren.shared.app.networking.IVelmerenApiRepo;
import com.velmeren.shared.app.networking.PhraseAppApiRepo;
import com.velmeren.shared.app.networking.PhraseAppRestService;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.firebase.firestore.FirebaseFirestore;

import common.android.utils.events.RxBus;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application is the module's only state; only the two cookie-jar providers read it, so the
 * module must be built with a non-null application before any Velmeren, reader or widget binding
 * is requested.
 */
@Module
public class NetworkModule {

    private static final String PHRASEAPP_QUALIFIER = "phraseapp";
    private static final String VELMEREN_QUALIFIER = "velmeren";
    private static final String VELMEREN_FREE_QUALIFIER = "velmeren_free";
    private static final String VELMEREN_AUTH_QUALIFIER = "velmeren_auth";

    /**
     * Every _rx2 qualifier marks a binding built with RxJava2CallAdapterFactory; every qualifier
     * without it marks one built with the RxJava 1 adapter.
     */
    private static final String VELMEREN_QUALIFIER_RX2 = "velmeren_rx2";
    private static final String VELMEREN_AUTH_QUALIFIER_RX2 = "velmeren_auth_rx2";

    /**
     * READER_QUALIFIER points at DebugMenu.getReaderApiBaseUrl(), while READER_QUALIFIER_RX2
     * points at the Velmeren API base URL.
     */
    private static final String READER_QUALIFIER = "velmeren_reader";
    private static final String READER_QUALIFIER_RX2 = "velmeren_reader_rx2";

    /**
     * Names the Retrofit whose base URL is derived in provideChatRetrofitRX2.
     */
    private static final String ATTACHMENT_QUALIFIER_RX2 = "velmeren_chat_rx2";

    /**
     * Context for SharedPrefsCookiePersistor, which stores cookies in SharedPreferences so the jar
     * is reloaded on a new process.
     */
    private final VelmerenApplication application;

    public NetworkModule(final VelmerenApplication application) {
        this.application = application;
    }


    //// FIRESTORE

    public FirestoreRepo firestoreRepo() {
        // FirebaseFirestore.getInstance() returns the default app's shared instance, so every repo
        // built here talks to the same Firestore even though each call creates a new
        // FirestoreRepoImpl.
        return new FirestoreRepoImpl(FirebaseFirestore.getInstance());
    }



    //// GRAPHQL

    public BaseSchedulerProvider baseSchedulerProvider() {
        // A new SchedulerProvider on each call; nothing in this method caches it.
        return new SchedulerProvider();
    }

    /**
     * Like the expert-list and call repos, this passes the error resolution, the concrete
     * CustomApolloClient and the event bus straight to the implementation, in that order.
     */
    public TimeslotsProviderQueriesRepo providesApolloTimeslotsProviderQueries(final GeneralErrorsResolution generalErrorsResolution,
                                                                               final CustomApolloClient providerApolloWrapper,
                                                                               RxBus bus) {
        return new TimeslotsProviderQueriesRepoImpl(generalErrorsResolution, providerApolloWrapper, bus);
    }

    public TimeslotsProviderMutationsRepo providesApolloTimeslotsProviderMutations(final GeneralErrorsResolution generalErrorsResolution,
                                                                                   final CustomApolloClient providerApolloWrapper,
                                                                                   RxBus bus) {
        return new TimeslotsProviderMutationsRepoImpl(generalErrorsResolution, providerApolloWrapper, bus);
    }

    public ExpertListRepo expertListRepo(final GeneralErrorsResolution generalErrorsResolution,
                                         final CustomApolloClient providerApolloWrapper,
                                         RxBus bus) {
        return new ExpertListRepoImpl(generalErrorsResolution, providerApolloWrapper, bus);
    }

    public CallAdvisorRepo callRepo(final GeneralErrorsResolution generalErrorsResolution,
                                    final CustomApolloClient providerApolloWrapper,
                                    RxBus bus) {
        return new CallAdvisorRepoImpl(generalErrorsResolution, providerApolloWrapper, bus);
    }

    /**
     * Takes the ICustomApolloClient interface rather than the concrete CustomApolloClient, so the
     * graph resolves it under a different type key than the timeslot, expert-list and call repos
     * use.
     */
    public PaymentRepo paymentRepo(final GeneralErrorsResolution generalErrorsResolution,
                                    final ICustomApolloClient providerApolloWrapper,
                                    RxBus bus) {
        return new PaymentRepoImpl(generalErrorsResolution, providerApolloWrapper, bus);
    }

    /**
     * Same interface-typed Apollo client as paymentRepo.
     */
    public FinanceRepo financeRepo(final GeneralErrorsResolution generalErrorsResolution,
                                   final ICustomApolloClient providerApolloWrapper,
                                   RxBus bus) {
        return new FinanceRepoImpl(generalErrorsResolution, providerApolloWrapper, bus);
    }

    /**
     * The only GraphQL repo here built without an Apollo client.
     */
    public NmdsRepoQueriesRepo nmdsRepoQueriesRepo(final GeneralErrorsResolution generalErrorsResolution,
                                                   RxBus bus) {
        return new NmdsRepoQueriesRepoImpl(generalErrorsResolution, bus);
    }

    /**
     * Adds a GqlHelper to the error resolution and bus that the query repo also receives.
     */
    public NmdsRepoMutationsRepo nmdsRepoMutationsRepo(final GeneralErrorsResolution generalErrorsResolution,
                                                       RxBus bus,
                                                       GqlHelper helper) {
        return new NmdsRepoMutationsRepoImpl(generalErrorsResolution, bus, helper);
    }


    /**
     * Returns the process-wide LocalUser instance. providesVelmerenAuthRepo also calls it directly
     * instead of injecting it.
     */
    public ILocalUser localUser(){
        return LocalUser.getInstance();
    }

    /**
     * PhraseApp client: a plain OkHttpClient with 5 s timeouts and no cookie jar, kept apart from
     * the Velmeren clients.
     */
    @Singleton
    @Provides
    @Named(PHRASEAPP_QUALIFIER)
    Retrofit providePhraseAppRetrofit() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        // 5 s for both read and connect, one third of the 15 s used for Velmeren calls.
        OkHttpClient client = SafeOkHttpClient.getSafeOkHttpClient()
            .readTimeout(5, TimeUnit.SECONDS)
            .connectTimeout(5, TimeUnit.SECONDS)
            .build();

        // The base URL comes from a string resource through ContextHelper's static context, which
        // must already be set when this singleton is created. The RxJava 1 adapter means
        // PhraseAppRestService methods must return RxJava 1 types or a plain Call.
        return new Retrofit.Builder()
            .baseUrl(ContextHelper.getContext().getString(R.string.phraseapp_base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();
    }

    /**
     * The qualifier picks the PhraseApp Retrofit, so this service never carries the Velmeren
     * cookie jar.
     */
    @Singleton
    @Provides
    public PhraseAppRestService providesPhraseAppRestService(final @Named(PHRASEAPP_QUALIFIER) Retrofit retrofit) {
        return retrofit.create(PhraseAppRestService.class);
    }

    @Singleton
    @Provides
    public PhraseAppApiRepo providesPhraseAppApiRepo(final PhraseAppRestService me) {
        return new PhraseAppApiRepo(me);
    }

    /**
     * One persistent jar shared by every Velmeren, reader and chat client. Cookies set by the auth
     * services are then sent by the others, and clearing this jar logs them all out together.
     */
    @Singleton
    @Provides
    public ClearableCookieJar providesClearableCookieJar() {
        // SetCookieCache holds cookies in memory and SharedPrefsCookiePersistor writes them
        // through, so a new jar built on the same persistor starts with the stored cookies.
        return new PersistentCookieJar(new SetCookieCache(),
            new SharedPrefsCookiePersistor(application));
    }

    /**
     * DebugMenu.getVelmerenApiBaseUrl() is read once when this singleton is created. Later changes
     * to it do not reach the already built instance.
     */
    @Singleton
    @Provides
    @Named(VELMEREN_QUALIFIER)
    Retrofit provideVelmerenRetrofit(ClearableCookieJar cookieJar) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        // Built from getOkhttpBuilder, giving 15 s timeouts and the injected jar.
        OkHttpClient client = getOkhttpBuilder(cookieJar).build();

        // RxJava 1 adapter; provideVelmerenRetrofitForRx2 uses the same URL and client settings
        // and differs only in the adapter.
        return new Retrofit.Builder()
            .baseUrl(DebugMenu.getVelmerenApiBaseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();
    }

    @Singleton
    @Provides
    @Named(VELMEREN_QUALIFIER_RX2)
    Retrofit provideVelmerenRetrofitForRx2(ClearableCookieJar cookieJar) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        OkHttpClient client = getOkhttpBuilder(cookieJar).build();

        // Services whose methods return RxJava 2 types must come from this Retrofit.
        // provideWidgetApiRepo also calls this method directly with its own jar, outside the
        // graph.
        return new Retrofit.Builder()
            .baseUrl(DebugMenu.getVelmerenApiBaseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();
    }

    @Singleton
    @Provides
    @Named(VELMEREN_AUTH_QUALIFIER)
    VelmerenRestAuthService provideVelmerenAuthService(ClearableCookieJar cookieJar) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        OkHttpClient client = getOkhttpBuilder(cookieJar).build();

        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(DebugMenu.getVelmerenApiBaseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();

        return retrofit.create(VelmerenRestAuthService.class);

    }

    /**
     * RxJava 2 twin of provideVelmerenAuthService: same URL, timeouts and jar, different call
     * adapter.
     */
    @Singleton
    @Provides
    @Named(VELMEREN_AUTH_QUALIFIER_RX2)
    VelmerenRestAuthServiceRX2 provideVelmerenAuthServiceRx2(ClearableCookieJar cookieJar) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        OkHttpClient client = getOkhttpBuilder(cookieJar).build();

        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(DebugMenu.getVelmerenApiBaseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

        return retrofit.create(VelmerenRestAuthServiceRX2.class);
    }


    /**
     * Base builder for Velmeren, reader and chat clients: 15 s read and connect timeouts plus the
     * given cookie jar.
     */
    @NotNull
    private OkHttpClient.Builder getOkhttpBuilder(ClearableCookieJar cookieJar) {
        // Returned unbuilt, so a caller could add settings before build(); every caller shown
        // builds it at once.
        return SafeOkHttpClient
            .getSafeOkHttpClient()
            .readTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .cookieJar(cookieJar);
    }

    @Singleton
    @Provides
    public VelmerenRestService providesVelmerenRestService(final @Named(VELMEREN_QUALIFIER) Retrofit retrofit) {
        return retrofit.create(VelmerenRestService.class);
    }

    /**
     * This binding and the IVelmerenApiRepo one below are separate singletons. Injecting both types
     * yields two distinct VelmerenApiRepo objects that share no in-memory state.
     */
    @Singleton
    @Provides
    public VelmerenApiRepo providesVelmerenApiRepo(final VelmerenRestService me,
                                               final VelmerenRestServiceRX2 meRx2,
                                               final VelmerenAttachmentRestServiceRX2 mChatMeRx2,
                                               final VelmerenAuthRepo auth,
                                               IContextProvider contextProvider) {
        // me is the RxJava 1 Velmeren service, meRx2 comes from the READER_QUALIFIER_RX2 Retrofit,
        // and mChatMeRx2 from the attachment Retrofit.
        return new VelmerenApiRepo(me, meRx2, mChatMeRx2, auth, contextProvider);
    }

    @Singleton
    @Provides
    public IVelmerenApiRepo providesVelmerenApiRepoWithInterface(final VelmerenRestService me,
                                                             final VelmerenRestServiceRX2 meRx2,
                                                             final VelmerenAttachmentRestServiceRX2 mChatMeRx2,
                                                             final VelmerenAuthRepo auth,
                                                             IContextProvider contextProvider) {
        // Same arguments and constructor as providesVelmerenApiRepo, exposed under the interface
        // type.
        return new VelmerenApiRepo(me, meRx2, mChatMeRx2, auth, contextProvider);
    }

    /**
     * Calls provideVelmerenRetrofitForRx2 directly, so the widget gets its own Retrofit and its own
     * jar instance outside the graph. Both jars persist through SharedPrefsCookiePersistor on the
     * application context.
     */
    @Singleton
    @Provides
    public WidgetApiRepo provideWidgetApiRepo(){
        // Because this jar is a separate object, clearing the graph's ClearableCookieJar does not
        // clear this jar's in-memory SetCookieCache.
        ClearableCookieJar clearableCookieJar = new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(application.getApplicationContext()));


        // VelmerenRestService is created on a Retrofit with the RxJava 2 adapter, so only its RxJava
        // 2 return types can be adapted.
        return new WidgetApiRepo(provideVelmerenRetrofitForRx2(clearableCookieJar).create(VelmerenRestService.class));
    }

//////////////////// READER

    @Singleton
    @Provides
    @Named(READER_QUALIFIER)
    Retrofit provideReaderRetrofit(ClearableCookieJar cookieJar) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        // Same timeouts and jar as getOkhttpBuilder, written out inline.
        OkHttpClient.Builder okkHttpClientBuilder = SafeOkHttpClient
            .getSafeOkHttpClient()
            .readTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .cookieJar(cookieJar);

        OkHttpClient client = okkHttpClientBuilder.build();

        // The only provider that reads DebugMenu.getReaderApiBaseUrl(); it uses the RxJava 1
        // adapter.
        return new Retrofit.Builder()
            .baseUrl(DebugMenu.getReaderApiBaseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();
    }

    @Singleton
    @Provides
    @Named(READER_QUALIFIER_RX2)
    Retrofit provideReaderRetrofitRX2(ClearableCookieJar cookieJar) {
        // Despite the reader qualifier, the base URL is getVelmerenApiBaseUrl(), as in the
        // Velmeren Retrofits; only the RxJava 2 adapter and a separate OkHttpClient set it apart.
        OkHttpClient client = getOkhttpBuilder(cookieJar).build();
        return new Retrofit.Builder()
            .baseUrl(DebugMenu.getVelmerenApiBaseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();
    }

    //chat retrofit
    @Singleton
    @Provides
    @Named(ATTACHMENT_QUALIFIER_RX2)
    Retrofit provideChatRetrofitRX2(ClearableCookieJar cookieJar) {
        // Derives the attachment root from the general base URL. Example: "<host>/k3/velmerenAPI"
        // becomes "<host>/attachments/". String.replace removes every occurrence; if the segment
        // is absent, the URL is kept as is. The trailing "/" satisfies Retrofit's rule that a base
        // URL ends with a slash.
        String baseUrl = DebugMenu.getBaseUrl();
        String newUrl = baseUrl.replace("/k3/adviqoAPI", "");
        // Appending assumes the remaining URL has no trailing slash: a value of "<host>/" would
        // become "<host>//attachments/".
        newUrl = newUrl + "/attachments/";

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        // Same timeouts and jar as getOkhttpBuilder, so attachment requests carry the session
        // cookies.
        OkHttpClient.Builder okkHttpClientBuilder = SafeOkHttpClient
            .getSafeOkHttpClient()
            .readTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .cookieJar(cookieJar);

        OkHttpClient client = okkHttpClientBuilder.build();

        // RxJava 2 adapter, so VelmerenAttachmentRestServiceRX2 methods must return RxJava 2
        // types.
        return new Retrofit.Builder()
            .baseUrl(newUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();
    }

    /**
     * Created on the reader Retrofit, the one bound to the reader base URL with the RxJava 1
     * adapter.
     */
    @Singleton
    @Provides
    public VelmerenReaderRestService providesVelmerenReaderRestService(final @Named(READER_QUALIFIER) Retrofit retrofit) {
        return retrofit.create(VelmerenReaderRestService.class);
    }

    /**
     * This VelmerenRestServiceRX2 is the one injected into both VelmerenApiRepo and
     * VelmerenReaderApiRepo.
     */
    @Singleton
    @Provides
    public VelmerenRestServiceRX2 providesVelmerenReaderRestServiceRX2(final @Named(READER_QUALIFIER_RX2) Retrofit retrofit) {
        // Bound without a qualifier, so every consumer that asks for VelmerenRestServiceRX2 gets
        // this singleton.
        return retrofit.create(VelmerenRestServiceRX2.class);
    }

    //chat rx2
    @Singleton
    @Provides
    public VelmerenAttachmentRestServiceRX2 providesVelmerenChatRestServiceRX2(final @Named(ATTACHMENT_QUALIFIER_RX2) Retrofit retrofit) {
        // Only the type VelmerenAttachmentRestServiceRX2 picks this binding; its base URL ends in
        // "/attachments/".
        return retrofit.create(VelmerenAttachmentRestServiceRX2.class);
    }

    /**
     * Needs both the RxJava 1 and RxJava 2 auth services, each from its own Retrofit, so auth
     * cookies land in the shared jar whichever call style is used.
     */
    @Singleton
    @Provides
    public VelmerenAuthRepo providesVelmerenAuthRepo(final @Named(VELMEREN_AUTH_QUALIFIER) VelmerenRestAuthService authService,
                                                 final @Named(VELMEREN_AUTH_QUALIFIER_RX2) VelmerenRestAuthServiceRX2 authServiceRx2,
                                                 final GeneralErrorsResolution generalErrorsResolution,
                                                 final RxBus bus) {
        return new VelmerenAuthRepoImpl(authService, authServiceRx2, generalErrorsResolution, bus, localUser());
    }

    /**
     * Pairs the RxJava 1 reader service, bound to the reader URL, with the RxJava 2 service, bound
     * to the Velmeren API URL.
     */
    @Singleton
    @Provides
    public VelmerenReaderApiRepo providesVelmerenReaderApiRepo(final VelmerenReaderRestService me,
                                                           final VelmerenRestServiceRX2 meRx2) {
        return new VelmerenReaderApiRepo(me, meRx2);
    }


    //// HOROSCOPE

    @Singleton
    @Provides
    @Named(VELMEREN_FREE_QUALIFIER)
    Retrofit provideVelmerenHoroscopeRetrofit() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        // 10 s timeouts and no cookie jar, so horoscope calls carry no session cookies.
        OkHttpClient client = SafeOkHttpClient.getSafeOkHttpClient()
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .build();

        // The base URL is the constant VelmerenHoroscopeApiRepo.HOROSCOPE_URL rather than a
        // DebugMenu value, so the debug menu cannot redirect it.
        return new Retrofit.Builder()
            .baseUrl(VelmerenHoroscopeApiRepo.HOROSCOPE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();
    }

    @Singleton
    @Provides
    public VelmerenHoroscopeRestService providesVelmerenHoroscopeRestService(final @Named(VELMEREN_FREE_QUALIFIER) Retrofit retrofit) {
        return retrofit.create(VelmerenHoroscopeRestService.class);
    }

    @Singleton
    @Provides
    public VelmerenHoroscopeApiRepo providesVelmerenHoroscopeApiRepo(final VelmerenHoroscopeRestService me) {
        return new VelmerenHoroscopeApiRepo(me);
    }


}

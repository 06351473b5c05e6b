/*
 * Acts as the Android application object: onCreate records the static instance, runs startup
 * initialisers, sets up dates, the DBFlow database, Picasso and Timber logging, and on API 26+
 * registers the notification channel. The network pieces are built lazily and cached in fields:
 * one OkHttp client shared by Retrofit and Picasso, one Gson with custom (de)serializers, the
 * Retrofit DiaryService and the LoginApi. getDao hands out loaders keyed by DaoKey, each given
 * getApi or getDatabase as a method reference. clearCaches drops the two cached services so the
 * next call rebuilds them from the current preferences.
 */
package eu.dalmelia.classevivastudente.core;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import eu.dalmelia.classevivastudente.BuildConfig;
import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.core.fetch.OverallTalkPagedTask;
import eu.dalmelia.classevivastudente.core.fetch.FoldersTask;
import eu.dalmelia.classevivastudente.core.fetch.DocumentsTask;
import eu.dalmelia.classevivastudente.core.fetch.OverallTalkBookingTask;
import eu.dalmelia.classevivastudente.core.fetch.GradesTask;
import eu.dalmelia.classevivastudente.core.fetch.HomeworkTask;
import eu.dalmelia.classevivastudente.core.fetch.LessonsTask;
import eu.dalmelia.classevivastudente.core.fetch.TeachersTask;
import eu.dalmelia.classevivastudente.core.fetch.NotesTask;
import eu.dalmelia.classevivastudente.core.fetch.OptionsTask;
import eu.dalmelia.classevivastudente.core.fetch.OverallTalksTask;
import eu.dalmelia.classevivastudente.core.fetch.PeriodsTask;
import eu.dalmelia.classevivastudente.core.fetch.PlusListLoader;
import eu.dalmelia.classevivastudente.core.fetch.SubjectListLoader;
import eu.dalmelia.classevivastudente.core.fetch.LoginTicketLoader;
import eu.dalmelia.classevivastudente.core.fetch.TicketLoader;
import eu.dalmelia.classevivastudente.core.fetch.AbsenceListLoader;
import eu.dalmelia.classevivastudente.core.fetch.TimeFrameLoader;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.fetch.VirtualClassPlannerLoader;
import eu.dalmelia.classevivastudente.core.fetch.AgendaLoader;
import eu.dalmelia.classevivastudente.core.fetch.BachecaListLoader;
import eu.dalmelia.classevivastudente.core.fetch.BachecaLoader;
import eu.dalmelia.classevivastudente.core.fetch.DayListLoader;
import eu.dalmelia.classevivastudente.core.fetch.CardLoader;
import eu.dalmelia.classevivastudente.core.fetch.CardListLoader;
import eu.dalmelia.classevivastudente.misc.deserializers.DateDeserializer;
import eu.dalmelia.classevivastudente.misc.deserializers.StatusDeserialiser;
import eu.dalmelia.classevivastudente.misc.deserializers.students.AbsencesDeserializer;
import eu.dalmelia.classevivastudente.misc.deserializers.students.AgendaDeserializer;
import eu.dalmelia.classevivastudente.misc.deserializers.students.BachecaDeserializer;
import eu.dalmelia.classevivastudente.misc.deserializers.students.CardDeserializer;
import eu.dalmelia.classevivastudente.misc.deserializers.students.CardsDeserializer;
import eu.dalmelia.classevivastudente.misc.deserializers.students.CoursesDeserializer;
import eu.dalmelia.classevivastudente.misc.deserializers.students.DayDeserializer;
import eu.dalmelia.classevivastudente.misc.deserializers.students.DidatticaDeserializer;
import eu.dalmelia.classevivastudente.misc.deserializers.students.DocumentsDeserializer;
import eu.dalmelia.classevivastudente.misc.deserializers.students.GradesDeserializer;
import eu.dalmelia.classevivastudente.misc.deserializers.students.HomeworkDeserializer;
import eu.dalmelia.classevivastudente.misc.deserializers.students.LessonsDeserializer;
import eu.dalmelia.classevivastudente.misc.deserializers.students.MTeachersDeserializer;
import eu.dalmelia.classevivastudente.misc.deserializers.students.NoteDeserializer;
import eu.dalmelia.classevivastudente.misc.deserializers.students.OptionsDeserializer;
import eu.dalmelia.classevivastudente.misc.deserializers.students.OverallTalksDeserializer;
import eu.dalmelia.classevivastudente.misc.deserializers.students.PeriodDeserializer;
import eu.dalmelia.classevivastudente.misc.deserializers.students.SubjectsDeserializer;
import eu.dalmelia.classevivastudente.misc.deserializers.students.TimeFramesDeserializers;
import eu.dalmelia.classevivastudente.misc.deserializers.students.VirtualClassPlannerDeserializer;
import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.misc.ImageLoaderSetup;
import eu.dalmelia.classevivastudente.misc.logging.FileTree;
import eu.dalmelia.classevivastudente.misc.logging.CrashlyticsTree;
import eu.dalmelia.classevivastudente.misc.students.BachecaRequestSerializer;
import eu.dalmelia.classevivastudente.misc.students.PhoneNumberSerializer;
import eu.dalmelia.classevivastudente.models.students.compiti.Homework;
import eu.dalmelia.classevivastudente.models.students.general_meetings.OverallTalk;
import eu.dalmelia.classevivastudente.models.students.general_meetings.TimeFrame;
import eu.dalmelia.classevivastudente.models.students.network.StatusResponse;
import eu.dalmelia.classevivastudente.models.students.students.Absence;
import eu.dalmelia.classevivastudente.models.students.students.Agenda;
import eu.dalmelia.classevivastudente.models.students.students.Card;
import eu.dalmelia.classevivastudente.models.students.students.Day;
import eu.dalmelia.classevivastudente.models.students.students.Grade;
import eu.dalmelia.classevivastudente.models.students.students.Lesson;
import eu.dalmelia.classevivastudente.models.students.students.Note;
import eu.dalmelia.classevivastudente.models.students.students.Options;
import eu.dalmelia.classevivastudente.models.students.students.Period;
import eu.dalmelia.classevivastudente.models.students.students.Subject;
import eu.dalmelia.classevivastudente.models.students.students.Teacher;
import eu.dalmelia.classevivastudente.models.students.students.VirtualClassPlanner;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.Bacheca;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.BachecaRequest;
import eu.dalmelia.classevivastudente.models.students.students.books.Course;
import eu.dalmelia.classevivastudente.models.students.students.didattica.Attachment;
import eu.dalmelia.classevivastudente.models.students.students.meetings.MTeacher;
import eu.dalmelia.classevivastudente.models.students.students.meetings.PhoneNumber;
import eu.dalmelia.classevivastudente.models.students.students.scrutini.Document;
import eu.dalmelia.classevivastudente.models.students.students.scrutini.IDocument;

import app.network.interceptors.CacheControlInterceptor;
import app.network.interceptors.HeaderInterceptor;
import app.network.service.DiaryService;
import modules.common.app.startup.AppInitializer;
import login.api.LoginApi;
import login.request.ApiClient;
import login.request.AppInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import net.danlew.android.joda.JodaTimeAndroid;

public class Core extends MultiDexApplication {
    /**
     * Static and assigned only in onCreate, so getInstance returns null until the application has
     * been created.
     */
    private static Core instance;
    public static int defaultTimeout = 1000;

    private LoginApi database;
    private DiaryService api;
    private Map<DaoKey, BaseLoader> daos;

    private OkHttpClient httpClient;
    private Gson gson;

    @TargetApi(26)
    private void createNotificationChannel() {
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String name = getString(R.string.channel_name);
        String description = getString(R.string.channel_description);
        // Notifications must be posted with this same id to use the channel; calling
        // createNotificationChannel again on later launches with an existing id does not reset
        // importance, lights or vibration the user may have changed.
        NotificationChannel channel = new NotificationChannel( "cvv_channel", name, importance);
        channel.setDescription(description);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        // The pattern alternates off and on in milliseconds: wait 100, vibrate 100, wait 100.
        channel.setVibrationPattern(new long[]{ 100, 100, 100 });

        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Thrown by getDao for a key with no registered loader; being unchecked, callers need not
     * declare it. The message uses the enum name, e.g. "Unregistered DAO for key CONTENT".
     */
    private class UnregisteredDaoException extends RuntimeException {
        UnregisteredDaoException(DaoKey key) { super("Unregistered DAO for key " + key); }
    }

    /**
     * Built once and then returned from the field on every call; onCreate passes it to Picasso and
     * getApi to Retrofit, so both share one cache, interceptor chain and authenticator.
     */
    private OkHttpClient buildHttpClient() {
        if (httpClient == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // The disk cache holds 1024 * 1024 * 10 = 10,485,760 bytes in the app cache dir.
            // CacheControlInterceptor is a network interceptor, so it runs only for requests that
            // actually reach the network, not for cache hits; HeaderInterceptor is an application
            // interceptor and runs once per call.
            clientBuilder.cache(new okhttp3.Cache(getCacheDir(), 1024 * 1024 * 10))
             .addNetworkInterceptor(new CacheControlInterceptor())
            .addInterceptor(new HeaderInterceptor(this));

            // Full request/response logging exposes tokens and credentials, so it is limited to debug builds
            if (BuildConfig.DEBUG) {
                okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
                // BODY level prints request and response lines, headers and bodies.
                loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
                clientBuilder.addInterceptor(loggingInterceptor);
            }
            // OkHttp consults the authenticator when a response comes back 401;
            // LoginSessionCallback supplies the stored login data used to get a new token.
            clientBuilder.authenticator(new LoginSessionCallback(this));
            httpClient = clientBuilder.build();

        }
        return httpClient;
    }

    /**
     * Lazily builds and caches the Gson used by Retrofit's converter.
     */
    private Gson buildGson() {
        if (gson == null) {
            // baseGson only has leniency, the exclusion rule and the Date deserializer. Many
            // deserializers below receive it, so when they parse nested objects they use a Gson
            // without the list adapters registered on the main instance.
            GsonBuilder baseBuilder = new GsonBuilder();
            // Lenient mode lets the parser accept malformed JSON such as unquoted names or
            // single-quoted strings.
            baseBuilder.setLenient();
            // Answers true only for attributes whose getDeclaredClass() equals ModelAdapter.class, and false for
            // every class. The second builder repeats this rule so both converters treat those
            // fields alike.
            baseBuilder.setExclusionStrategies(new com.google.gson.ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(com.google.gson.FieldAttributes attributes) {
                    return attributes.getDeclaredClass().equals(com.raizlabs.android.dbflow.structure.ModelAdapter.class);
                }

                @Override
                public boolean shouldSkipClass(Class<?> aClass) {
                    return false;
                }
            });
            baseBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
            Gson baseGson = baseBuilder.create();

            // The main instance; adapters from baseBuilder do not carry over, so every rule needed
            // here is registered again on this builder.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.setExclusionStrategies(new com.google.gson.ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(com.google.gson.FieldAttributes attributes) {
                    return attributes.getDeclaredClass().equals(com.raizlabs.android.dbflow.structure.ModelAdapter.class);
                }

                @Override
                public boolean shouldSkipClass(Class<?> aClass) {
                    return false;
                }
            });
            gsonBuilder.registerTypeAdapter(Card.class, new CardDeserializer(baseGson));
            // Registration by TypeToken matches the exact declared type, so these adapters apply
            // to List<Bacheca> and the like, not to ArrayList or array return types.
            gsonBuilder.registerTypeAdapter(new TypeToken<List<Bacheca>>() {}.getType(), new BachecaDeserializer());
            gsonBuilder.registerTypeAdapter(new TypeToken<List<Card>>() {}.getType(), new CardsDeserializer());
            gsonBuilder.registerTypeAdapter(new TypeToken<List<Day>>() {}.getType(), new DayDeserializer());
            gsonBuilder.registerTypeAdapter(new TypeToken<List<Subject>>() {}.getType(), new SubjectsDeserializer(baseGson));
            gsonBuilder.registerTypeAdapter(new TypeToken<List<Grade>>() {}.getType(), new GradesDeserializer(baseGson));
            gsonBuilder.registerTypeAdapter(new TypeToken<List<Lesson>>() {}.getType(), new LessonsDeserializer(baseGson));
            gsonBuilder.registerTypeAdapter(new TypeToken<List<MTeacher>>() {}.getType(), new MTeachersDeserializer(baseGson));
            gsonBuilder.registerTypeAdapter(new TypeToken<List<Absence>>() {}.getType(), new AbsencesDeserializer());
            gsonBuilder.registerTypeAdapter(new TypeToken<List<Period>>() {}.getType(), new PeriodDeserializer(baseGson));
            gsonBuilder.registerTypeAdapter(new TypeToken<List<Agenda>>() {}.getType(), new AgendaDeserializer(baseGson));
            gsonBuilder.registerTypeAdapter(new TypeToken<List<Note>>() {}.getType(), new NoteDeserializer(baseGson));
            // List<Teacher> is handled by DidatticaDeserializer, and single Attachment objects by
            // its nested AttachmentDeserializer.
            gsonBuilder.registerTypeAdapter(new TypeToken<List<Teacher>>() {}.getType(), new DidatticaDeserializer());
            gsonBuilder.registerTypeAdapter(new TypeToken<List<Course>>() {}.getType(), new CoursesDeserializer(baseGson));
            gsonBuilder.registerTypeAdapter(new TypeToken<List<IDocument>>() {}.getType(), new DocumentsDeserializer());
            // Document.Status is not generic, so this token is equivalent to registering
            // Document.Status.class.
            gsonBuilder.registerTypeAdapter(new TypeToken<Document.Status>() {}.getType(), new DocumentsDeserializer.StatusDeserializer());
            gsonBuilder.registerTypeAdapter(Attachment.class, new DidatticaDeserializer.AttachmentDeserializer(baseGson));
            gsonBuilder.registerTypeAdapter(Options.class, new OptionsDeserializer());
            // Registered again because the Date deserializer on baseBuilder does not reach this
            // builder.
            gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
            // BachecaRequest and PhoneNumber get serializers, which take effect when these objects
            // are written out as request bodies.
            gsonBuilder.registerTypeAdapter(BachecaRequest.class, new BachecaRequestSerializer());
            gsonBuilder.registerTypeAdapter(PhoneNumber.class, new PhoneNumberSerializer());
            gsonBuilder.registerTypeAdapter(StatusResponse.class, new StatusDeserialiser(baseGson));
            gsonBuilder.registerTypeAdapter(new TypeToken<List<OverallTalk>>() {}.getType(), new OverallTalksDeserializer(baseGson));
            gsonBuilder.registerTypeAdapter(new TypeToken<List<TimeFrame>>() {}.getType(), new TimeFramesDeserializers(baseGson));
            gsonBuilder.registerTypeAdapter(new TypeToken<List<VirtualClassPlanner>>() {}.getType(), new VirtualClassPlannerDeserializer(baseGson));
            gsonBuilder.registerTypeAdapter(new TypeToken<List<Homework>>() {}.getType(), new HomeworkDeserializer(baseGson));

            gson = gsonBuilder.create();

        }
        return gson;
    }

    public static Core getInstance() { return instance; }

    /**
     * The first call fills the map with 25 loaders; later calls reuse it. Each loader receives
     * this Core and a method reference, so every call it makes through that reference reaches
     * whatever service getApi or getDatabase has cached at that moment.
     */
    public BaseLoader getDao(DaoKey key) {

        if (daos == null) {
            daos = new HashMap<>();
            daos.put(DaoKey.OPTIONS, new OptionsTask(this, this::getApi));
            daos.put(DaoKey.BACHECA, new BachecaListLoader(this, this::getApi));
            daos.put(DaoKey.BACHECAR, new BachecaLoader(this, this::getApi));
            daos.put(DaoKey.CALENDAR, new DayListLoader(this, this::getApi));
            daos.put(DaoKey.SUBJECT, new SubjectListLoader(this, this::getApi));
            daos.put(DaoKey.CARD, new CardLoader(this,this::getApi));
            daos.put(DaoKey.CARDS, new CardListLoader(this,this::getApi));
            daos.put(DaoKey.NOTES, new NotesTask(this,this::getApi));
            daos.put(DaoKey.GRADES, new GradesTask(this, this::getApi));
            daos.put(DaoKey.LESSONS, new LessonsTask(this, this::getApi));
            daos.put(DaoKey.AGENDA, new AgendaLoader(this, this::getApi));
            daos.put(DaoKey.ABSENCES, new AbsenceListLoader(this, this::getApi));
            daos.put(DaoKey.PERIODS, new PeriodsTask(this, this::getApi));
            daos.put(DaoKey.DIDACTICS, new FoldersTask(this,this::getApi));
            daos.put(DaoKey.DOCUMENTS, new DocumentsTask(this, this::getApi));
            daos.put(DaoKey.MEETINGS, new TeachersTask(this, this::getApi));
            daos.put(DaoKey.TICKET, new TicketLoader(this, this::getApi));
            // The only loader wired to getDatabase (LoginApi) instead of getApi (DiaryService).
            daos.put(DaoKey.TICKET2017, new LoginTicketLoader(this, this::getDatabase));
            daos.put(DaoKey.OVERALLTALKS, new OverallTalksTask(this,this::getApi));
            daos.put(DaoKey.TIMEFRAMES, new TimeFrameLoader(this,this::getApi));
            daos.put(DaoKey.WRITEGENERALMEETING, new OverallTalkBookingTask(this,this::getApi));
            daos.put(DaoKey.DELETEGENERALMEETING, new OverallTalkPagedTask(this,this::getApi));
            daos.put(DaoKey.PLUS, new PlusListLoader(this,this::getApi));
            daos.put(DaoKey.VIRTUALCLASSPLANNER, new VirtualClassPlannerLoader(this,this::getApi));
            daos.put(DaoKey.HOMEWORK, new HomeworkTask(this, this::getApi));
        }
        // CONTENT has no entry above, so getDao(DaoKey.CONTENT) always ends here; without this
        // check daos.get would return null and the clone call would throw NullPointerException.
        if (!daos.containsKey(key)) {
            throw new UnregisteredDaoException(key);
        }

        // Callers get what the registered loader's clone() returns rather than the map entry
        // itself.
        return daos.get(key).clone();

    }

    /**
     * Builds the Retrofit service once and caches it until clearCaches.
     */
    public DiaryService getApi() {
        if (api == null) {
            // The base URL is read only when the service is built, so a changed preference takes
            // effect only after clearCaches. Retrofit's baseUrl throws IllegalArgumentException
            // for a malformed URL or one whose path does not end in "/".
            String url = AppPreferences.create(this).getUrl();

            retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
            retrofitBuilder.baseUrl(url)
            .client(buildHttpClient())
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(buildGson()));

            api = retrofitBuilder.build().create(DiaryService.class);
        }

        return api;
    }

    /**
     * httpClient, gson and the loader map stay cached; since loaders hold getApi and getDatabase
     * as method references, they pick up the rebuilt services on their next call.
     */
    public void clearCaches() {
        database = null;
        api = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup, so code run from the steps below can already reach the
        // application through getInstance.
        instance = this;

        h.a.a.a.c_2.a(this, new Crashlytics());
        o.a.a.a.a(this);
        AppInitializer.init(this);

        JodaTimeAndroid.init(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        FlowConfig.Builder databaseBuilder = new FlowConfig.Builder(this);
        databaseBuilder.addDatabaseHolder(GeneratedDatabaseHolder.class);
        // DBFlow must be initialised with the generated database holder before any of its models
        // are read or saved.
        FlowManager.init(databaseBuilder.build());

        Picasso.Builder loaderBuilder = new Picasso.Builder(this);
        // Images download through the same OkHttp client, so they share its 10 MiB cache, headers
        // and authenticator.
        loaderBuilder.downloader(new com.jakewharton.picasso.OkHttp3Downloader(buildHttpClient()));


        // Picasso accepts a singleton only once per process and throws IllegalStateException on a
        // second call; it must also happen before the first Picasso.get().
        Picasso.setSingletonInstance(loaderBuilder.build());
        ImageLoaderSetup.registerImageLoader();
        AppCompatDelegate.setDefaultNightMode(-1);

        // Notification channels exist only from API 26; older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        // The trees are planted last, so Timber calls made during the earlier steps reach no tree.
        timber.log.Timber.plant(new FileTree(this));
        timber.log.Timber.plant(new CrashlyticsTree());
    }

    /**
     * Uses getWebUrl, a different preference from the getUrl that getApi reads. ApiClient is given
     * only the URL and a user agent, not the OkHttp client built above. The result is cached until
     * clearCaches.
     */
    public LoginApi getDatabase() {
        if (database == null) {
            String url = AppPreferences.create(this).getWebUrl();
            AppInfo appInfo = new AppInfo(this);
            ApiClient client = new ApiClient(url, appInfo.buildUserAgent());
            database = client.getService();
        }
        return database;
    }

    /**
     * 26 keys; all but CONTENT have a loader in getDao.
     */
    public enum DaoKey {
        OPTIONS, BACHECA, CALENDAR, SUBJECT, CARD, CARDS, ABSENCES, NOTES, GRADES, LESSONS, AGENDA, PERIODS, DIDACTICS, MEETINGS, BACHECAR, DOCUMENTS, TICKET, TICKET2017, CONTENT, OVERALLTALKS, TIMEFRAMES, WRITEGENERALMEETING, DELETEGENERALMEETING, PLUS, VIRTUALCLASSPLANNER, HOMEWORK
    }
}

package eu.dalmelia.classevivastudente.misc;

import android.content.Context;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.User;

import app.data.store.StudentDataStore;

import java.util.Calendar;
import java.util.Date;

/**
 * Manages the application preferences related to the most recently logged user.
 */
public class AppPreferences {

    private Context context;
    /**
     * Looked up once, in the constructor. Users who log in later are not seen by this instance.
     */
    private User user;

    /**
     * Creates a new instance of {@link AppPreferences} with the given {@link Context}.
     *
     * @param context context to use.
     * @return new instance of {@link AppPreferences}.
     */
    public static AppPreferences create(Context context) {
        return new AppPreferences(context);
    }

    private AppPreferences(Context context) {
        this.context = context;
        StudentDataStore db = new StudentDataStore();
        this.user = db.getLastLoggedUser();
    }

    private String getCurrentUrlKey() {
        // The key is the username followed by "- url", so a user "abc" gets the key "abc- url".
        // With no user there is no key.
        return user != null ? user.getUsername() + "- url" : null;
    }

    /**
     * Saves the given url for the current user.
     *
     * @param url url to save.
     */
    public void saveUrl(String url) {
        String key = getCurrentUrlKey();
        if (key != null) {
            // With no user this does nothing. apply() writes asynchronously.
            context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(key, url).apply();
        }
    }

    /**
     * Gets the url for the web resource related to Classeviva, where "web" is followed by the
     * two-digit year preceding the year of the school year start date.
     *
     * @return url related to classeviva in string.
     */
    public String getWebUrl() {
        Date startDate = DateUtils2.parseDate(context.getString(R.string.startDate), "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.add(Calendar.YEAR, -1);
        // Replaces every "web" in the URL. If the start date falls in 2021, the year before gives
        // "web20". An empty stored URL stays empty.
        return getUrl().replace("web", String.format("web%s", DateUtils2.formatDate(calendar.getTime(), "yy")));
    }

    /**
     * Gets the saved school code.
     *
     * @return saved school code, empty if none was saved.
     */
    public String getSchoolCode() {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("BUNDLE_SCHOOL_CODE", "");
    }

    /**
     * Deletes the url associated to the given user.
     *
     * @param user user for the url to delete.
     */
    public void clearUrl(User user) {
        String key = getUrlKey(user);
        // Stores an empty string instead of removing the key. getUrl then returns "", which
        // restoreUrl treats as unset.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(key, "").apply();
    }

    private String getUrlKey(User user) {
        return user.getUsername() + "- url";
    }

    private String getDiarioKey(String url) {
        return url + "- diario";
    }

    /**
     * Gets the stored url for the current user.
     *
     * @return stored url, empty if none was stored, or the default url if there is no user.
     */
    public String getUrl() {
        String url;

        String key = getCurrentUrlKey();
        // A user with no saved URL gets "". The default_url_it string is used only when there is
        // no user.
        if (key != null) {
            url = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(key, "");
        } else {
            url = context.getString(R.string.default_url_it);
        }

        return url;
    }

    /**
     * Saves the {@link RegisterType} for the given key, it corresponds to the url that refers
     * to a certain register.
     *
     * @param url  url to use as a key.
     * @param type {@link RegisterType} to save.
     */
    public void saveRegisterType(String url, RegisterType type) {
        String key = getDiarioKey(url);
        // A null type is stored as the NO_DIARIO code.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt(key, type == null ? RegisterType.NO_DIARIO.getCode() : type.getCode()).apply();
    }

    /**
     * Saves the given {@link String} school code.
     *
     * @param schoolCode school code to save.
     */
    public void saveSchoolCode(String schoolCode) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString("BUNDLE_SCHOOL_CODE", schoolCode).apply();
    }

    /**
     * Gets the {@link RegisterType} associated to the given url that the user used to log in the app.
     *
     * @param url url to use as a key.
     * @return {@link RegisterType} for the given url.
     */
    public RegisterType getRegisterType(String url) {
        String key = getDiarioKey(url);
        // A missing key and a stored NO_DIARIO both read back as null, because getValue does not
        // map -2.
        return RegisterType.getValue(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(key, RegisterType.NO_DIARIO.getCode()));
    }

    /**
     * If the current user has no stored url, saves the url stored for the user's inner identity
     * code or, if there is none, the default url stored in the shared preferences.
     */
    public void restoreUrl() {
        if(user != null) {
            // The user's identity must not be null. The inner code is also the preference key for
            // a URL saved per identity.
            String identity = CodeUtils.getInnerCode(user.getIdentity());

            // Runs only when the current URL is empty, so an existing URL is never overwritten.
            if(getUrl().equals("")) {
                String defaultUrl = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("DEFAULT_URL", context.getString(R.string.default_url_it));
                String urlSal = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(identity, "");

                // The per-identity URL wins. After it comes DEFAULT_URL, which itself falls back
                // to default_url_it.
                if(urlSal != null && !urlSal.equals("")) {
                    saveUrl(urlSal);

                } else if(defaultUrl != null && !defaultUrl.equals("")) {
                    saveUrl(defaultUrl);
                }
            }
        }
    }
}

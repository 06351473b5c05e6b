/*
 * Splash screen that picks where the app starts, then finishes itself. onCreate shows a splash
 * image based on the saved register type and turns any launch extras into a pending Notification.
 * It then branches on the flavor check and on whether a user is stored. For a stored user it can
 * run a chain of online loads (options, then card list, then a single card), where each success
 * passes on to the next step and an error opens main. fetchDiary asks the API which diary a school
 * uses, and routeByDiaryType saves that type per school code before choosing main or the Inalpi
 * login.
 */
package eu.dalmelia.classevivastudente.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.crashlytics.android.Crashlytics;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.fetch.CardListLoader;
import eu.dalmelia.classevivastudente.core.fetch.CardLoader;
import eu.dalmelia.classevivastudente.core.fetch.OptionsTask;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;
import eu.dalmelia.classevivastudente.databinding.ActivityLoaderBinding;
import eu.dalmelia.classevivastudente.misc.AppFlavor;
import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.RegisterType;
import eu.dalmelia.classevivastudente.models.diary.Diaries;
import eu.dalmelia.classevivastudente.models.diary.Diary;
import eu.dalmelia.classevivastudente.models.students.Notification;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.network.ChoiceResponse;
import eu.dalmelia.classevivastudente.models.students.students.Card;
import eu.dalmelia.classevivastudente.models.students.students.Options;
import eu.dalmelia.classevivastudente.services.MyFirebaseMessagingService;

import app.data.store.StudentDataStore;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoaderActivity extends DataBindingActivity<ActivityLoaderBinding> {

  /**
   * Created in onCreate and read again by openMain to tag crash reports; fetchDiary uses its own
   * separate StudentDataStore.
   */
  private StudentDataStore loginSession;
  /**
   * Non-null only when the launch extras contain an "action" key; it is passed unchanged through
   * every route to MainActivity.
   */
  private Notification pendingNotification;

  /**
   * Supplies the activity_loader layout id to the data-binding base class.
   */
  @Override public int getCount() {
    return R.layout.activity_loader;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    loginSession = new StudentDataStore();

    AppCompatImageView splashImageView = findViewById(R.id.splash_page);

    User currentUser = loginSession.getLastLoggedUser();

    AppPreferences appPreferences = AppPreferences.create(this);
    appPreferences.restoreUrl();
    setSplashImage(splashImageView, currentUser);

    pendingNotification = null;
    // An intent built by createIntent always carries the "action" key, even when its value is
    // null, so such a launch always produces a Notification.
    if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("action")){
      pendingNotification = new Notification(getIntent().getExtras());
    }

    // On this flavor a missing user does not lead to the login screen: fetchDiary(null) runs
    // instead, and it falls back to the school code saved in AppPreferences.
    if (AppFlavor.applyProvenience()) {

      if (loginSession.hasUser()) {
        // When this call returns true, the options refresh chain runs first; otherwise main opens
        // at once.
        if (d.f.a.a.a(this).a()){
          routeByOptions(pendingNotification);
        } else {
          openMain(pendingNotification);
        }
      } else {
        fetchDiary(null);
      }

    } else {
      if (!loginSession.hasUser()) {
        openLogin();
      } else {
        if (d.f.a.a.a(this).a()){
          routeByOptions(pendingNotification);

        } else {
          openMain(pendingNotification);
        }
      }
    }
  }

  /**
   * Builds the intent that re-enters this screen; onCreate turns its "action" and "type" extras
   * into the pending Notification.
   */
  public static Intent createIntent(Context context, String action, String type) {
    return new Intent(context, LoaderActivity.class)
        .putExtra("action", action)
        .putExtra("type", type);
  }

  /**
   * For a stored user, the image follows the register type saved for the school code on the user's
   * card. A null or unknown type matches none of the constants, because each constant is the
   * receiver of equals, so the classeviva image is used. With no user, only the flavor check
   * chooses between splashpage and classeviva.
   */
  private void setSplashImage(AppCompatImageView view, User currentUser) {
    if (currentUser != null){
      final String schoolCode = currentUser.getCard().getSchoolCode();
      RegisterType registerType = AppPreferences.create(this).getRegisterType(schoolCode);
      if (RegisterType.INALPI.equals(registerType)){
        view.setImageDrawable(getResources().getDrawable(R.drawable.splashpage));
        return;
      }
      if (RegisterType.SMARTY.equals(registerType)){
        view.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.smarty));
        return;
      }
      if (RegisterType.DIARIO20.equals(registerType)){
        view.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.diario20));
        return;
      }
      view.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.classeviva));
      return;
    } else {
      if (AppFlavor.applyProvenience()) {
        view.setImageDrawable(getResources().getDrawable(R.drawable.splashpage));
        return;
      }
    }

    view.setImageDrawable(getResources().getDrawable(R.drawable.classeviva));
  }

  /**
   * Tags crash reports before leaving. A username containing "@" is recorded as the email, and
   * each linked account's identity is stored under "Account #0", "Account #1" and so on. Any other
   * username becomes the user identifier.
   */
  void openMain(Notification pendingNotification) {

    MyFirebaseMessagingService.resendTokenIfExpired(this);

    User currentUser = loginSession.getLastLoggedUser();
    if (currentUser != null) {
      if (currentUser.getUsername().contains("@")){
        Crashlytics.setUserEmail(currentUser.getUsername());
        // The loop checks getAccounts() for null on every pass, so a null account list adds no
        // keys.
        for (int i = 0; currentUser.getAccounts() != null && i < currentUser.getAccounts().size(); i++) {
          ChoiceResponse user = currentUser.getAccounts().get(i);
          Crashlytics.setString(String.format(Locale.getDefault(), "Account #%d", i), user.getIdentity());
        }
      } else {
        Crashlytics.setUserIdentifier(currentUser.getUsername());
      }
    }

    // Launch main activity
    startActivity(MainActivity.getStartIntentWithNotification(this, pendingNotification));

    // finish removes this screen, so Back from main does not return to the splash.
    finish();
  }

  private void openLogin() {
    // Launch login activity
    startActivity(LoginActivity.createIntent(this, true));
    finish();
  }

  /**
   * First step of the refresh chain. Both a fresh load and a not-modified reply move on to the
   * card list, and a generic error opens main. All handlers are registered before load(ONLINE), so
   * a callback from the load finds them already set.
   */
  private void routeByOptions(final Notification notification) {
    // The cast depends on the OPTIONS key mapping to an OptionsTask; any other type throws
    // ClassCastException here.
    OptionsTask task = (OptionsTask) Core.getInstance().getDao(Core.DaoKey.OPTIONS);
    task.setFailureHandler(new LoaderNotificationListenerA(this, notification));
    task.setListener(new BaseLoader.Listener<Options>() {
      @Override public void onLoaded(Options content) {
        routeByCards(notification);
      }
    });
    task.setErrorHandler(new ConditionalRequest.ErrorListener() {
      @Override public void onError() {
        openMain(notification);
      }
    });
    task.setResponseHandler(new ConditionalRequest.NotModifiedListener() {
      @Override public void onNotModified() {
        routeByCards(notification);
      }
    });
    task.load(BaseLoader.Action.ONLINE);
  }

  /**
   * A null or empty card list falls through to routeByCard, which loads the single card; a
   * non-empty list goes straight to the diary check. Unlike the options step, a not-modified reply
   * here opens main and skips the diary check.
   */
  private void routeByCards(final Notification notification) {
    CardListLoader task = (CardListLoader) Core.getInstance().getDao(Core.DaoKey.CARDS);
    task.setFailureHandler(new LoaderNotificationListenerB(this, notification));
    task.setListener(new BaseLoader.Listener<List<Card>>() {
      @Override public void onLoaded(List<Card> contentList) {
        if (contentList == null || contentList.isEmpty()){
          routeByCard(notification);
        } else {
          fetchDiary(notification);
        }
      }
    });
    task.setErrorHandler(new ConditionalRequest.ErrorListener() {
      @Override public void onError() {
        openMain(notification);
      }
    });
    task.setResponseHandler(new ConditionalRequest.NotModifiedListener() {
      @Override public void onNotModified() {
        openMain(notification);
      }
    });
    task.load(BaseLoader.Action.ONLINE);
  }

  /**
   * Both a loaded card and a not-modified reply continue to the diary check; only an error skips
   * it and opens main.
   */
  private void routeByCard(final Notification notification) {
    CardLoader task = (CardLoader) Core.getInstance().getDao(Core.DaoKey.CARD);
    task.setFailureHandler(new LoaderNotificationListenerC(this, notification));
    task.setErrorHandler(new ConditionalRequest.ErrorListener() {
      @Override public void onError() {
        openMain(notification);
      }
    });
    task.setListener(new BaseLoader.Listener<Card>() {
      @Override public void onLoaded(Card content) {
        fetchDiary(notification);
      }
    });
    task.setResponseHandler(new ConditionalRequest.NotModifiedListener() {
      @Override public void onNotModified() {
        fetchDiary(notification);
      }
    });
    task.load(BaseLoader.Action.ONLINE);
  }

  /**
   * Fallback used when the diary check gives no answer. A saved type other than INALPI sends this
   * flavor to the Inalpi login, and any other case opens main. With no saved type, the flavor
   * default (NO_DIARIO or CLASSEVIVA) goes through routeByDiaryType, which saves it for the next
   * start.
   */
  private void routeBySchool(String schoolCode, Notification notification) {
    RegisterType type = AppPreferences.create(this).getRegisterType(schoolCode);
    if (type != null) {
      if (!RegisterType.INALPI.equals(type) && AppFlavor.applyProvenience()) {
        openLoginInalpi();
      } else {
        openMain(notification);
      }
    } else {
      if (AppFlavor.applyProvenience()) {
        routeByDiaryType(RegisterType.NO_DIARIO.getCode(), schoolCode, notification);
      } else {
        routeByDiaryType(RegisterType.CLASSEVIVA.getCode(), schoolCode, notification);
      }
    }
  }

  private void fetchDiary(final Notification notification) {

    // Only the four-digit year of the R.string.startDate resource, which is parsed as yyyy-MM-dd,
    // is sent as the school year.
    final String currentSchoolYear = DateUtils2.formatDate(
        DateUtils2.parseDate(getString(R.string.startDate), "yyyy-MM-dd"), "yyyy");

    StudentDataStore cacheSession = new StudentDataStore();
    User user = cacheSession.getLastLoggedUser();
    // The school code comes from the stored user's card, or from preferences when no user is
    // stored; a user without a card leaves it null.
    String schoolCode = null;
    if (user != null) {
      Card card = user.getCard();
      if (card != null) {
        schoolCode = card.getSchoolCode();
      }
    } else {
      AppPreferences appPreferences = AppPreferences.create(this);
      schoolCode = appPreferences.getSchoolCode();
    }

    // With no school code, the flavor default route is taken without saving a type.
    if (schoolCode == null) {
      if (AppFlavor.applyProvenience()) {
        openLoginInalpi();
      } else {
        openMain(notification);
      }
      return;
    }

    final String finalSchoolCode = schoolCode;
    // Retrofit runs the call in the background and, on Android, delivers both callbacks on the
    // main thread, so they can start activities directly.
    Call<Diary> diariesCall = Core.getInstance().getApi().checkSchool(schoolCode, currentSchoolYear);
    diariesCall.enqueue(new Callback<Diary>() {
      @Override public void onResponse(Call<Diary> call, Response<Diary> response) {
        // Only a response.code() in 200..299 continues here. Other values, or the Throwable overload
        // below, fall back to routeBySchool.
        if (200 <= response.code() && response.code() <= 299) {
          if (response.body() != null) {
            List<Diaries> diaries = response.body().getDiaries();
            // The first diary's id decides the route. An empty list falls back to routeBySchool.
            if (!diaries.isEmpty()) {
              routeByDiaryType(diaries.get(0).getIdDiario(), finalSchoolCode, notification);
            } else {
              routeBySchool(finalSchoolCode, notification);
            }
          } else {
            // When response.body() is null, the flavor default is used, as in routeBySchool.
            if (AppFlavor.applyProvenience()) {
              routeByDiaryType(RegisterType.NO_DIARIO.getCode(), finalSchoolCode, notification);
            } else {
              routeByDiaryType(RegisterType.CLASSEVIVA.getCode(), finalSchoolCode, notification);
            }
          }
        } else {
          routeBySchool(finalSchoolCode, notification);
        }
      }

      // A network or parsing failure takes the same fallback as a non-2xx status.
      @Override public void onFailure(Call<Diary> call, Throwable t) {
        routeBySchool(finalSchoolCode, notification);
      }
    });
  }

  /**
   * Saving the type under the school code makes setSplashImage and routeBySchool find it on later
   * runs. For example, the CLASSEVIVA code opens main on either flavor, while the NO_DIARIO code
   * opens the Inalpi login only on the provenience flavor.
   */
  private void routeByDiaryType(int diaryType, String schoolCode, Notification notification) {
    RegisterType type = RegisterType.getValue(diaryType);
    AppPreferences appPreferences = AppPreferences.create(this);
    appPreferences.saveRegisterType(schoolCode, type);

    if (AppFlavor.applyProvenience() && diaryType == RegisterType.NO_DIARIO.getCode()) {
      openLoginInalpi();
    } else {
      openMain(notification);
    }
  }

  private void openLoginInalpi() {
    startActivity(LoginInalpiActivity.createIntent(this));
    finish();
  }
}

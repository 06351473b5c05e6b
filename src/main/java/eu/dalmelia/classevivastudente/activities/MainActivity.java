/*
 * Main screen of the student app: a drawer, a bottom navigation bar and a fragment container. The
 * drawer lists the stored accounts and one menu entry per feature, and the entries shown depend on
 * the register type saved for the school. onCreate builds the navigation, starts the diary-type
 * lookup and opens a pushed notification if one came with the intent. onResume attaches the
 * bottom-bar listener and the download receiver, and onPause detaches them. A QR scan can lead to
 * a camera capture whose photo is uploaded with the scanned token.
 */
package eu.dalmelia.classevivastudente.activities;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.BaseDrawerItem;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileSettingDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.diary.PeopleActivity;
import eu.dalmelia.classevivastudente.activities.inalpi.InalpiActivity;
import eu.dalmelia.classevivastudente.activities.inalpi.InalpiCruscottoActivity;
import eu.dalmelia.classevivastudente.activities.settings.PreferenceActivity;
import eu.dalmelia.classevivastudente.activities.students.AgendaActivity;
import eu.dalmelia.classevivastudente.activities.students.AssenzeRitardiActivity;
import eu.dalmelia.classevivastudente.activities.students.BachecaActivity;
import eu.dalmelia.classevivastudente.activities.students.DidatticaActivity;
import eu.dalmelia.classevivastudente.activities.students.DocumentsActivity;
import eu.dalmelia.classevivastudente.activities.students.LessonActivity;
import eu.dalmelia.classevivastudente.activities.students.MeetingsActivity;
import eu.dalmelia.classevivastudente.activities.students.NoteActivity;
import eu.dalmelia.classevivastudente.activities.students.RegistroActivity;
import eu.dalmelia.classevivastudente.activities.students.ValutazioniActivity;
import eu.dalmelia.classevivastudente.activities.students.WebActivity;
import eu.dalmelia.classevivastudente.activities.timetable.OrarioActivity;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.fetch.CardLoader;
import eu.dalmelia.classevivastudente.core.fetch.OptionsTask;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;
import eu.dalmelia.classevivastudente.databinding.ActivityMainBinding;
import eu.dalmelia.classevivastudente.databinding.ItemVersionBinding;
import eu.dalmelia.classevivastudente.misc.AppFlavor;
import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.misc.CodeUtils;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.DrawerDividerItem;
import eu.dalmelia.classevivastudente.misc.FileUtils;
import eu.dalmelia.classevivastudente.misc.ProgressRequestBody;
import eu.dalmelia.classevivastudente.misc.RegisterType;
import eu.dalmelia.classevivastudente.misc.ThemeColorUtils;
import eu.dalmelia.classevivastudente.misc.ToolbarIconTarget;
import eu.dalmelia.classevivastudente.misc.drawer.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import eu.dalmelia.classevivastudente.models.diary.Diaries;
import eu.dalmelia.classevivastudente.models.diary.Diary;
import eu.dalmelia.classevivastudente.models.diary.FileReferenceDiary;
import eu.dalmelia.classevivastudente.models.students.Notification;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.network.ChoiceResponse;
import eu.dalmelia.classevivastudente.models.students.students.Card;
import eu.dalmelia.classevivastudente.models.students.students.Options;
import eu.dalmelia.classevivastudente.receivers.DownloadCompleteReceiver;
import eu.dalmelia.classevivastudente.services.MyFirebaseMessagingService;

import eltos.simpledialogfragment.SimpleDialog;

import app.shared.common.loading.listeners.LoaderHost;
import app.ui.callbacks.ActionBarHost;
import app.ui.callbacks.CoordinatorProvider;
import app.ui.callbacks.Dismissible;
import app.ui.callbacks.TabLayoutProvider;
import app.ui.callbacks.ToolbarProvider;
import app.data.store.StudentDataStore;
import app.ui.fragment.CardTabsFragment;
import app.jalvefen.JalvefenFragment2;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

/**
 * Hosts the fragments and loaders through the callback interfaces it implements. Dialog results,
 * drawer clicks, account-header changes and conditional-request placeholders all come back to this
 * instance.
 */
public class MainActivity extends DataBindingActivity<ActivityMainBinding>
        implements SimpleDialog.OnDialogResultListener,
        ActionBarHost,
        TabLayoutProvider,
        ToolbarProvider,
        CoordinatorProvider,
        Dismissible,
        Drawer.OnDrawerItemClickListener,
        AccountHeader.OnAccountHeaderListener,
        LoaderHost,
        ConditionalRequest.Placeholder {

    /**
     * Both request codes are read from and then advance a shared static counter when the class
     * loads. The scanner and the camera therefore get distinct codes, which onActivityResult uses
     * to tell their results apart.
     */
    private static final int qrRequestCode = Core.defaultTimeout++;
    private static final int photoRequestCode = Core.defaultTimeout++;
    /**
     * Token cut from a scanned QR link. It is kept across the camera round trip because
     * uploadJustification needs it only after the photo comes back.
     */
    private String qrContent;
    /**
     * Target file for the camera capture. It is set by dispatchCameraIntent, read in
     * onActivityResult, and deleted once the upload finishes.
     */
    private File photoFile;
    /**
     * Built in setupDrawer, which onCreate calls. onResume, onBackPressed and setupDrawerItems all
     * dereference it, so it must exist before any of them run.
     */
    private Drawer drawer;
    private StudentDataStore userStore;
    /**
     * Non-null only between onResume and onPause, so downloadFile tracks a pending URL only while
     * the activity is in the foreground.
     */
    private DownloadCompleteReceiver downloadReceiver;
    /**
     * Attached only while the activity is resumed. Every branch returns true, which lets the
     * tapped item show as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = item -> {
        switch (item.getItemId()) {
            // Home swaps in the start fragment and hides the tabs, which only the card screen
            // uses.
            case R.id.home:
                showFragment(JalvefenFragment2.newInstance());
                binding.tabs.setVisibility(View.GONE);
                return true;
            case R.id.schoolpass:
                CardLoader schoolPassDao = (CardLoader) Core.getInstance().getDao(Core.DaoKey.CARD);
                // The fragment is shown only when the loader calls back with a card. Until then
                // the old fragment stays in place.
                schoolPassDao.setListener((BaseLoader.Listener<Card>) card -> {
                    showFragment(CardTabsFragment.newInstance(card));
                    binding.tabs.setVisibility(View.VISIBLE);
                });
                // OFFLINE asks the card loader for its stored data.
                schoolPassDao.load(BaseLoader.Action.OFFLINE);
                return true;
            // Scanning is offered only on devices that report at least one camera. Otherwise an
            // error dialog explains why nothing happens.
            case R.id.camera:
                PackageManager pm = getPackageManager();
                if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    requestCameraAndScan();
                } else {
                    showCameraUnavailableDialog();
                }
                return true;
        }
        return true;
    };
    /**
     * Called by the download receiver when a tracked download ends. A null file means the download
     * failed.
     */
    private DownloadCompleteReceiver.OnFileReadyListener fileCallback = file -> {
        if (file != null) {
            User user = new StudentDataStore().getLastLoggedUser();
            Card card = user.getCard();
            // With no card on the last logged user, nothing is shown, even after a successful
            // download.
            if (card != null) {
                String schoolCode = card.getSchoolCode();
                new FileReferenceDiary.Builder().path(file.getAbsolutePath()).schoolCode(schoolCode).build();
                Snackbar snackbar = Snackbar.make(getCoordinatorLayout(), getString(R.string.snackbar_download_web_completed), Snackbar.LENGTH_INDEFINITE);

                // The action opens the file through the app's FileProvider authority, the package
                // name plus ".fileprovider", and grants the viewer access to the content URI.
                snackbar.setAction(R.string.snackbar_open, view -> {
                    Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
                    openFileIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    openFileIntent.setData(FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".fileprovider", file));

                    // resolveActivity returns null when no installed app handles the file type. In
                    // that case a dialog is shown instead of starting an activity that would
                    // throw.
                    if (openFileIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(openFileIntent);
                    } else {
                        showMissingExtensionDialog();
                    }
                });
                snackbar.show();
            }
        } else {
            Snackbar.make(getCoordinatorLayout(), R.string.snackbar_download_web_error, Snackbar.LENGTH_LONG).show();
        }
    };

    /**
     * Points the options loader at this activity for placeholder and loading callbacks, then
     * forces a network load. It runs again on every reloadData.
     */
    private void subscribeOptions() {
        OptionsTask optionsTask = (OptionsTask) Core.getInstance().getDao(Core.DaoKey.OPTIONS);
        optionsTask.setSuccessHandler((ConditionalRequest.Placeholder) this);
        optionsTask.setLoaderHost((LoaderHost) this);
        optionsTask.setListener((BaseLoader.Listener<Options>) options -> {
        });

        optionsTask.load(BaseLoader.Action.ONLINE);
    }

    /**
     * Tints the bottom bar icons and labels by checked state, then sets the visibility of two menu
     * items by flavor.
     */
    private void setupBottomNav() {
        int[] colors = new int[]{
                getResources().getColor(ThemeColorUtils.getPrimaryColorRes(getTheme())),
                getResources().getColor(R.color.md_grey_500)
        };

        // ColorStateList takes the first state set that matches, so a checked item gets the
        // primary colour and every other item falls through to grey. The colors array is indexed
        // in parallel with these states.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},// checked
                new int[]{-android.R.attr.state_checked} // unchecked
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);
        binding.bottomNavigation.setItemIconTintList(colorStateList);
        binding.bottomNavigation.setItemTextColor(colorStateList);

        // Menu positions 1 and 2 are hidden in the isInalpi flavor and shown in every other
        // flavor.
        if (AppFlavor.isInalpi()) {
            binding.bottomNavigation.getMenu().getItem(1).setVisible(false);
            binding.bottomNavigation.getMenu().getItem(2).setVisible(false);
        } else {
            binding.bottomNavigation.getMenu().getItem(1).setVisible(true);
            binding.bottomNavigation.getMenu().getItem(2).setVisible(true);
        }
    }

    /**
     * Builds the account header and the drawer in one of two ways. With stored users, each user or
     * sub-account becomes a switchable profile. With none, a compact header shows the saved school
     * code and a logout entry. Both paths end in setupDrawerItems.
     */
    private void setupDrawer() {
        //Setup AccountHeader
        List<IProfile> drawerItems = new ArrayList<>();
        final List<User> users = userStore.getUsers();
        ProfileDrawerItem profileDrawerItem;
        ColorDrawable drawable;

        // Each user with sub-accounts yields one profile per account. A user without any yields a
        // single profile with a null choice, and onProfileChanged later tells the two apart by
        // that null.
        if (!users.isEmpty()) {
            for (User user : users) {
                if (user.getAccounts() != null && !user.getAccounts().isEmpty()) {
                    for (ChoiceResponse choiceResponse : user.getAccounts()) {
                        ProfileDrawerItem customizable = new ProfileDrawerItem(this, user, choiceResponse);
                        customizable.build();
                        drawerItems.add(customizable);
                    }
                } else {
                    profileDrawerItem = new ProfileDrawerItem(this, user, null);
                    profileDrawerItem.build();
                    drawerItems.add(profileDrawerItem);
                }
            }
            // The setting profiles use identifiers 2 (add account), 1 (modify accounts) and 20
            // (logout). onProfileChanged dispatches on exactly these values.
            if (!AppFlavor.isInalpi()) {
                ProfileSettingDrawerItem buildProfile = new ProfileSettingDrawerItem();
                buildProfile.withName(getString(R.string.lbl_add_account));
                buildProfile.withIcon(R.drawable.ic_add_black_24dp);
                buildProfile.withIdentifier(2L);

                drawerItems.add(buildProfile);

                ProfileSettingDrawerItem removeProfile = new ProfileSettingDrawerItem();
                removeProfile.withName(getString(R.string.lbl_modify_account));
                removeProfile.withIcon(R.drawable.ic_settings_black_24dp);
                removeProfile.withIdentifier(1L);

                drawerItems.add(removeProfile);
            } else {
                ProfileSettingDrawerItem logoutProfile = new ProfileSettingDrawerItem();
                logoutProfile.withName(getResources().getString(R.string.action_logout));
                logoutProfile.withIcon(R.drawable.ic_icone_app_esci);
                logoutProfile.withIdentifier(20L);

                drawerItems.add(logoutProfile);
            }


            //Create the account header
            AccountHeaderBuilder builder = new AccountHeaderBuilder();
            builder.withActivity((Activity) this);
            builder.withProfiles(drawerItems);
            // The active profile is kept out of the dropdown, so the list offers only the accounts
            // you can switch to.
            builder.withCurrentProfileHiddenInList(true);
            builder.withOnAccountHeaderListener((AccountHeader.OnAccountHeaderListener) this);

            // The header background follows the theme's primary colour, so it matches the toolbar
            // and the bottom bar tint.
            drawable = new ColorDrawable(ContextCompat.getColor(this, ThemeColorUtils.getPrimaryColorRes(getTheme())));
            builder.withHeaderBackground(drawable);

            final AccountHeader headerResult = builder.build();

            ViewDataBinding versionBinding = ItemVersionBinding.inflate(LayoutInflater.from(this));

            //Create the drawer
            DrawerBuilder drawerBuilder = new DrawerBuilder();

            drawerBuilder.withActivity((Activity) this);
            drawerBuilder.withToolbar(binding.toolbar);
            drawerBuilder.withAccountHeader(headerResult);
            drawerBuilder.withOnDrawerItemClickListener((Drawer.OnDrawerItemClickListener) this);
            // -1 matches no item, so the drawer opens with nothing selected. onResume and onCreate
            // reset it the same way after returning from a launched screen.
            drawerBuilder.withSelectedItem(-1L);
            drawerBuilder.withActionBarDrawerToggleAnimated(true);
            // The inflated version view is pinned as a footer that does not scroll with the items.
            drawerBuilder.withStickyFooter((LinearLayout) versionBinding.getRoot());

            drawer = drawerBuilder.build();
            // Assumes getLastLoggedUser returns a user whenever the users list is non-empty.
            // Without a card, the toolbar keeps its default icon.
            Card card = userStore.getLastLoggedUser().getCard();
            if (card != null) loadAvatar(card);
            //Setup items
            setupDrawerItems();
        } else {
            // No stored user: the header shows only the school code kept in preferences, with the
            // logout entry (id 20) as the single action.
            String schoolCode = AppPreferences.create(this).getSchoolCode();
            com.mikepenz.materialdrawer.model.ProfileDrawerItem schoolProfile = new com.mikepenz.materialdrawer.model.ProfileDrawerItem();
            schoolProfile.withName((CharSequence) schoolCode);
            drawerItems.add(schoolProfile);

            ProfileSettingDrawerItem logoutProfile = new ProfileSettingDrawerItem();
            logoutProfile.withName(getResources().getString(R.string.action_logout));
            logoutProfile.withIcon(R.drawable.ic_icone_app_esci);
            logoutProfile.withIdentifier(20L);
            drawerItems.add(logoutProfile);

            //Create the account header
            AccountHeaderBuilder builder = new AccountHeaderBuilder();
            builder.withActivity((Activity) this);
            builder.withAccountHeader(R.layout.custom_material_drawer_header);
            builder.withCompactStyle(true);
            builder.withProfiles(drawerItems);
            // Here the single profile stays visible in the list, unlike the multi-account header.
            builder.withCurrentProfileHiddenInList(false);
            builder.withOnAccountHeaderListener((AccountHeader.OnAccountHeaderListener) this);

            ColorDrawable primaryDrawble = new ColorDrawable(ContextCompat.getColor(this, ThemeColorUtils.getPrimaryColorRes(getTheme())));
            builder.withHeaderBackground(primaryDrawble);

            final AccountHeader headerResult = builder.build();

            ViewDataBinding versionBinding = ItemVersionBinding.inflate(LayoutInflater.from(this));

            //Create the drawer
            DrawerBuilder drawerBuilder = new DrawerBuilder();

            drawerBuilder.withActivity((Activity) this);
            drawerBuilder.withToolbar(binding.toolbar);
            drawerBuilder.withAccountHeader(headerResult);
            drawerBuilder.withOnDrawerItemClickListener((Drawer.OnDrawerItemClickListener) this);
            drawerBuilder.withSelectedItem(-1L);
            drawerBuilder.withActionBarDrawerToggleAnimated(true);
            drawerBuilder.withStickyFooter((LinearLayout) versionBinding.getRoot());
            drawer = drawerBuilder.build();

            //Setup items
            setupDrawerItems();
        }
    }

    /**
     * Rebuilds every drawer entry from scratch, so it can run again after an account switch
     * through reloadData. The entry set depends on whether there is a last logged user and on the
     * RegisterType saved for that user's school.
     */
    private void setupDrawerItems() {
        // Removing first keeps repeated calls from stacking duplicate entries.
        drawer.removeAllItems();

        User user = userStore.getLastLoggedUser();

        // This is a colour resource id, not a colour; each item resolves it with
        // getResources().getColor.
        int colorcolor = ThemeColorUtils.getPrimaryColorRes(getTheme());

        //Partner section
        BaseDrawerItem inalpiItem = new PrimaryDrawerItem();

        inalpiItem.withIdentifier(4L);
        ((PrimaryDrawerItem) inalpiItem).withName(R.string.action_bacheca);
        ((PrimaryDrawerItem) inalpiItem).withTextColor(getResources().getColor(colorcolor));
        ((PrimaryDrawerItem) inalpiItem).withIcon(R.drawable.ic_icone_app_bacheca);

        // A header row that cannot be selected. It uses the app's own PrimaryDrawerItem subclass
        // and is cast to the library type for styling.
        BaseDrawerItem inalpiArea = new eu.dalmelia.classevivastudente.misc.drawer.PrimaryDrawerItem();
        inalpiArea.withName(getResources().getString(R.string.lbl_inalpi));
        ((PrimaryDrawerItem) inalpiArea).withSelectedTextColor(getResources().getColor(colorcolor));
        ((PrimaryDrawerItem) inalpiArea).withSelectable(false);

        // Each identifier set below must match a case in onItemClick. For example 16 opens the
        // dashboard activity and 24 opens the nutrition page.
        DrawerDividerItem drawerDividier = new DrawerDividerItem(colorcolor);

        BaseDrawerItem cruscottoInalpi = new PrimaryDrawerItem();

        cruscottoInalpi.withIdentifier(16L);
        ((PrimaryDrawerItem) cruscottoInalpi).withTextColor(getResources().getColor(colorcolor));
        ((PrimaryDrawerItem) cruscottoInalpi).withName(R.string.lbl_cruscotto_inalpi);

        BaseDrawerItem nutrizioneInalpi = new PrimaryDrawerItem();

        nutrizioneInalpi.withIdentifier(24L);
        ((PrimaryDrawerItem) nutrizioneInalpi).withTextColor(getResources().getColor(colorcolor));
        ((PrimaryDrawerItem) nutrizioneInalpi).withName(R.string.lbl_inalpi_nutrizione);

        BaseDrawerItem ricettarioInalpi = new PrimaryDrawerItem();

        ricettarioInalpi.withIdentifier(18L);
        ((PrimaryDrawerItem) ricettarioInalpi).withTextColor(getResources().getColor(colorcolor));
        ((PrimaryDrawerItem) ricettarioInalpi).withName(R.string.lbl_ricettario);

        //Register section
        BaseDrawerItem consulenzaClasseViva = new SecondaryDrawerItem();
        consulenzaClasseViva.withName(R.string.lbl_classeviva);
        ((SecondaryDrawerItem) consulenzaClasseViva).withTextColor(getResources().getColor(colorcolor));
        ((SecondaryDrawerItem) consulenzaClasseViva).withSelectable(false);

        BaseDrawerItem consulenzaDiary = new SecondaryDrawerItem();
        consulenzaDiary.withName(R.string.lbl_diary);
        ((SecondaryDrawerItem) consulenzaDiary).withTextColor(getResources().getColor(colorcolor));
        ((SecondaryDrawerItem) consulenzaDiary).withSelectable(false);

        BaseDrawerItem item = new PrimaryDrawerItem();

        item.withIdentifier(9L);
        ((PrimaryDrawerItem) item).withName(getString(R.string.lbl_orario));
        ((PrimaryDrawerItem) item).withTextColor(getResources().getColor(colorcolor));
        ((PrimaryDrawerItem) item).withIcon(R.drawable.ic_orario);

        BaseDrawerItem compagniClasse = new PrimaryDrawerItem();

        compagniClasse.withName(getString(R.string.lbl_compagni_di_classe));
        ((PrimaryDrawerItem) compagniClasse).withIdentifier(22L);
        ((PrimaryDrawerItem) compagniClasse).withTextColor(getResources().getColor(colorcolor));
        ((PrimaryDrawerItem) compagniClasse).withIcon(R.drawable.ic_compagni_di_classe_black_24dp);

        BaseDrawerItem insegnanti = new PrimaryDrawerItem();

        insegnanti.withName(getString(R.string.lbl_insegnanti));
        ((PrimaryDrawerItem) insegnanti).withIdentifier(21L);
        ((PrimaryDrawerItem) insegnanti).withTextColor(getResources().getColor(colorcolor));
        ((PrimaryDrawerItem) insegnanti).withIcon(R.drawable.ic_insegnanti_black_24dp);

        DividerDrawerItem divider = new DividerDrawerItem();

        //Check whether the documents item should be shown
        boolean putPresItem = false;
        // With no user, putPresItem stays false. That branch never adds the documents entry
        // anyway.
        if (user != null) {
            String code;
            // The identity checked is the first sub-account's when there are any, otherwise the
            // user's own. Only that identity decides the documents entry.
            if (user.getAccounts() != null && !user.getAccounts().isEmpty()) {
                code = user.getAccounts().get(0).getIdentity();
            } else {
                code = user.getIdentity();
            }

            boolean _putPresItem = false;

            // Either rule can set the flag. A family code shows the entry unless the G option
            // hides it, and a student code does the same with the S option.
            if (CodeUtils.isFamilyCode(code) && !Options.isOptPagEsitiSolHideG(code)) _putPresItem = true;
            if (CodeUtils.isStudentCode(code) && !Options.isOptPagEsitiSolHideS(code)) _putPresItem = true;

            putPresItem = _putPresItem;
        }

        List<IDrawerItem> elements = new ArrayList<>();

        // With no logged user, only the partner section, the diary section and settings are shown.
        // Register entries need an account.
        if (user == null) {
            elements.add(inalpiArea);
            elements.add(drawerDividier);
            elements.add(cruscottoInalpi);
            elements.add(nutrizioneInalpi);
            elements.add(ricettarioInalpi);
            elements.add(consulenzaDiary);
            elements.add(divider);
            elements.add(item);
            elements.add(compagniClasse);
            elements.add(insegnanti);
            elements.add(divider);
        } else {
            // Stays null when the user has no card. The null case falls into the first branch
            // below, the plain register list.
            RegisterType actualRegister = null;
            Card card = user.getCard();
            if (card != null) {
                String schoolCode = card.getSchoolCode();
                AppPreferences appPreferences = AppPreferences.create(this);
                actualRegister = appPreferences.getRegisterType(schoolCode);
            }

            BaseDrawerItem registro = new PrimaryDrawerItem();

            registro.withIdentifier(1L);
            ((PrimaryDrawerItem) registro).withName(R.string.action_registro);
            ((PrimaryDrawerItem) registro).withTextColor(getResources().getColor(colorcolor));
            ((PrimaryDrawerItem) registro).withIcon(R.drawable.ic_registro);

            BaseDrawerItem voti = new PrimaryDrawerItem();
            voti.withIdentifier(2L);
            ((PrimaryDrawerItem) voti).withName(R.string.action_voti);
            ((PrimaryDrawerItem) voti).withTextColor(getResources().getColor(colorcolor));
            ((PrimaryDrawerItem) voti).withIcon(R.drawable.ic_valutazioni);

            BaseDrawerItem abscences = new PrimaryDrawerItem();
            abscences.withIdentifier(3L);
            ((PrimaryDrawerItem) abscences).withName(R.string.action_assenze);
            ((PrimaryDrawerItem) abscences).withTextColor(getResources().getColor(colorcolor));
            ((PrimaryDrawerItem) abscences).withIcon(R.drawable.ic_assenze);

            BaseDrawerItem documenti = new PrimaryDrawerItem();
            documenti.withIdentifier(15L);
            ((PrimaryDrawerItem) documenti).withName(R.string.action_documents);
            ((PrimaryDrawerItem) documenti).withTextColor(getResources().getColor(colorcolor));
            ((PrimaryDrawerItem) documenti).withIcon(R.drawable.ic_scrutinio_black_24dp);

            BaseDrawerItem lessons = new PrimaryDrawerItem();

            lessons.withIdentifier(5L);
            ((PrimaryDrawerItem) lessons).withName(R.string.action_lessons);
            ((PrimaryDrawerItem) lessons).withTextColor(getResources().getColor(colorcolor));
            ((PrimaryDrawerItem) lessons).withIcon(R.drawable.ic_icone_app_lezioni);

            BaseDrawerItem agenda = new PrimaryDrawerItem();

            agenda.withIdentifier(6L);
            ((PrimaryDrawerItem) agenda).withName(R.string.action_agenda);
            ((PrimaryDrawerItem) agenda).withTextColor(getResources().getColor(colorcolor));
            ((PrimaryDrawerItem) agenda).withIcon(R.drawable.ic_agenda);

            BaseDrawerItem didactics = new PrimaryDrawerItem();

            didactics.withIdentifier(7L);
            ((PrimaryDrawerItem) didactics).withName(R.string.action_didattica);
            ((PrimaryDrawerItem) didactics).withTextColor(getResources().getColor(colorcolor));
            ((PrimaryDrawerItem) didactics).withIcon(R.drawable.ic_icone_app_didattica);

            BaseDrawerItem notes = new PrimaryDrawerItem();

            notes.withIdentifier(8L);
            ((PrimaryDrawerItem) notes).withName(R.string.action_note);
            ((PrimaryDrawerItem) notes).withTextColor(getResources().getColor(colorcolor));
            ((PrimaryDrawerItem) notes).withIcon(R.drawable.ic_icone_app_note);

            BaseDrawerItem appuntamentioloqui = new PrimaryDrawerItem();

            appuntamentioloqui.withIdentifier(10L);
            ((PrimaryDrawerItem) appuntamentioloqui).withName(R.string.action_meetings);
            ((PrimaryDrawerItem) appuntamentioloqui).withTextColor(getResources().getColor(colorcolor));
            ((PrimaryDrawerItem) appuntamentioloqui).withIcon(R.drawable.ic_insegnanti);

            BaseDrawerItem web = new PrimaryDrawerItem();

            web.withIdentifier(11L);
            ((PrimaryDrawerItem) web).withName(R.string.action_cvvweb);
            ((PrimaryDrawerItem) web).withTextColor(getResources().getColor(colorcolor));
            ((PrimaryDrawerItem) web).withIcon(R.drawable.ic_cvv_web_black_24dp);

            BaseDrawerItem aulaVirtuale = new PrimaryDrawerItem();

            aulaVirtuale.withIdentifier(26L);
            ((PrimaryDrawerItem) aulaVirtuale).withName(R.string.action_aula_virtuale);
            ((PrimaryDrawerItem) aulaVirtuale).withTextColor(getResources().getColor(colorcolor));
            ((PrimaryDrawerItem) aulaVirtuale).withIcon(R.drawable.ic_cvv_web_black_24dp);

            BaseDrawerItem oldYear = new PrimaryDrawerItem();

            oldYear.withIdentifier(12L);
            ((PrimaryDrawerItem) oldYear).withName(R.string.action_old_year);
            ((PrimaryDrawerItem) oldYear).withTextColor(getResources().getColor(colorcolor));
            ((PrimaryDrawerItem) oldYear).withIcon(R.drawable.ic_cvv_web_black_24dp);

            BaseDrawerItem serviziaiuto = new PrimaryDrawerItem();

            serviziaiuto.withIdentifier(13L);
            ((PrimaryDrawerItem) serviziaiuto).withName(R.string.title_help_services);
            ((PrimaryDrawerItem) serviziaiuto).withTextColor(getResources().getColor(colorcolor));
            ((PrimaryDrawerItem) serviziaiuto).withIcon(R.drawable.ic_assistenza);

            // Plain register list: the same entries as the other branches but without the partner
            // or diary sections.
            if (actualRegister == null || actualRegister.equals(RegisterType.CLASSEVIVA)) {
                elements.add(registro);
                elements.add(voti);
                elements.add(abscences);
                elements.add(inalpiItem);
                // The documents entry (15) is inserted in the same position in all three lists
                // whenever the identity rules above allow it.
                if (putPresItem) {
                    elements.add(documenti);
                }
                elements.add(lessons);
                elements.add(agenda);
                elements.add(didactics);
                elements.add(notes);
                elements.add(appuntamentioloqui);
                elements.add(web);
                elements.add(aulaVirtuale);
                elements.add(oldYear);
                elements.add(serviziaiuto);
            } else if (actualRegister.equals(RegisterType.INALPI)) {
                elements.add(inalpiArea);
                elements.add(drawerDividier);
                elements.add(cruscottoInalpi);
                elements.add(nutrizioneInalpi);
                elements.add(ricettarioInalpi);
                elements.add(consulenzaClasseViva);
                elements.add(divider);
                elements.add(registro);
                elements.add(voti);
                elements.add(abscences);
                elements.add(inalpiItem);
                if (putPresItem) {
                    elements.add(documenti);
                }
                elements.add(lessons);
                elements.add(agenda);
                elements.add(didactics);
                elements.add(notes);
                elements.add(appuntamentioloqui);
                elements.add(web);
                elements.add(aulaVirtuale);
                elements.add(oldYear);
                elements.add(serviziaiuto);
                elements.add(consulenzaDiary);
                elements.add(divider);
                elements.add(item);
                elements.add(compagniClasse);
                elements.add(insegnanti);
                elements.add(divider);
            } else {
                // Any other register type: register entries plus the diary section and a school
                // presentation entry (25). This is the only branch that adds entry 25, so
                // openSchoolPresentation is reached only for a user whose card gave a register
                // type.
                elements.add(registro);
                elements.add(voti);
                elements.add(abscences);
                elements.add(inalpiItem);
                if (putPresItem) {
                    elements.add(documenti);
                }
                elements.add(lessons);
                elements.add(agenda);
                elements.add(didactics);
                elements.add(notes);
                elements.add(appuntamentioloqui);
                elements.add(web);
                elements.add(aulaVirtuale);
                elements.add(oldYear);
                elements.add(serviziaiuto);
                elements.add(consulenzaDiary);
                elements.add(divider);
                elements.add(item);
                elements.add(compagniClasse);
                elements.add(insegnanti);

                BaseDrawerItem presentazioneScuola = new PrimaryDrawerItem();
                presentazioneScuola.withIdentifier(25L);
                ((PrimaryDrawerItem) presentazioneScuola).withName(R.string.title_presentation_school);
                ((PrimaryDrawerItem) presentazioneScuola).withTextColor(getResources().getColor(colorcolor));
                ((PrimaryDrawerItem) presentazioneScuola).withIcon(R.drawable.ic_pdf_black_24dp);
                elements.add(presentazioneScuola);
                elements.add(divider);
            }

        }

        // Settings (14) is appended last in every case, including the no-user list.
        BaseDrawerItem settings = new PrimaryDrawerItem();
        settings.withIdentifier(14L);
        ((PrimaryDrawerItem) settings).withTextColor(getResources().getColor(colorcolor));
        ((PrimaryDrawerItem) settings).withName(R.string.action_settings);
        ((PrimaryDrawerItem) settings).withIcon(R.drawable.ic_impostazioni);

        elements.add(settings);

        // All entries are added in one call, in list order, after removeAllItems emptied the
        // drawer.
        drawer.addItems(elements.toArray(new IDrawerItem[0]));
    }

    /**
     * The result returns to onActivityResult under qrRequestCode with the decoded text in the
     * "BUNDLE_QR" extra.
     */
    private void startQrScanner() {
        startActivityForResult(QRActivity.newIntent(this), qrRequestCode);
    }

    /**
     * The dialog is not cancelable, and its tag "DIALOG_WRONG_LOGIN" routes the positive answer in
     * onResult to logout and the login screen.
     */
    @Override
    public void onDisconnected() {
        SimpleDialog dialog = SimpleDialog.build();
        dialog.title(R.string.dialog_disconnected_title);
        dialog.msg(R.string.dialog_disconnected);
        dialog.cancelable(false);
        dialog.show(this, "DIALOG_WRONG_LOGIN");
    }

    /**
     * Uses the same string for title and message. Tapping OK reaches onResult with an unhandled
     * tag, which just re-checks bottom item 0.
     */
    private void showInvalidQrDialog() {
        SimpleDialog dialog = SimpleDialog.build();
        dialog.title(R.string.lbl_qrcode_not_valid);
        dialog.msg(R.string.lbl_qrcode_not_valid);
        dialog.cancelable(false);
        dialog.pos(android.R.string.ok).show(this, "DIALOG_QRCODE_NOT_VALID");
    }


    /**
     * Re-runs the register-type lookup and the options load, rebuilds the drawer entries, and
     * sends the messaging token again, all for the newly selected account.
     */
    private void reloadData() {
        loadDiary();
        subscribeOptions();
        setupDrawerItems();

        MyFirebaseMessagingService.resendToken(this);
    }

    private void showCameraUnavailableDialog() {
        SimpleDialog dialog = SimpleDialog.build();
        dialog.title(R.string.dialog_error);
        dialog.msg(R.string.dialog_camera_not_available);
        dialog.show(this);
    }

    private void showMissingExtensionDialog() {
        SimpleDialog dialog = SimpleDialog.build();
        dialog.title(R.string.dialog_missing_extension);
        dialog.msg(R.string.dialog_missing_extension_msg);
        dialog.show(this);
    }

    private void showMissingCameraPermissionDialog() {
        SimpleDialog dialog = SimpleDialog.build();
        dialog.title(R.string.dialog_missing_auth);
        dialog.msg(R.string.dialog_missing_camera_permission);
        SimpleDialog d = dialog.pos(R.string.dialog_ask);
        d.neut(R.string.dialog_cancel);
        d.show(MainActivity.this, "DIALOG_MISSING_PERMISSION");
    }


    /**
     * Opens the school presentation PDF. A copy already referenced for this identity and school is
     * opened directly; otherwise it is downloaded, asking for storage permission first when
     * needed.
     */
    private void openSchoolPresentation() {
        StudentDataStore studentDataStore = new StudentDataStore();
        User user = studentDataStore.getLastLoggedUser();
        String identity;
        // The file reference is keyed by identity, falling back to the username for users without
        // an identity.
        if (user.getIdentity() != null) {
            identity = user.getIdentity();
        } else {
            identity = user.getUsername();
        }

        // Dereferences the card without a check. The drawer adds entry 25 only when the last
        // logged user had a card.
        String schoolCode = user.getCard().getSchoolCode();
        String url = String.format(Locale.getDefault(), "https://web.school-register.example/gek/getSchoolPresentation/%s", schoolCode);
        if (FileReferenceDiary.isReferenced(identity, schoolCode)) {
            File file = FileReferenceDiary.getFile(identity, schoolCode);

            Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
            openFileIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Same FileProvider authority and flags as the download snackbar, so both paths open
            // files the same way.
            openFileIntent.setData(FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".fileprovider", file));

            if (openFileIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(openFileIntent);
            } else {
                showMissingExtensionDialog();
            }
        } else {
            // When this check with the write-storage permission returns true the download starts
            // at once. Otherwise the request path starts it from its callback.
            if (o.a.a.a.a(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                downloadFile(url, "presentazione_scuola.pdf");
            } else {
                requestStorageAndDownload(url, "presentazione_scuola.pdf");
            }
        }
    }

    /**
     * Replaces the upload progress notification with a finished one and also shows a dialog.
     */
    private void showUploadSuccess(NotificationManager notificationManager, File file) {
        // The notification id is the file's hashCode, the same id uploadJustification used. Cancel
        // then notify reposts under that id, so no progress bar remains.
        notificationManager.cancel(file.hashCode());

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "cvv_channel");
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle(getString(R.string.notif_upload));
        notificationBuilder.setContentText((CharSequence) getString(R.string.notif_upload_justify_completed));
        notificationBuilder.setAutoCancel(true);
        notificationManager.notify(file.hashCode(), notificationBuilder.build());

        SimpleDialog dialog = SimpleDialog.build();
        dialog.title(R.string.dialog_upload_justify_success_title);
        dialog.msg(R.string.dialog_upload_justify_success_message);
        dialog.show(this);
    }

    /**
     * Runs for the scanner, the camera, and any fragment that started an activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result goes to every attached fragment first, so fragments that started their own
        // activities get their results even though the activity also checks the codes.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // A cancelled scan or capture gives a result code other than RESULT_OK and does nothing. A
        // captured photo is uploaded together with the token kept from the scan.
        if (requestCode == qrRequestCode && resultCode == RESULT_OK) {
            String json = data.getStringExtra("BUNDLE_QR");
            handleScannedCode(json);
        } else if (requestCode == photoRequestCode && resultCode == RESULT_OK) {
            uploadJustification(qrContent, photoFile);
        }
    }

    /**
     * Back closes an open drawer first. Only a second back, with the drawer shut, finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        } else {
            finish();
        }
    }

    @Override
    public TabLayout getTabLayout() {
        return binding.tabs;
    }

    /**
     * Shows the no-connection snackbar rather than closing anything.
     */
    @Override
    public void dismiss() {
        Snackbar.make(binding.mainCoordinator, R.string.snackbar_no_internet_connection, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return binding.mainCoordinator;
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    /**
     * Order matters: the toolbar must be the action bar and userStore must exist before
     * setupDrawer binds the drawer toggle and reads the accounts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        userStore = new StudentDataStore();

        setupBottomNav();
        // The lookup is asynchronous. Its callback may save a new register type after the drawer
        // below is built, or in the isInalpi flavor switch to the login screen.
        loadDiary();
        setupDrawer();

        // A restored instance takes back the scan token and photo path. Only a fresh start looks
        // for a notification extra, so rotating the screen does not open the same notification
        // again.
        if (savedInstanceState != null) {
            qrContent = savedInstanceState.getString("BUNDLE_QR");
            photoFile = (File) savedInstanceState.getSerializable("BUNDLE_PHOTO");
        } else if (getIntent() != null) {
            // The extra is written by getStartIntentWithNotification under the same key.
            Notification notification = getIntent().getParcelableExtra("BUNDLE_NOTIFICATION");
            handleNotification(notification);
        }

        if (savedInstanceState != null) {
            qrContent = savedInstanceState.getString("BUNDLE_QR");
            photoFile = (File) savedInstanceState.getSerializable("BUNDLE_PHOTO");
        }

        n.b.a.a.a(this);

        d.a.b.a.a updateDialog = new d.a.b.a.a(this);
        updateDialog.d(R.string.dialog_update_available_title);
        updateDialog.c(R.string.dialog_update_available);
        updateDialog.b(R.string.dialog_update);
        updateDialog.a(R.string.dialog_later);
        updateDialog.a((String) null);
        updateDialog.a(false);
        updateDialog.a();

        // Checks the home item by hand. Navigation listeners are attached only in onResume, so
        // this selection triggers no navigation.
        binding.bottomNavigation.getMenu().getItem(0).setChecked(true);
        loadSchoolLogo(binding.imageView);
        // The drawer exists by now because setupDrawer ran above.
        drawer.setSelection(-1L);
    }

    /**
     * Returns the layout resource id for the binding base class, despite the method's name.
     */
    @Override
    public int getCount() {
        return R.layout.activity_main;
    }

    /**
     * Detaches what onResume attached, so no navigation or download callback reaches a paused
     * activity.
     */
    @Override
    protected void onPause() {
        binding.bottomNavigation.setOnNavigationItemSelectedListener(null);
        // The null check makes a second pause, or a pause without a prior resume, skip
        // unregistering, which would otherwise throw.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            downloadReceiver.setListener(null);
            downloadReceiver = null;
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        o.a.a.a.a(requestCode, permissions, grantResults);
    }

    /**
     * Each resume re-attaches the bottom bar listener, clears the drawer selection left by the
     * last launched screen, and registers a fresh download receiver wired to fileCallback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        drawer.setSelection(-1L);
        downloadReceiver = DownloadCompleteReceiver.registerDownloadCompleteReceiver(this);
        downloadReceiver.setListener(fileCallback);
    }

    /**
     * Keeps the scan token and photo path across recreation while the camera app is in front, so
     * onActivityResult can still upload the capture.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("BUNDLE_QR", qrContent);
        outState.putSerializable("BUNDLE_PHOTO", photoFile);
    }

    /**
     * Loads the card avatar with 30dp rounded corners, not an oval, at the logo dimension size,
     * into the toolbar icon target.
     */
    private void loadAvatar(Card card) {
        RoundedTransformationBuilder transformation = new RoundedTransformationBuilder();
        transformation.cornerRadiusDp(30.0F);
        transformation.oval(false);

        Transformation circleTransformation = transformation.build();
        RequestCreator creator = Picasso
                .with(this)
                .load(card.getAvatarUrl(this));
        creator
                .transform(circleTransformation);
        creator.resizeDimen(R.dimen.logo_width, R.dimen.logo_height);
        creator.into(new ToolbarIconTarget(this, binding.toolbar));
    }

    /**
     * Plain launch intent with no notification extra, so onCreate shows nothing beyond the normal
     * setup.
     */
    public static Intent getStartIntent(Activity activity) {
        return new Intent(activity, MainActivity.class);
    }

    /**
     * onCreate reads "BUNDLE_NOTIFICATION" on a fresh start and routes it through
     * handleNotification.
     */
    public static Intent getStartIntentWithNotification(Activity activity, Notification notification) {
        return new Intent(activity, MainActivity.class)
                .putExtra("BUNDLE_NOTIFICATION", notification);
    }

    /**
     * Handles answers from the SimpleDialog dialogs shown here, matched by tag and button.
     */
    @Override
    public boolean onResult(String dialogTag, int which, Bundle extras) {
        // Asking again re-runs the permission flow, which may start the scanner or show this
        // dialog again.
        if ("DIALOG_MISSING_PERMISSION".equals(dialogTag) && which
                == DialogInterface.BUTTON_POSITIVE) {
            requestCameraAndScan();
            return true;
        } else if ("DIALOG_WRONG_LOGIN".equals(dialogTag) && which
                == DialogInterface.BUTTON_POSITIVE) {
            // Logs out the last logged user before opening the login screen for the current
            // flavor, then finishes so back does not return here.
            saveUser();
            if (AppFlavor.isInalpi())
                startActivity(LoginInalpiActivity.createIntent(this));
            else
                startActivity(LoginActivity.createIntent(this));
            finish();
            return true;
        }

        // Every other dialog result falls through here. Re-checking item 0 moves the bottom bar
        // selection back to home.
        binding.bottomNavigation.getMenu().getItem(0).setChecked(true);
        return false;
    }

    /**
     * Routes scanned text. A justification link starts a photo capture, a web URL opens in a
     * viewer, except on hosts containing "partnerdairy", and anything else is rejected.
     */
    private void handleScannedCode(String json) {
        // A justification link carries its token after "=". For
        // "...giustifica_qrcode.php?v=TOKEN", split gives ["...php?v", "TOKEN"] and qrContent
        // becomes "TOKEN". A later "=" would cut the token short.
        if (json.contains("web.school-register.example/tic/app/default/giustifica_qrcode.php?v=")) {
            String[] split = json.split("=");
            qrContent = split[1];
            dispatchCameraIntent();
        } else if (URLUtil.isValidUrl(json)) {
            if (json.split("/").length > 3) {
                if (json.split("/")[2].contains("partnerdairy")) {
                    showInvalidQrDialog();
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(json)));
                }
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(json)));
            }
        } else {
            showInvalidQrDialog();
        }
    }

    /**
     * Maps drawer identifiers to screens and logs the choice. The ids must match those set in
     * setupDrawerItems.
     */
    @Override
    public boolean onItemClick(View view, int i, IDrawerItem iDrawerItem) {
        //Hide tabs
        binding.tabs.setVisibility(View.GONE);
        String item = null;

        Bundle bundle;
        // The identifier is a long cast to int. Unknown ids leave item null, so no analytics event
        // is sent.
        switch ((int) iDrawerItem.getIdentifier()) {
            case 1:
                item = getString(R.string.action_registro);
                startActivity(new Intent(RegistroActivity.createIntent(this)));
                break;
            case 2:
                item = getString(R.string.action_voti);
                startActivity(new Intent(ValutazioniActivity.intentFor(this)));
                break;
            case 3:
                item = getString(R.string.action_assenze);
                startActivity(AssenzeRitardiActivity.createIntent(this));
                break;
            case 4:
                item = getString(R.string.action_bacheca);
                startActivity(BachecaActivity.createIntent(this));
                break;
            case 5:
                item = getString(R.string.action_lessons);
                startActivity(LessonActivity.createIntent((this)));
                break;
            case 6:
                item = getString(R.string.action_agenda);
                startActivity(new Intent(AgendaActivity.newIntent(this)));
                break;
            case 7:
                item = getString(R.string.action_didattica);
                startActivity(DidatticaActivity.newIntent(this));
                break;
            case 8:
                item = getString(R.string.action_note);
                startActivity(NoteActivity.createIntent(this));
                break;
            case 9:
                item = getString(R.string.action_orario);
                startActivity(OrarioActivity.createIntent((this)));
                break;
            case 10:
                item = getString(R.string.action_meetings);
                startActivity(MeetingsActivity.createIntent(this));
                break;
            case 11:
                item = getString(R.string.action_cvvweb);
                startActivity(WebActivity.intentWithType(this, WebActivity.WebType.WEB));
                break;
            case 26: {
                item = getString(R.string.action_aula_virtuale);
                startActivity(WebActivity.intentWithType(this, WebActivity.WebType.AULA_VIRTUALE));
                break;
            }
            case 12: {
                item = getString(R.string.action_old_year);
                startActivity(WebActivity.intentWithType(this, WebActivity.WebType.OLDYEAR));
                break;
            }
            // Help services and settings both open the preference screen, which tells them apart
            // by the label passed in.
            case 13:
                item = getString(R.string.title_help_services);
                startActivity(PreferenceActivity.newIntent(this, item));
                break;
            case 14:
                item = getString(R.string.action_settings);
                startActivity(PreferenceActivity.newIntent(this, item));
                break;
            case 15:
                item = getString(R.string.action_documents);
                startActivity(DocumentsActivity.newIntent(this));
                break;
            case 16:
                item = getString(R.string.lbl_inalpi);
                startActivity(InalpiCruscottoActivity.newIntent(this));
                break;
            case 17:
                item = getString(R.string.lbl_filiera_bio_latte);
                startActivity(InalpiActivity.newIntent(this, item));
                break;
            case 18:
                item = getString(R.string.lbl_ricettario);
                startActivity(InalpiActivity.newIntent(this, item));
                break;
            case 19:
                item = getString(R.string.lbl_conosciamo_inalpi);
                startActivity(InalpiActivity.newIntent(this, item));
                break;
            case 21:
                item = getString(R.string.lbl_insegnanti);
                startActivity(PeopleActivity.createIntent(this, item, false));
                break;
            case 22:
                item = getString(R.string.lbl_compagni_di_classe);
                startActivity(PeopleActivity.createIntent(this, item, true));
                break;
            case 23:
                item = getString(R.string.lbl_inalpi_biologici);
                startActivity(InalpiActivity.newIntent(this, item));
                break;
            case 24:
                item = getString(R.string.lbl_inalpi_nutrizione);
                startActivity(InalpiActivity.newIntent(this, item));
                break;
            // Unlike the other entries, this one either opens a local PDF or downloads it, rather
            // than starting a screen.
            case 25:
                item = getString(R.string.title_presentation_school);
                openSchoolPresentation();
                break;
            default:
                break;
        }

        // Item id and name are both the visible label, so analytics groups events by the label
        // text in the current language.
        if (item != null) {
            bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, item);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item);

            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        }

        // Returning false leaves the event unconsumed, so the drawer closes as usual after the
        // click.
        return false;
    }

    /**
     * Replaces whatever fragment is in the container, under a single tag, without adding to the
     * back stack. Back therefore finishes the activity instead of restoring the previous fragment.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(binding.container.getId(), fragment, "CURRENT_FRAGMENT");
        fragmentTransaction.commit();
    }

    /**
     * Mirror of showUploadSuccess: reposts the same notification id with the failure text and
     * shows an error dialog.
     */
    private void showUploadFailure(NotificationManager notificationManager, File file) {
        notificationManager.cancel(file.hashCode());

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "cvv_channel");
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle(getString(R.string.notif_upload));
        notificationBuilder.setContentText((CharSequence) getString(R.string.notif_upload_justify_failed));
        notificationBuilder.setAutoCancel(true);
        notificationManager.notify(file.hashCode(), notificationBuilder.build());

        SimpleDialog dialog = SimpleDialog.build();
        dialog.title(R.string.dialog_error_upload_justify_title);
        dialog.msg(R.string.notif_upload_justify_failed);
        dialog.show(this);
    }

    /**
     * Queues a system download into the public Downloads directory and shows a downloading
     * snackbar. The receiver later passes the finished file to fileCallback.
     */
    private void downloadFile(String url, String fileName) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The name is fixed, so a new download of the same name goes to the same public directory
        // as earlier copies.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(1);
        downloadManager.enqueue(request);

        // While paused there is no receiver, so the URL is not tracked and fileCallback will not
        // run for this download.
        if (downloadReceiver != null) {
            downloadReceiver.addPendingUri(url);
        }

        Snackbar.make(getCoordinatorLayout(), R.string.toast_downloading, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Handles clicks in the account header. Setting entries 2, 1 and 20 leave for other screens. A
     * switch to a different stored account saves it as the last login and restarts this activity.
     */
    @Override
    public boolean onProfileChanged(View v, IProfile profile, boolean current) {
        if (profile instanceof IDrawerItem) {
            if (profile.getIdentifier() == 2L) {
                startActivity(LoginActivity.createIntent(this));
                finish();
            } else if (profile.getIdentifier() == 1L) {
                startActivity(RemoveAccountActivity.newIntent(this));
                finish();
            } else if (profile.getIdentifier() == 20L) {
                StudentDataStore studentDataStore = new StudentDataStore();
                User user = studentDataStore.getLastLoggedUser();
                if (user != null) {
                    List<ChoiceResponse> choiceResponses = user.getAccounts();
                    Card card = user.getCard();
                    if (card != null) {
                        String schoolCode = card.getSchoolCode();
                        if (choiceResponses != null && choiceResponses.size() > 0) {
                            for (ChoiceResponse choiceResponse : choiceResponses) {
                                String subMeccanographicCode = choiceResponse.getSchoolCode();
                                AppPreferences.create(this).saveRegisterType(subMeccanographicCode, null);
                            }
                        } else {
                            AppPreferences.create(this).saveRegisterType(schoolCode, null);
                        }
                        AppPreferences.create(this).clearUrl(user);
                        studentDataStore.logout(user);
                    } else {
                        AppPreferences.create(this).saveSchoolCode("");
                    }
                } else {
                    AppPreferences.create(this).saveSchoolCode("");
                }

                startActivity(LoginInalpiActivity.createIntent(this));
                finish();
            }
        }

        // Only a profile other than the current one triggers a switch.
        if (!current && profile instanceof ProfileDrawerItem) {
            ProfileDrawerItem item = (ProfileDrawerItem) profile;
            ChoiceResponse choiceResponse = item.getChoiceResponse();
            if (choiceResponse != null) {
                // The choice's identity is applied only when its hashCode equals the profile
                // identifier. Otherwise the user's login time is still updated, but the identity
                // stays as it was.
                if (choiceResponse.hashCode() == profile.getIdentifier()) {
                    Crashlytics.setUserName(choiceResponse.getIdentity());
                    choiceResponse.updateLastLogin();
                    item.getUser().setmIdentity(choiceResponse.getIdentity());
                }
            } else {
                Crashlytics.setUserName(item.getUser().getIdentity());
            }
            // Saving a new last-login date makes getLastLoggedUser return this user once the
            // activity restarts.
            item.getUser().setmLastLogin(new Date());
            item.getUser().save();

            Card card = item.getUser().getCard();
            if (card != null) {
                loadAvatar(card);
            }
            // The data is reloaded and then the activity is restarted, so the new instance starts
            // from the switched account.
            reloadData();
            finish();
            startActivity(getStartIntent(this));
        }

        return false;
    }

    /**
     * Opens the screen for a pushed notification's type. Notifications that are missing, typeless
     * or of another type show the home fragment; a typeless one is also logged.
     */
    private void handleNotification(Notification notification) {
        Intent intent = null;
        JalvefenFragment2 fragment = null;
        if (notification == null || notification.getType() == null) {
            if (notification != null) {
                Crashlytics.log(notification.toString());
            }
            fragment = JalvefenFragment2.newInstance();
        } else {
            switch (notification.getType()) {
                case AGENDA:
                    intent = AgendaActivity.newNotificationIntent(this, notification);
                    break;
                case BACHECA:
                    intent = BachecaActivity.createIntentWithNotification(this, notification);
                    break;
                case GRADES:
                    intent = ValutazioniActivity.intentWithNotification(this, notification);
                    break;
                case NOTES:
                    intent = NoteActivity.createIntentWithNotification(this, notification);
                    break;
                case DIDATTICA:
                    intent = DidatticaActivity.newIntentForNotification(this, notification);
                    break;
                default:
                    fragment = JalvefenFragment2.newInstance();
                    break;
            }
        }

        // When a screen is started for the notification, the container is left empty under it.
        if (intent != null) {
            startActivity(intent);
        } else if (fragment != null) {
            showFragment(fragment);
        }
    }

    /**
     * When the check with the camera permission passes, the scanner starts at once. Otherwise the
     * request's callback starts it from b() or shows the missing-permission dialog from a().
     */
    private void requestCameraAndScan() {
        if (o.a.a.a.a(Manifest.permission.CAMERA)) {
            startQrScanner();
        } else {
            o.a.a.a.a(this, Manifest.permission.CAMERA, new o.a.a.b() {
                @Override
                public void b() {
                    startQrScanner();
                }

                @Override
                public void a() {
                    showMissingCameraPermissionDialog();
                }
            });
        }
    }

    /**
     * Uploads the photo with the scanned token while showing a progress notification keyed by the
     * file's hashCode. The JSON answer chooses between success, two error-specific dialogs and a
     * generic failure.
     */
    private void uploadJustification(String qrCode, File file) {
        final User user = userStore.getLastLoggedUser();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "cvv_channel");
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle(getString(R.string.notif_upload));
        notificationBuilder.setContentText((CharSequence) getString(R.string.notif_upload_justify));
        // Max 100, so the progress value passed to the listener below is treated as a percentage.
        notificationBuilder.setProgress(100, 0, false);
        notificationBuilder.setAutoCancel(true);
        notificationManager.notify(file.hashCode(), notificationBuilder.build());

        // Each progress callback reposts the same notification id, updating the bar in place.
        ProgressRequestBody fileBody = new ProgressRequestBody(file, progress -> {
            notificationBuilder.setProgress(100, progress, false);
            notificationManager.notify(file.hashCode(), notificationBuilder.build());
        });

        // The form field is "file" and the part keeps the photo's file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // The request is built for the last logged user. The lambda ignores the school code it
        // receives and always sends the same token and part.
        ConditionalRequest<ResponseBody> request = new ConditionalRequest<>(user,
                schoolCode -> Core.getInstance().getApi().sendQrCodeImage(qrCode, part));

        // Expects a JSON object with a boolean "status"; "err" is optional. A body that cannot be
        // read as text ends with no dialog.
        request.setSuccessListener((ConditionalRequest.SuccessListener<ResponseBody>) (s, statusCode, result) -> {
            try {
                String json = result.string();
                JsonParser parser = new JsonParser();
                JsonObject jsonObject = parser.parse(json).getAsJsonObject();

                boolean status = jsonObject.get("status").getAsBoolean();
                // err is null when the key is missing or holds JSON null, and both cases go to the
                // generic failure.
                String err = jsonObject.has("err") && !jsonObject.get("err").isJsonNull() ? jsonObject.get("err").getAsString() : null;

                if (status) {
                    showUploadSuccess(notificationManager, file);
                } else {
                    if (err != null) {
                        // The two error markers are checked in this order, and each gets its own
                        // dialog and removes the progress notification. Any other error text gets
                        // the generic failure.
                        if (err.contains("#2020")) {
                            SimpleDialog dialog = SimpleDialog.build();
                            dialog.title(R.string.dialog_error_upload_justify_title);
                            dialog.msg(R.string.dialog_error_upload_justify_librettomismatch_message);
                            dialog.show(this);
                            notificationManager.cancel(file.hashCode());
                        } else if (err.contains("#2001")) {
                            SimpleDialog dialog = SimpleDialog.build();
                            dialog.title(R.string.dialog_error_upload_justify_title);
                            dialog.msg(R.string.dialog_error_upload_justify_alreadyused_message);
                            dialog.show(this);
                            notificationManager.cancel(file.hashCode());
                        } else {
                            showUploadFailure(notificationManager, file);
                        }
                    } else {
                        showUploadFailure(notificationManager, file);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        request.setErrorListener((ConditionalRequest.ErrorListener) () -> {
            showUploadFailure(notificationManager, file);
        });

        // The photo is deleted once the upload has ended, whatever its answer.
        request.setFinishListener(() -> FileUtils.deleteFile(file));

        // All listeners are set before execute, so no callback can fire before it is in place.
        request.execute();
    }

    /**
     * Starts a full-size camera capture into a new file. Nothing happens when no camera app can
     * handle the intent or when the file cannot be created.
     */
    private void dispatchCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // Reset first, so a failed createImageFile leaves null and skips the capture instead
            // of reusing an older photo.
            photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ignored) {
            }
            if (photoFile != null) {
                Uri photoURI;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoURI = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                } else {
                    photoURI = Uri.fromFile(photoFile);
                }
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(cameraIntent, photoRequestCode);
            }
        }
    }

    /**
     * Creates an empty file in the public Pictures directory named "JPEG_" plus a yyyyMMdd_HHmmss
     * timestamp and "_". createTempFile appends a random number and the ".jpg" suffix, so captures
     * in the same second do not collide.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        return File.createTempFile(imageFileName, ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    /**
     * Asks the server which diary the school uses for the year of the startDate resource, then
     * stores the answer as the school's RegisterType.
     */
    private void loadDiary() {
        // Only the year of the configured date is sent. A startDate of "yyyy-MM-dd" form yields
        // its first four digits.
        Date startDate = DateUtils2.parseDate(getString(R.string.startDate), "yyyy-MM-dd");
        String startYear = DateUtils2.formatDate(startDate, "yyyy");
        User user = new StudentDataStore().getLastLoggedUser();
        String meccanographicCode = null;
        // A user without a card leaves the code null, and no lookup is made. The saved school code
        // is used only when there is no user at all.
        if (user != null) {
            Card card = user.getCard();
            if (card != null)
                meccanographicCode = card.getSchoolCode();
        } else {
            // This path serves the state without a logged user, where setupDrawer shows the saved
            // school code.
            meccanographicCode = AppPreferences.create(this).getSchoolCode();
        }
        // With no school code, nothing is fetched and any saved register type stays as it was.
        if (meccanographicCode != null) {
            final String finalMeccanographicCode = meccanographicCode;

            Core.getInstance().getApi().checkSchool(meccanographicCode, startYear).enqueue(new retrofit2.Callback<Diary>() {
                @Override
                public void onResponse(retrofit2.Call<Diary> call, retrofit2.Response<Diary> response) {
                    // Any 2xx answer counts as a success. An empty diary list saves nothing, while
                    // a null body saves the flavor default.
                    if (200 <= response.code() && response.code() <= 299) {
                        Diary diary = response.body();
                        if (diary != null) {
                            List<Diaries> diaries = diary.getDiaries();
                            // Only the first diary's id is used when the server lists several.
                            if (!diaries.isEmpty()) {
                                saveDiaryType(diaries.get(0).getIdDiario(), finalMeccanographicCode);
                            }
                        } else {
                            // Default for a null body: NO_DIARIO in the isInalpi flavor,
                            // CLASSEVIVA otherwise.
                            if (AppFlavor.isInalpi()) {
                                saveDiaryType(RegisterType.NO_DIARIO.getCode(), finalMeccanographicCode);
                            } else {
                                saveDiaryType(RegisterType.CLASSEVIVA.getCode(), finalMeccanographicCode);
                            }
                        }
                    } else {
                        // Non-2xx answers and network failures both fall back to the locally saved
                        // choice.
                        selectDiary(finalMeccanographicCode);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<Diary> call, Throwable t) {
                    selectDiary(finalMeccanographicCode);
                }
            });
        }
    }

    /**
     * Keeps the register type already saved for this school, re-saving it so the analytics event
     * fires again. With nothing saved, it writes the flavor default.
     */
    private void selectDiary(String meccanographicCode) {
        RegisterType registerpreference = AppPreferences.create(this).getRegisterType(meccanographicCode);
        if (registerpreference != null) {
            saveDiaryType(registerpreference.getCode(), meccanographicCode);
        } else {
            if (AppFlavor.isInalpi()) {
                saveDiaryType(RegisterType.NO_DIARIO.getCode(), meccanographicCode);
            } else {
                saveDiaryType(RegisterType.CLASSEVIVA.getCode(), meccanographicCode);
            }
        }
    }

    /**
     * Saves the type for the school and logs it to analytics. An id that maps to no RegisterType
     * saves null and skips the event.
     */
    private void saveDiaryType(int diaryType, String schoolCode) {
        RegisterType registerType = RegisterType.getValue(diaryType);
        AppPreferences.create(this).saveRegisterType(schoolCode, registerType);
        // In the isInalpi flavor a school with no diary cannot use this screen, so the partner
        // login opens and this activity finishes.
        if (AppFlavor.isInalpi() && diaryType == RegisterType.NO_DIARIO.getCode()) {
            startActivity(LoginInalpiActivity.createIntent(this));
            finish();
        }

        if (registerType != null) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, registerType.toString());
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, registerType.toString());

            FirebaseAnalytics.getInstance(this).logEvent(getString(R.string.lbl_firebase_diary), bundle);
        }
    }

    /**
     * Despite its name, this logs out the last logged user.
     */
    private void saveUser() {
        User user = userStore.getLastLoggedUser();
        userStore.logout(user);
    }

    /**
     * Asks for storage permission and, in the callback's b(), downloads only when the connectivity
     * check passes.
     */
    private void requestStorageAndDownload(final String url, final String fileName) {
        o.a.a.a.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new o.a.a.b() {
            @Override
            public void b() {
                d.f.a.a connectivity = d.f.a.a.a(MainActivity.this);
                if (connectivity.a()) {
                    downloadFile(url, fileName);
                }
            }

            @Override
            public void a() {
            }
        });
    }
}

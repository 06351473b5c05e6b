// Stand-in for Play services' OssLicensesMenuActivity: a screen listing the open source libraries
// the app is built with, each with its licence.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class OssLicensesMenuActivity extends Activity {

    /**
     * The list is fixed here. Play services' activity instead reads the licences gathered at build
     * time and opens each one's text when it is tapped.
     */
    static final String[] LIBRARIES = {
            "AndroidX (Apache License 2.0)",
            "Material Components for Android (Apache License 2.0)",
            "Gson (Apache License 2.0)",
            "OkHttp, Okio, Retrofit (Apache License 2.0)",
            "Picasso, picasso2-okhttp3-downloader (Apache License 2.0)",
            "Timber (Apache License 2.0)",
            "Joda-Time, joda-time-android (Apache License 2.0)",
            "ZXing, zxing-android-embedded (Apache License 2.0)",
            "Dexter (Apache License 2.0)",
            "CircleImageView (Apache License 2.0)",
            "Material Calendar View (MIT License)",
            "MaterialDrawer, Android-Iconics, Materialize, FastAdapter (Apache License 2.0)",
            "FlexibleAdapter (Apache License 2.0)",
            "RoundedImageView (Apache License 2.0)",
            "PreferenceX (Apache License 2.0)",
            "FloatingActionButton (Apache License 2.0)",
            "android-segmented (MIT License)",
            "android-ago (Apache License 2.0)",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Licenze open source");
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, LIBRARIES));
        setContentView(list);
    }
}

/*
 * Shows one content item's generated image and opens its link in the in-app web activity when the
 * image is tapped, posting view and click statistics to the API. setupContent restores the item
 * from saved state or the arguments, then loads the image and sends the view statistic. onResume
 * attaches the click listener and onPause removes it. Each statistic carries a school code, taken
 * from the last logged user or else from preferences, and a year taken from a start-date string
 * resource; the server's replies and failures are ignored.
 */
package app.jalvefen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.ui.fragment.BindingFragment;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.students.WebActivity;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.databinding.ItemAltriContenutiJalvefenBinding;
import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.models.diary.Statistic;
import eu.dalmelia.classevivastudente.models.students.ContentsDiary;
import eu.dalmelia.classevivastudente.models.students.User;

import app.data.store.StudentDataStore;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("EmptyMethod")
public class ContentDetailFragment extends BindingFragment<ItemAltriContenutiJalvefenBinding>
{
    /**
     * Set in setupContent; when neither saved state nor arguments hold it, loadContent and
     * sendStatistic do nothing.
     */
    private ContentsDiary contentDiary;

    /**
     * Attached in onResume() and removed in onPause(). A null link does nothing, not even the click statistic.
     */
    private View.OnClickListener contentClickListener = view ->
    {
        String contentLink = contentDiary.getmLink();
        if (contentLink != null)
        {
            sendStatistic(Statistic.CLICK.toString());

            Intent intent;
            if (!contentLink.contains("http"))
            {
                Uri linkUrl = Uri.parse("http://" + contentLink);
                intent = WebActivity.intentWithTypeAndUrl(getContext(), WebActivity.WebType.INALPI, linkUrl.toString());
            }
            else
            {
                intent = WebActivity.intentWithTypeAndUrl(getContext(), WebActivity.WebType.INALPI, contentLink);
            }
            startActivity(intent);
        }
    };

    /**
     * Uses the same bundle key that setupContent and onSaveInstanceState use.
     */
    public static ContentDetailFragment newInstance(ContentsDiary contentDiary)
    {
        Bundle args = new Bundle();
        args.putParcelable("BUNDLE_CONTENT", contentDiary);

        ContentDetailFragment fragment = new ContentDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putParcelable("BUNDLE_CONTENT", contentDiary);
    }

    @Override
    protected void setupContent(@Nullable Bundle savedInstanceState)
    {
        // Saved state is preferred over the arguments, so a recreated fragment keeps the item it
        // last saved.
        if (savedInstanceState != null)
        {
            contentDiary = savedInstanceState.getParcelable("BUNDLE_CONTENT");
        }
        else if (getArguments() != null)
        {
            contentDiary = getArguments().getParcelable("BUNDLE_CONTENT");
        }

        // Runs on every view creation, so each recreation of the view sends another view
        // statistic.
        loadContent();
    }

    @Override
    public int getCount()
    {
        return R.layout.item_altri_contenuti_jalvefen;
    }

    private void loadContent()
    {
        if (contentDiary != null)
        {
            String url = contentDiary.getImmagineGenerata();

            // Screen height in dp
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            // The cast truncates: for example, 1920 pixels at density 2.0 gives 960 dp, so the
            // fixed height applies, while 1280 pixels at 2.0 gives 640 dp and the layout keeps its
            // own size.
            int densityDpi = (int) (metrics.heightPixels / metrics.density);

            // On tall screens, give the image container a fixed height
            if (densityDpi >= 900)
            {
                if (binding.frameLayoout.getLayoutParams() != null)
                {
                    // fixed height, full width
                    ViewGroup.LayoutParams layoutParams = binding.frameLayoout.getLayoutParams();
                    // 500 is in pixels, not dp, and -1 is MATCH_PARENT.
                    layoutParams.height = 500;
                    layoutParams.width = -1;
                    binding.frameLayoout.setLayoutParams(layoutParams);
                }
            }

            // load image
            RequestCreator creator = Picasso.with(getContext())
                    .load(url);
            // The placeholder drawable is shown until the image at url has loaded into the content
            // view.
            creator.placeholder(R.drawable.placeholder);
            creator.into(binding.content);

            // and send view statistic
            sendStatistic(Statistic.VIEW.toString());
        }
    }

    @Override
    public void onPause()
    {
        // Cleared before super.onPause, so a tap while paused neither opens a page nor sends a
        // click statistic.
        binding.content.setOnClickListener(null);
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        binding.content.setOnClickListener(contentClickListener);
    }

    private void sendStatistic(String type)
    {
        // The last logged user is looked up again for every statistic sent.
        User lastLoggedUser = new StudentDataStore().getLastLoggedUser();

        // Falls back to the school code stored in preferences when no user has logged in.
        String schoolId = lastLoggedUser != null ? lastLoggedUser.getCard().getSchoolCode() : AppPreferences.create(getContext()).getSchoolCode();

        // Only the four-digit year of the startDate resource is kept, after parsing it with the
        // yyyy-MM-dd pattern.
        String schoolYear = DateUtils2.formatDate(DateUtils2.parseDate(getString(R.string.startDate), "yyyy-MM-dd"), "yyyy");
        if (contentDiary != null)
        {
            // The call is enqueued asynchronously and both callbacks are empty, so a failed post
            // is dropped without a retry or any notice.
            Core.getInstance().getApi().postStatistics(schoolId, schoolYear, type, contentDiary.getmId()).enqueue(new Callback<ResponseBody>()
            {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                {

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t)
                {

                }
            });
        }
    }
}

/*
 * Dialog for booking a time slot for a general meeting talk. It shows a spinner of TimeFrame slots
 * that arrive later through addTimeFrames, or an empty state through showEmpty. Selecting a slot
 * packs the talk and the slot into a bundle passed to extra. The booking button dismisses the
 * dialog and reports BUTTON_POSITIVE with the arguments. A re-created instance, built with the
 * no-argument constructor, restores the talk from the arguments in onCreateContentView.
 */
package eu.dalmelia.classevivastudente.misc.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ItemHourPositionBinding;
import eu.dalmelia.classevivastudente.models.students.general_meetings.OverallTalk;
import eu.dalmelia.classevivastudente.models.students.general_meetings.TimeFrame;

import app.adapters.TimeFrameAdapter;
import app.ui.callbacks.CountProvider;

import eltos.simpledialogfragment.CustomViewDialog;

import java.util.List;

@SuppressLint("DialogTag")
public class HourPositionDialog extends CustomViewDialog<HourPositionDialog>
        implements CountProvider {


    private OverallTalk talk;
    private TimeFrameAdapter adapter;
    private ItemHourPositionBinding binding;

    /**
     * The talk is set through newInstance, kept in a field and also stored in the arguments.
     */
    private HourPositionDialog(OverallTalk talk) {
        this.talk = talk;
    }

    /**
     * Needed when the system re-creates the fragment; talk is then null until it is read from the
     * arguments.
     */
    public HourPositionDialog() {
    }

    public static HourPositionDialog newInstance(OverallTalk overallTalk) {
        HourPositionDialog f = new HourPositionDialog(overallTalk);
        // Writes into the bundle already returned by getArguments rather than creating a new one.
        f.getArguments().putParcelable("BUNDLE_OVERALLTALK", overallTalk);
        return f;
    }

    @Override
    public void onDestroyView() {
        // Listeners are detached before teardown so the old views keep no callbacks into this
        // dialog.
        binding.hourSpinner.setOnItemSelectedListener(null);
        binding.prenota.setOnClickListener(null);
        binding.annulla.setOnClickListener(null);

        super.onDestroyView();
    }

    @Override
    protected View onCreateContentView(Bundle savedInstanceState) {
        if (talk == null && getArguments() != null) {
            talk = getArguments().getParcelable("BUNDLE_OVERALLTALK");
        }

        adapter = new TimeFrameAdapter(getContext());

        View view = inflate(getCount());
        binding = DataBindingUtil.bind(view);

        binding.setIsVisibleProgressBar(true);
        // The dialog's own positive button stays off; booking goes through the prenota button in
        // the layout.
        setPositiveButtonEnabled(false);

        //noinspection unchecked
        binding.hourSpinner.setAdapter(adapter);

        // Store the selected slot together with the talk in the arguments
        binding.hourSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                TimeFrame slot = (TimeFrame) adapter.getItem(i);

                Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_OVERALLTALK", talk);
                bundle.putParcelable("BUNDLE_TIMEFRAME", slot);

                extra(bundle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        binding.prenota.setOnClickListener(v -> {
            dismiss();

            callResultListener(DialogInterface.BUTTON_POSITIVE, getArguments());
        });

        binding.annulla.setOnClickListener(v -> dismiss());


        return view;
    }

    public void showEmpty() {
        // Acts only while no slot has been added, so a call after addTimeFrames leaves the loaded
        // list on screen.
        if (adapter.isEmpty()) {
            binding.setIsVisibleProgressBar(false);
            binding.prenota.setEnabled(false);
            binding.setNotLoad(true);
        }
    }

    public void addTimeFrames(List<TimeFrame> slots) {
        // Needs onCreateContentView to have run first, since adapter and binding are created
        // there.
        adapter.addAll(slots);
        binding.setIsVisibleProgressBar(false);
        binding.prenota.setEnabled(true);
        binding.setNotLoad(false);
    }

    @Override
    public int getCount() {
        return R.layout.item_hour_position;
    }
}

/*
 * Dialog for recording settings, made of a bitrate radio group and four toggleable file-type cards
 * (music, ringtone, alarm, podcast). onViewCreated binds the views, labels the bitrate buttons
 * with a minute string, loads the saved toggles and bitrate from AppData preferences, and attaches
 * the listeners. RecordTypeToggleListener flips a flag, saves it and calls updateTypeColors;
 * BitRateCheckedListener saves the bitrate index; the OK button dismisses the dialog through
 * DialogButtonClickListener. updateTypeColors uses the bound views, so it must run only after
 * onViewCreated has bound them.
 */
package com.torvozo.videovoicechanger.valsavia.ui.voicemessage;

import appdata.AppData;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import app.audio.StoragePaths;
import app.billing.sale.ClickActionListener;

public class RecordQualityDialogFragment extends DialogFragment {
    public RadioGroup bitrateGroup;
    /**
     * These four flags mirror the "record_type_*" preference booleans and are the state that
     * updateTypeColors draws.
     */
    public boolean ringtoneEnabled;
    public boolean musicEnabled;
    public boolean podcastEnabled;
    public boolean alarmEnabled;
    public TextView musicLabel;
    public CardView musicCard;
    public TextView ringtoneLabel;
    public CardView ringtoneCard;
    public TextView alarmLabel;
    public CardView alarmCard;
    public TextView podcastLabel;
    public CardView podcastCard;
    public View firstDivider;
    public View layoutFileType;
    public View infoButton;
    public RadioButton kbps32Button;
    public RadioButton kbps96Button;
    public RadioButton kbps128Button;
    public RadioButton kbps192Button;
    public RadioButton kbps256Button;
    public RadioButton kbps320Button;
    public TextView okButton;

    public RecordQualityDialogFragment() {
    }

    /**
     * When a flag is on, its card uses selectedColor and its label -1. When it is off, the card
     * uses -1 and the label defaultColor, so the two colors swap between states. requireContext
     * throws if the fragment is detached.
     */
    public final void updateTypeColors() {
        int defaultColor = ContextCompat.getColor(requireContext(), R.color.color5);
        int selectedColor = ContextCompat.getColor(requireContext(), R.color.color_6);
        musicCard.setCardBackgroundColor(musicEnabled ? selectedColor : -1);
        musicLabel.setTextColor(musicEnabled ? -1 : defaultColor);
        alarmCard.setCardBackgroundColor(alarmEnabled ? selectedColor : -1);
        alarmLabel.setTextColor(alarmEnabled ? -1 : defaultColor);
        podcastCard.setCardBackgroundColor(podcastEnabled ? selectedColor : -1);
        podcastLabel.setTextColor(podcastEnabled ? -1 : defaultColor);
        ringtoneCard.setCardBackgroundColor(ringtoneEnabled ? selectedColor : -1);
        ringtoneLabel.setTextColor(ringtoneEnabled ? -1 : defaultColor);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_record_quality, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(true);
        // The window size (-1, -2) and a ColorDrawable of 0 are set in onStart, after the dialog
        // window exists.
        getDialog().getWindow().setLayout(-1, -2);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an activity nothing is bound, so the fields stay null and the inflated layout
        // shows with no listeners.
        if (getActivity() == null) {
            return;
        }
        layoutFileType = view.findViewById(R.id.layout_file_type);
        firstDivider = view.findViewById(R.id.first_divider);
        musicCard = view.findViewById(R.id.btn_type_music);
        ringtoneCard = view.findViewById(R.id.btn_type_ringtone);
        alarmCard = view.findViewById(R.id.btn_type_alarm);
        podcastCard = view.findViewById(R.id.btn_type_podcast);
        bitrateGroup = (RadioGroup) view.findViewById(R.id.bitrateGroup);
        okButton = (TextView) view.findViewById(R.id.ok);
        musicLabel = (TextView) view.findViewById(R.id.tv_type_music);
        alarmLabel = (TextView) view.findViewById(R.id.tv_type_alarm);
        ringtoneLabel = (TextView) view.findViewById(R.id.tv_type_ringtone);
        podcastLabel = (TextView) view.findViewById(R.id.tv_type_podcast);
        infoButton = view.findViewById(R.id.btn_info);
        kbps32Button = (RadioButton) view.findViewById(R.id.kbps32);
        kbps96Button = (RadioButton) view.findViewById(R.id.kbps96);
        kbps128Button = (RadioButton) view.findViewById(R.id.kbps128);
        kbps192Button = (RadioButton) view.findViewById(R.id.kbps192);
        kbps256Button = (RadioButton) view.findViewById(R.id.kbps256);
        kbps320Button = (RadioButton) view.findViewById(R.id.kbps320);
        // If formatting a label fails, the error is printed and that button and the ones after it
        // keep their layout text.
        try {
            String minuteText = getString(R.string.minute);
            kbps32Button.setText(getString(R.string.kbps32_quality, minuteText));
            kbps96Button.setText(getString(R.string.kbps96_quality, minuteText));
            kbps128Button.setText(getString(R.string.kbps128_quality, minuteText));
            kbps192Button.setText(getString(R.string.kbps192_quality, minuteText));
            kbps256Button.setText(getString(R.string.kbps256_quality, minuteText));
            kbps320Button.setText(getString(R.string.kbps320_quality, minuteText));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // AppData is built with 15. This instance supplies the initial reads and the bitrate
        // listener, while appData2 is shared by the four type toggles.
        AppData appData = new AppData(getActivity(), 15);
        // When nothing is saved yet, music defaults to on and the other three types to off.
        musicEnabled = ((SharedPreferences) appData.preferences).getBoolean("record_type_music", true);
        ringtoneEnabled = ((SharedPreferences) appData.preferences).getBoolean("record_type_ringtone", false);
        alarmEnabled = ((SharedPreferences) appData.preferences).getBoolean("record_type_alarm", false);
        podcastEnabled = ((SharedPreferences) appData.preferences).getBoolean("record_type_podcast", false);
        updateTypeColors();
        AppData appData2 = new AppData(getActivity(), 15);
        musicCard.setOnClickListener(new RecordTypeToggleListener(this, appData2, 0));
        ringtoneCard.setOnClickListener(new RecordTypeToggleListener(this, appData2, 1));
        alarmCard.setOnClickListener(new RecordTypeToggleListener(this, appData2, 2));
        podcastCard.setOnClickListener(new RecordTypeToggleListener(this, appData2, 3));
        infoButton.setOnClickListener(new ClickActionListener(this, 20));
        ArrayList<CharSequence> formatLabels = new ArrayList();

        for (int i = 0; i < StoragePaths.saveTargetLabelIds.length; ++i) {
            formatLabels.add(getString(StoragePaths.saveTargetLabelIds[i]));
        }

        // The stored index selects a radio id from bitrateViewIds; for example, the default 2
        // checks bitrateViewIds[2]. The check happens before the listener is attached, so
        // restoring the saved value neither writes it again nor posts a ConfigChangedEvent.
        int selectedBitrate = ((SharedPreferences) appData.preferences).getInt("bitRate", 2);
        bitrateGroup.check(StoragePaths.bitrateViewIds[selectedBitrate]);
        bitrateGroup.setOnCheckedChangeListener(new BitRateCheckedListener(appData));
        // Kind 2 sends the OK button to the default branch of DialogButtonClickListener, which
        // dismisses this dialog.
        okButton.setOnClickListener(new DialogButtonClickListener(this, 2));
    }
}

/*
 * A dialog preference holding a step from 0 to 6 under the key "NumberSeekBar", shown as 1 for
 * step 0 and ten times the step otherwise. onPrepareDialogBuilder builds a label and a seek bar
 * and takes the start step either from storage or from the shared curValue. onProgressChanged
 * keeps the label, curValue and barValue in step with the bar. onDialogClosed saves barValue only
 * on a positive result and refreshes the summary. onClick sets press after either button, so the
 * next dialog starts from storage again.
 */
package com.vellafen.livepacman.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.DialogPreference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vellafen.livepacman.R;

public class NumberSeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {
	
	/**
	 * These static fields are shared by every instance. curValue holds the last seek position.
	 * press tells the next dialog to start from the stored value instead of curValue, and is set
	 * at first so that the first dialog of a process starts from the stored value too.
	 */
	public static int curValue = 2;
	public static boolean press = true;
	private SeekBar bar;
	private TextView mLabel;
    /**
     * The step this instance will save: it is read from storage on bind, then overwritten when the
     * dialog is built and each time the bar moves.
     */
    private int barValue;
	
	public NumberSeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	
	@Override
    protected void onBindView(View view) {
		PreferenceManager manager = this.getPreferenceManager();
		SharedPreferences prefs = manager.getSharedPreferences();
		// Storage is read on every bind with a default of step 2, so the summary shows 20 until a
		// value is saved.
		barValue = prefs.getInt("NumberSeekBar", 2);
		setSummaryByValue(barValue);
        super.onBindView(view);
    }
	
	
	/**
	 * Maps a step to the summary text; for example, step 3 gives the label followed by " 30".
	 */
	private void setSummaryByValue(int value) {
		String numberLabel = this.getContext().getString(R.string.numberSeekBar);
		String orgSummary = null;
		switch (value) {
			case 0:
				orgSummary = numberLabel + " 1";
				break;
			case 1:
				orgSummary = numberLabel + " " + 10;
				break;
			case 2:
				orgSummary = numberLabel + " " + 20;
				break;
			case 3:
				orgSummary = numberLabel + " " + 30;
				break;
			case 4:
				orgSummary = numberLabel + " " + 40;
				break;
			case 5:
				orgSummary = numberLabel + " " + 50;
				break;
			case 6:
				orgSummary = numberLabel + " " + 60;
				break;
		}
		
		// Values outside 0..6 leave the summary unchanged
		if (orgSummary != null) {
			setSummary(orgSummary);
		}
	}
	
    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
        	PreferenceManager manager = this.getPreferenceManager();
        	SharedPreferences prefs = manager.getSharedPreferences();
        	SharedPreferences.Editor edit = prefs.edit();
            // barValue follows the seek bar from the moment the dialog is built, so that is the
            // value saved here.
            edit.putInt("NumberSeekBar", barValue);
            edit.commit();
			
            setSummaryByValue(barValue);
        }
    }
	
	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		
		Context context = this.getContext();
		LinearLayout lLayout = new LinearLayout(context);
		lLayout.setOrientation(LinearLayout.VERTICAL);
        lLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        lLayout.setMinimumWidth(400);
        lLayout.setPadding(20, 20, 20, 20);
        
        
        SharedPreferences defaultPref = PreferenceManager.getDefaultSharedPreferences(context);
        int defaultValue;
		if(press){
			defaultValue = defaultPref.getInt("NumberSeekBar", 2);
		}else{
			defaultValue = curValue;
		}
		// Clearing press means the next dialog built without a button press in between resumes
		// from curValue, the last seek position.
		press = false;
		curValue = defaultValue;

        mLabel = new TextView(context);
        ViewGroup.LayoutParams labelParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        mLabel.setLayoutParams(labelParams);
        String numberLabel = context.getString(R.string.numberSeekBar);
        StringBuilder label = new StringBuilder(numberLabel);
        label.append(" ");
        // The dialog label differs from the summary for step 0: it gets two spaces before the 1.
        // Other steps get one space and the number, so step 4 gives " 40".
        switch (defaultValue) {
			case 0:
				label.append(" 1");
				break;
			case 1:
				label.append("10");
				break;
			case 2:
				label.append("20");
				break;
			case 3:
				label.append("30");
				break;
			case 4:
				label.append("40");
				break;
			case 5:
				label.append("50");
				break;
			case 6:
				label.append("60");
				break;
		}
        mLabel.setText(label.toString());
        mLabel.setPadding(0, 0, 0, 20);
        mLabel.setTextColor(Color.WHITE);
        lLayout.addView(mLabel);

        bar = new SeekBar(context);
        ViewGroup.LayoutParams seekParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        bar.setLayoutParams(seekParams);
        bar.setMax(6);
        bar.setProgress(defaultValue);
        
        // barValue is set to the start step so that OK without moving the bar saves that step.
        this.barValue = defaultValue;
        
        bar.setOnSeekBarChangeListener(this);
        
        lLayout.addView(bar);
        
        builder.setView(lLayout);
        super.onPrepareDialogBuilder(builder);
	}
	
	
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if(fromUser){
			StringBuilder label = new StringBuilder(this.getContext().getString(R.string.numberSeekBar));
			label.append(" ");
			switch (progress) {
				case 0:
					label.append(" 1");
					break;
				case 1:
					label.append("10");
					break;
				case 2:
					label.append("20");
					break;
				case 3:
					label.append("30");
					break;
				case 4:
					label.append("40");
					break;
				case 5:
					label.append("50");
					break;
				case 6:
					label.append("60");
					break;
			}
			mLabel.setText(label.toString());
		}
		
		// curValue is static, so a move here also sets the start step of any instance's next
		// dialog built while press is clear.
		NumberSeekBarPreference.curValue = progress;
		this.barValue = progress;
		
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		this.barValue = seekBar.getProgress();
		
	}
	
	@Override
	public void onClick (DialogInterface dialog, int which) {
		// Both buttons set press, so after either one the next dialog starts from storage; any
		// other value of which leaves press clear.
		switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				press = true;
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				press = true;
				break;
		}
		// super.onClick records which button was pressed, and that decides the positiveResult
		// later passed to onDialogClosed.
		super.onClick(dialog, which);
	}
	
	
}

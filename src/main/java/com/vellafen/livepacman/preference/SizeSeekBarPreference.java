/*
 * A dialog preference holding an offset from 0 to 80 under the key "SizeSeekBar" and showing it as
 * a percentage of offset plus 20, so from 20% to 100%. The dialog starts from storage or from the
 * shared curValue. The bar listener tracks the offset in curValue and barValue, and a positive
 * close saves barValue and refreshes the summary. Either dialog button sets press again, so the
 * next dialog reads storage.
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

public class SizeSeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {
	
	/**
	 * Holds the last offset seen by any instance, shared because it is static; 40 means 60%.
	 */
	public static int curValue = 40;
	// press is set at first, so the first dialog of a process starts from the stored value.
	public static boolean press = true;
	private SeekBar bar;
	private TextView mLabel;
    private int barValue;
	
	public SizeSeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	
	@Override
    protected void onBindView(View view) {
		Context context = this.getContext();
		PreferenceManager manager = this.getPreferenceManager();
		SharedPreferences prefs = manager.getSharedPreferences();
		// Defaults to offset 40, so an unsaved setting shows 60%.
		int defaultValue = prefs.getInt("SizeSeekBar", 40);
		
		String sizeLabel = context.getString(R.string.sizeSeekBar);
        StringBuilder label = new StringBuilder(sizeLabel);
        label.append(" ");
        label.append(defaultValue + 20);
        label.append("%");
        this.setSummary(label.toString());
        
        super.onBindView(view);
    }
	
    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
        	Context context = this.getContext();
        	SharedPreferences prefs = this.getPreferenceManager().getSharedPreferences();

            // barValue was set when the dialog was built and after each move, so OK with no move
            // saves the start offset.
            prefs.edit().putInt("SizeSeekBar", barValue).commit();
            
            String sizeLabel = context.getString(R.string.sizeSeekBar);
            StringBuilder label = new StringBuilder(sizeLabel);
            label.append(" ");
            label.append(barValue + 20);
            label.append("%");
            this.setSummary(label.toString());
			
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
		// press picks the start: storage after a button press or on first use, and otherwise the
		// offset left in curValue by the last dialog.
		if(press){
			defaultValue = defaultPref.getInt("SizeSeekBar", 40);
		}else{
			defaultValue = curValue;
		}
		// Clearing press makes the next dialog built without a button press in between resume from
		// curValue.
		press = false;
		curValue = defaultValue;

        mLabel = new TextView(context);
        ViewGroup.LayoutParams labelParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        mLabel.setLayoutParams(labelParams);
        String sizeLabel = context.getString(R.string.sizeSeekBar);
        StringBuilder label = new StringBuilder(sizeLabel);
        label.append(" ");
        label.append(defaultValue + 20);
        label.append("%");
        // The dialog label ends with two spaces, which the summary does not.
        label.append("  ");
        mLabel.setText(label.toString());
        mLabel.setPadding(0, 0, 0, 20);
        mLabel.setTextColor(Color.WHITE);
        lLayout.addView(mLabel);

        bar = new SeekBar(context);
        ViewGroup.LayoutParams seekParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        bar.setLayoutParams(seekParams);
        // A maximum of 80 plus the offset of 20 caps the shown size at 100%; for example, progress
        // 30 shows 50%.
        bar.setMax(80);
        bar.setProgress(defaultValue);
        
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
			String sizeLabel = this.getContext().getString(R.string.sizeSeekBar);
	        StringBuilder label = new StringBuilder(sizeLabel);
	        label.append(" ");
			// The two end branches clamp the label to 20% and 100% and call setProgress with the
			// end value, which lies inside the bar's 0..80 range.
			if(progress<=0){
				label.append(20);
				seekBar.setProgress(0);
			}else if(progress>=80){
				label.append(100);
				seekBar.setProgress(80);
			}else{
				label.append(progress+20);
			}
	        label.append("%");
	        label.append("  ");
			mLabel.setText(label.toString());
		}
		
		// curValue and barValue take every change, whether or not it came from the user.
		SizeSeekBarPreference.curValue = progress;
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
		// Both buttons set press so the next dialog reads storage again; super.onClick then
		// records the button for onDialogClosed.
		switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				press = true;
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				press = true;
				break;
		}
		super.onClick(dialog, which);
	}
	
	
}

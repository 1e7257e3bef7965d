/*
 * Updates the tuner dialog from TunerThread's messages, each holding a frequency, a string name
 * and, when a band matched, a string index. The slider moves across a span whose left end is the
 * lower band edge, middle the string's target and right end the upper edge, and hides after a run
 * of silent messages.
 */
package com.renvomex.android.guitar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;

class TunerHandler extends Handler {
	/**
	 * Starts above 4 so the slider stays hidden until the first pitch arrives. Visibility is decided
	 * from the count before this message increments it.
	 */
	private int silentCount = 5;
	private WeakReference activity;
    
	public TunerHandler(Main activity) { this.activity = new WeakReference(activity); }
    
    @Override
    public void handleMessage(Message m) {
    	final Main main = (Main)activity.get();
    	try {
	    	Bundle b = m.getData();
	
	    	int visibility = silentCount > 4 ? View.INVISIBLE : View.VISIBLE;
	    	String strName = b.getString("s");
	    	float freq = b.getFloat("f");
	    	
	    	silentCount++;
	    	// A pitch outside every string band arrives with an empty name and counts as silence;
	    	// after a pitch, the texts clear on the fifth silent message and the slider hides on
	    	// the sixth.
	    	if (freq <= 0 || strName.length()<=0) {
	    		if (silentCount > 4) {
	    			main.tunerThread.freqView.setText("");
	    			main.tunerThread.nameView.setText("");
	    		}
	    	}
	    	else {
	    		main.tunerThread.freqView.setText(String.format("%.2f Hz", freq));
	    		silentCount = 0;
	    		visibility = View.VISIBLE;
	    		
	    		main.tunerThread.nameView.setText(strName);
	    		int strIndex = b.getInt("si");
	    		
	    		int tunerWidth = (main.tunerThread.tunerContainer.getWidth()-main.tunerThread.slider.getWidth())/2;
				float stringFreq = main.tunerThread.frequencies[strIndex];
				int pos;
				if (freq <= stringFreq)
					pos = (int)Math.ceil(tunerWidth*(freq - main.tunerThread.bandRanges[strIndex][0])/
							(stringFreq - main.tunerThread.bandRanges[strIndex][0]));
				else
					pos = (int)Math.floor(tunerWidth+(tunerWidth*(freq - stringFreq)/
							(main.tunerThread.bandRanges[strIndex][1] - stringFreq)));
				// With tunerWidth 100 on the A string, 110.5 Hz maps to 107 and 53 percent, a good
				// marker; before layout both widths are 0, so this divides by zero and the catch
				// skips the update.
				int posPer = (pos*100)/(2*tunerWidth);
				
				if (posPer >= 42 && posPer <= 58)
					main.tunerThread.slider.setBackgroundResource(DrawableIds.markergood);
				else main.tunerThread.slider.setBackgroundResource(DrawableIds.markerbad);
				
				main.tunerThread.sliderContainer.setPadding(pos, 0, 0, 0);
				
				main.tunerThread.tunerContainer.requestLayout();
	    	}
	    	
			main.tunerThread.slider.setVisibility(visibility);
    	} catch (NullPointerException ex) {} catch (ArithmeticException ex) {}
    }
};

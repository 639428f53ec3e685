package com.mivorio.dev455392.app515799;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class SlidingPanel extends LinearLayout {

	private int duration = 300;
	private boolean isOpen = false;
	private Animation fadeAnimation = null;

	
	Animation.AnimationListener animationListener = new PanelAnimationListener(this);
	
	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Default style attribute and resource are both 0, so values come only from the XML tag
		// and the theme.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0); 

		duration = ta.getInt(0, 300); // 300 is the default duration.

		// Recycle only after every read from the array.
		ta.recycle();

		fadeAnimation = AnimationUtils.loadAnimation(context,R.anim.fade);

         String debugMessage = "SlidingPanel construct isOpen: " + isOpen;

	}

}

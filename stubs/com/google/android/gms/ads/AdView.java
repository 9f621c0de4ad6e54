/*
 * Stand-in for the Mobile Ads SDK's banner view: no ad service is reachable here. It is an empty
 * view that the layouts inflate, and loadAd never fills it, so it takes no room: it measures
 * 0 x 0, as an unfilled banner does.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** With no ad service, nothing loads and the banner stays empty. */
	public void loadAd(AdRequest request) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}
}

/*
 * Gives the floating button bar from FloatingButtonsController its prayer-screen look. It maps a
 * button index to an icon and places buttons right to left along the bottom of the parent layout.
 * Each icon is wrapped in a colored container, which is added to floatingButtons and wired to its
 * click action. getLayoutParams reads the last entry of floatingButtons, so each new button's
 * params depend on createButton having already registered the previous one. The four constructors
 * only forward to the matching superclass constructor for a ListView or ScrollView host.
 */
package com.brinoto.orthodoxprayernew;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;

public class PrayerButtonsController extends FloatingButtonsController{
	
	public PrayerButtonsController(Context context, RelativeLayout rl, ListView lv){
		super(context, rl, lv);
	}
	
	public PrayerButtonsController(Context context, RelativeLayout rl, ListView lv, RelativeLayout rlMain){
		super(context, rl, lv, rlMain);
	}
	
	public PrayerButtonsController(Context context, RelativeLayout rl, ScrollView sv){
		super(context, rl, sv);
	}
	
	public PrayerButtonsController(Context context, RelativeLayout rl, ScrollView sv, RelativeLayout rlMain){
		super(context, rl, sv, rlMain);
	}

	@Override
	protected Drawable getDrawable(int num) {
		int res = 0;
		Resources resources = context.getResources();
		switch (num) {
		case 0:
			res = R.drawable.ic_reading_nav_back_to_default;
			break;

		case 1:
			res = R.drawable.ic_reading_nav_add_to_night_rule;
			break;
			
		case 2:
			res = R.drawable.ic_reading_nav_add_to_morning_rule;
			break;
		case 3:
			res = R.drawable.ic_reading_nav_zoom_in;
			break;
		case 4:
			res = R.drawable.ic_reading_nav_zoom_out;
			break;
		case 5:
			res = R.drawable.ic_reading_nav_font;
			break;
		}
		return resources.getDrawable(res);
	}

	@Override
	protected LayoutParams getLayoutParams(boolean isFirst) {
		// Width comes from the inherited fl_b_size. Height comes from the prayer_bottom_height
		// dimension, truncated from float pixels to int.
		LayoutParams lp = new LayoutParams(fl_b_size, (int)context.getResources().getDimension(R.dimen.prayer_bottom_height));
		// The first button pins to the right edge, and each later one sits left of the last
		// container added. So the third button goes left of the second, whose id is 101.
		if(isFirst)
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		else
			lp.addRule(RelativeLayout.LEFT_OF, floatingButtons.get(floatingButtons.size() - 1).getId());
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		return lp;
	}
	
	
	/**
	 * isToAdd true shows the remove-from-morning-rule icon and false shows the add icon. The
	 * inherited morningButton must already exist when this is called.
	 */
	public void setMorningButton(boolean isToAdd){
			morningButton.setImageDrawable(context.getResources().getDrawable(isToAdd ? R.drawable.ic_reading_nav_remove_from_morning_rule : R.drawable.ic_reading_nav_add_to_morning_rule));
	}
	
	public void setEveningButton(boolean isToAdd){
			eveningButton.setImageDrawable(context.getResources().getDrawable(isToAdd ? R.drawable.ic_reading_nav_remove_from_night_rule : R.drawable.ic_reading_nav_add_to_night_rule));
	}
	
	@Override
	protected void createButton(ImageView iv, LayoutParams lp, final Runnable runnable){
		// Inflating with rl as root attaches a new container to rl. Each earlier container has its
		// id reassigned below, so this containerRl lookup only finds the one just inflated.
		lInflater.inflate(R.layout.rl_container, rl);
		RelativeLayout rlC = rl.findViewById(R.id.containerRl);
		rlC.setBackgroundColor(context.getResources().getColor(R.color.prayer_bottom_bar_color));
		rlC.setLayoutParams(lp);
		rlC.addView(iv);
		lp = (LayoutParams) iv.getLayoutParams();
		iv.setLayoutParams(lp);
		// The rule goes onto the params object the icon already holds, which centers the icon
		// inside its container.
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		rlC.addView(getWord(iv), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Ids start at 100 and follow the list size (first 100, second 101), which getLayoutParams
		// relies on for LEFT_OF.
		rlC.setId(floatingButtons.size() + 100);
		floatingButtons.add(rlC);
		// A null runnable leaves the container with no click listener.
		if(runnable != null)
			rlC.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					runnable.run();
				}
			});
	}

}

/*
 * Builds a row of square image buttons along the bottom of a RelativeLayout, each with its caption
 * laid over it as a TextView. A constructor first pads the bottom of a given view by one button
 * height and turns off clipToPadding, so content can scroll up above the row. Each register call
 * goes through addButton. addButton picks the icon and caption by a fixed index, anchors the first
 * button to the parent's right edge and each later one left of the button added before it, and
 * attaches the Runnable as the click handler. The order of register calls therefore fixes the
 * right-to-left order and the view ids.
 */
package com.brinoto.orthodoxprayernew;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// Ряд плавающих кнопок внизу списка или текста
public class FloatingButtonsController {
	protected Context context;
	protected RelativeLayout rl;
	protected LayoutInflater lInflater;
	/**
	 * Holds the buttons in the order they were added. Its size gives the next id, and its last
	 * element is the anchor for the next button's LEFT_OF rule, so no other code should add to it
	 * or reorder it.
	 */
	protected ArrayList<View> floatingButtons = new ArrayList<View>();
	/**
	 * 56 dp converted to pixels, for example 112 px at density 2.0. It is used as each button's
	 * width and height, as the caption's size and as the bottom padding.
	 */
	protected int fl_b_size;
	/**
	 * Set only by registerMorningButton, like eveningButton by registerEveningButton. Either stays
	 * null if its register method is never called.
	 */
	protected ImageView morningButton;
	protected ImageView eveningButton;

	public FloatingButtonsController(Context context, RelativeLayout rl, ListView lv) {
		this(context, rl, (ViewGroup) lv);
	}

	/**
	 * The variants taking rlMain pass rlMain on, so the bottom padding goes onto that layout
	 * rather than onto the list or scroll view.
	 */
	public FloatingButtonsController(Context context, RelativeLayout rl, ListView lv, RelativeLayout rlMain) {
		this(context, rl, (ViewGroup) rlMain);
	}

	public FloatingButtonsController(Context context, RelativeLayout rl, ScrollView sv) {
		this(context, rl, (ViewGroup) sv);
	}

	public FloatingButtonsController(Context context, RelativeLayout rl, ScrollView sv, RelativeLayout rlMain) {
		this(context, rl, (ViewGroup) rlMain);
	}

	public FloatingButtonsController(Context context, RelativeLayout rl, RecyclerView rv) {
		this(context, rl, (ViewGroup) rv);
	}

	// scrolling - то, что получает нижний отступ под кнопки
	private FloatingButtonsController(Context context, RelativeLayout rl, ViewGroup scrolling) {
		this.context = context;
		this.rl = rl;
		lInflater = LayoutInflater.from(context);
		fl_b_size = (int) (56 * context.getResources().getDisplayMetrics().density);
		// With a null view no padding is applied, and the buttons are still created normally.
		if (scrolling != null) {
			// Without this the padded strip would clip the children, and the last rows could not
			// scroll up above the buttons.
			scrolling.setClipToPadding(false);
			// Keeps the left, top and right padding and replaces only the bottom one with one
			// button height.
			scrolling.setPadding(scrolling.getPaddingLeft(), scrolling.getPaddingTop(), scrolling.getPaddingRight(), fl_b_size);
		}
	}

	/**
	 * Indexes 0 to 6 (defaults, evening, morning, zoom in, zoom out, font, compose) select both
	 * the icon in getDrawable and the caption in R.array.floating_button_words. That array must
	 * therefore hold at least seven entries.
	 */
	public void registerDefaultsButton(Runnable runnable) {
		addButton(0, runnable);
	}

	public void registerEveningButton(Runnable runnable) {
		eveningButton = addButton(1, runnable);
	}

	public void registerMorningButton(Runnable runnable) {
		morningButton = addButton(2, runnable);
	}

	public void registerZoomInButton(Runnable runnable) {
		addButton(3, runnable);
	}

	public void registerZoomOutButton(Runnable runnable) {
		addButton(4, runnable);
	}

	public void registerFontButton(Runnable runnable) {
		addButton(5, runnable);
	}

	public void registerComposeButton(Runnable runnable) {
		addButton(6, runnable);
	}

	private ImageView addButton(int num, Runnable runnable) {
		ImageView iv = new ImageView(context);
		iv.setImageDrawable(getDrawable(num));
		iv.setContentDescription(context.getResources().getStringArray(R.array.floating_button_words)[num]);
		// The layout params are computed before createButton appends iv, so isEmpty and the last
		// element still refer to the previous button.
		createButton(iv, getLayoutParams(floatingButtons.isEmpty()), runnable);
		return iv;
	}

	protected Drawable getDrawable(int num) {
		int res;
		Resources resources = context.getResources();
		switch (num) {
		case 0: res = R.drawable.ic_reading_nav_back_to_default; break;
		case 1: res = R.drawable.ic_reading_nav_add_to_night_rule; break;
		case 2: res = R.drawable.ic_reading_nav_add_to_morning_rule; break;
		case 3: res = R.drawable.ic_reading_nav_zoom_in; break;
		case 4: res = R.drawable.ic_reading_nav_zoom_out; break;
		case 5: res = R.drawable.ic_reading_nav_font; break;
		// Index 6 and any unknown index fall here.
		default: res = R.drawable.ic_mode_edit_white_18dp; break;
		}
		return resources.getDrawable(res);
	}

	// слово кнопки, поверх её картинки
	protected TextView getWord(ImageView iv) {
		TextView word = new TextView(context);
		word.setText(iv.getContentDescription());
		word.setTextSize(10);
		word.setTextColor(context.getResources().getColor(R.color.background_night));
		word.setGravity(Gravity.CENTER);
		return word;
	}

	// первая кнопка - у правого края, следующие - левее предыдущей
	protected LayoutParams getLayoutParams(boolean isFirst) {
		LayoutParams lp = new LayoutParams(fl_b_size, fl_b_size);
		// For a later button LEFT_OF uses the id createButton gave the previous one: the third
		// button gets LEFT_OF 101.
		if (isFirst)
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		else
			lp.addRule(RelativeLayout.LEFT_OF, floatingButtons.get(floatingButtons.size() - 1).getId());
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		return lp;
	}

	protected void createButton(ImageView iv, LayoutParams lp, final Runnable runnable) {
		iv.setLayoutParams(lp);
		// The id is the count before adding plus 100, giving 100, 101, 102 and so on. It must be
		// set before the caption's ALIGN rules refer to it.
		iv.setId(floatingButtons.size() + 100);
		rl.addView(iv);
		// The caption has the button's size and aligns to its left and top, so it covers the
		// button exactly. It is added after the image, so it is drawn on top.
		LayoutParams wordLp = new LayoutParams(fl_b_size, fl_b_size);
		wordLp.addRule(RelativeLayout.ALIGN_LEFT, iv.getId());
		wordLp.addRule(RelativeLayout.ALIGN_TOP, iv.getId());
		rl.addView(getWord(iv), wordLp);
		floatingButtons.add(iv);
		// With a null runnable the button is shown without a click handler.
		if (runnable != null)
			iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					runnable.run();
				}
			});
	}
}

/*
 * Opens MainActivity immediately and finishes itself, so pressing back from MainActivity does not
 * return to this screen.
 */
package com.brinoto.orthodoxprayernew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

public class TitleActivity extends Activity{
	ImageView titlescreen;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
				startActivity(new Intent(this, MainActivity.class));
				finish();
	}
}

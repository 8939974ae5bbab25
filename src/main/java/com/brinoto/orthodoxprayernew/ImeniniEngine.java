/*
 * Returns the names listed for today in the imenini XML resource. The key is day.month without
 * leading zeros, so day 5 of month 3 gives "5.3". It walks the parser events to the first day tag
 * whose first attribute equals the key and splits the following text on commas plus any whitespace
 * after them. If no day matches, the list comes back empty.
 */
package com.brinoto.orthodoxprayernew;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

// Именины сегодняшнего дня из res/xml/imenini.xml (<day date="д.м">Имя, Имя</day>)
public class ImeniniEngine {

	public static ArrayList<String> getImenini(Context context) throws XmlPullParserException, IOException {
		Calendar today = Calendar.getInstance();
		String date = today.get(Calendar.DAY_OF_MONTH) + "." + (today.get(Calendar.MONTH) + 1);
		ArrayList<String> names = new ArrayList<String>();
		XmlResourceParser xpp = context.getResources().getXml(R.xml.imenini);
		while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
			// Only attribute index 0 is compared, so the date has to be the first attribute of
			// day.
			if (xpp.getEventType() == XmlPullParser.START_TAG && xpp.getName().equals("day")
					&& date.equals(xpp.getAttributeValue(0))) {
				// Steps from the start tag to its text event before reading the names.
				xpp.next();
				names.addAll(Arrays.asList(xpp.getText().split(",\\s*")));
				break;
			}
			xpp.next();
		}
		xpp.close();
		return names;
	}
}

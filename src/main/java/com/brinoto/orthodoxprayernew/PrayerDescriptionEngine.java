/*
 * Loads the prayer_descript XML resource into three static lists. Each item element goes into the
 * list chosen by the most recent table element whose first attribute matches one of three fixed
 * titles. The constructor skips loading when the first two lists already hold entries, so the
 * lists work as a process-wide cache shared by all instances. The static lookups search
 * allPurpose, then acathistsAndCannons, then saints, and return the first match or null.
 */
package com.brinoto.orthodoxprayernew;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PrayerDescriptionEngine {
	/**
	 * Selects the target list. It stays -1 until a known table title is seen, and items read while
	 * no known title applies fall into the default branch and are not stored.
	 */
	private int whatAreWeAdding = -1;
	private static final int ALL_PURPOSE = 1;
	private static final int ACATHISTS = 2;
	private static final int SAINTS = 3;
	private XmlResourceParser xpp;
	private Context context;
	public static ArrayList<PrayerDescription> allPurpose = new ArrayList<PrayerDescription>();
	public static ArrayList<PrayerDescription> acathistsAndCannons = new ArrayList<PrayerDescription>();
	public static ArrayList<PrayerDescription> saints = new ArrayList<PrayerDescription>();

	public PrayerDescriptionEngine(Context context){
		this.context = context;
		// Once either of the first two lists has entries, later instances reuse them instead of
		// parsing and appending again.
		if(allPurpose.size() > 0 || acathistsAndCannons.size() > 0)
			return;
		try {
			fillData();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Parse errors are only printed, and the lists keep whatever was added before the
			// failure.
			if (xpp != null)
				xpp.close();
		}
	}

	private void fillData() throws XmlPullParserException, IOException{
		xpp = context.getResources().getXml(R.xml.prayer_descript);
		if(xpp.getEventType() == XmlPullParser.START_TAG && xpp.getName().equals("table"))
			xpp.getAttributeValue(0);
		while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
			if(xpp.getEventType() == XmlPullParser.START_TAG && xpp.getName().equals("table") && xpp.getAttributeValue(0).equals("Молитвы на все случаи жизни"))
				whatAreWeAdding = ALL_PURPOSE;
			if(xpp.getEventType() == XmlPullParser.START_TAG && xpp.getName().equals("table") && xpp.getAttributeValue(0).equals("Каноны и Акафисты"))
				whatAreWeAdding = ACATHISTS;
			if(xpp.getEventType() == XmlPullParser.START_TAG && xpp.getName().equals("table") && xpp.getAttributeValue(0).equals("Молитвы Святым"))
				whatAreWeAdding = SAINTS;
			if (xpp.getEventType() == XmlPullParser.START_TAG && xpp.getName().equals("item")) {
				PrayerDescription prayerDescription = new PrayerDescription();
				prayerDescription.resId = xpp.getAttributeValue(null, "resid");
				// addable is true only for the exact lowercase string "true".
				prayerDescription.addable = xpp.getAttributeValue(null, "addable").equals("true");
				// chsResId is read only when the item carries at least three attributes; otherwise
				// it keeps the empty string set by the constructor.
				if(xpp.getAttributeCount() >= 3)
				prayerDescription.chsResId = xpp.getAttributeValue(null, "chsResId");
				// Steps into the element's content so getText returns the item's text, which
				// becomes the name.
				xpp.next();
				prayerDescription.name = xpp.getText();
				switch (whatAreWeAdding) {
				case ALL_PURPOSE:
					allPurpose.add(prayerDescription);
					break;
				case ACATHISTS:
					acathistsAndCannons.add(prayerDescription);
					break;
				case SAINTS:
					saints.add(prayerDescription);
					break;
				default:
					break;
				}
			}
			// The parser advances on every pass, including after an item, so the loop reaches
			// END_DOCUMENT.
			xpp.next();
		}
	}
	
	/**
	 * The lists are searched in a fixed order, so a resId present in two lists resolves to the
	 * earlier list's entry.
	 */
	public static PrayerDescription getObjectByResId(String resId){
		for (PrayerDescription description : allPurpose) {
			if(description.resId.equals(resId))
				return description;
		}
		for (PrayerDescription description : acathistsAndCannons) {
			if(description.resId.equals(resId))
				return description;
		}
		for (PrayerDescription description : saints) {
			if(description.resId.equals(resId))
				return description;
		}
		return null;
	}
	
	public static PrayerDescription getObjectByName(String name){
		for (PrayerDescription description : allPurpose) {
			if(description.name.equals(name))
				return description;
		}
		for (PrayerDescription description : acathistsAndCannons) {
			if(description.name.equals(name))
				return description;
		}
		for (PrayerDescription description : saints) {
			if(description.name.equals(name))
				return description;
		}
		return null;
	}
}

/*
 * Builds an HTML string of scripture passages for the readings delivered by ReadingsReceiver and
 * hands it to MainActivity.readingsSetText. The two-argument constructor requests the readings;
 * its callback stores the ReadingEntry and calls showIt, which runs output and falls back to a
 * not-found string. output reopens the book XML resource for each reading and seeks the matching
 * BOOK, then the CHAPTER. It then appends a red bold heading and the numbered LINE texts between
 * from and to. action is static, shared by all instances, and set to "getTextOnly" by both
 * constructors.
 */
package com.brinoto.orthodoxprayernew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;

import com.brinoto.orthodoxprayernew.models.Reading;
import com.brinoto.orthodoxprayernew.models.ReadingEntry;
import com.brinoto.orthodoxprayernew.retrofit.ReadingsReceiver;
import com.brinoto.orthodoxprayernew.retrofit.ReadingsResponse;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ReadingEngine {
	private static String action = "getTextOnly";
	Activity activity;
	Context context;
	ReadingEntry readingEntry;
	XmlResourceParser xpp;
	

	/**
	 * Sets only context, activity and action; readingEntry stays null here, and output needs it
	 * set.
	 */
	public ReadingEngine(Intent intent, Activity activity) {
		
		
		this.context = activity;
		this.activity = activity;
		action = "getTextOnly";
	}
	
	public ReadingEngine(Activity activity, Context context) {
		
		
		this.context = context;
		this.activity = activity;
		action = "getTextOnly";
		// The callback both stores the entry and renders it, so text is produced only after
		// readings arrive.
		ReadingsReceiver.INSTANCE.getReadings(new ReadingsResponse() {
			@Override
			public void onMessage(ReadingEntry entry) {
				readingEntry = entry;
				showIt();
			}
		});
	}
	
	public String output() throws XmlPullParserException, IOException {


		List<Reading> l = readingEntry.getReading();
		Integer from = 0, chapter = 0, to = 0;
		String text = "";

		for (int i = 0; i < l.size(); i++) {
			// Closes the previous reading's parser and opens a fresh one, because each reading
			// scans the document from the top.
			if (xpp != null)
				xpp.close();
			xpp = context.getResources().getXml(R.xml.book);
			boolean bookFound = false;
			while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
				if (xpp.getEventType() == XmlPullParser.START_TAG
						&& xpp.getName().equals("BOOK")
						&& (xpp.getAttributeValue(0).equals(l.get(i).getBook()))) {
					bookFound = true;
					break;
				}
				xpp.next();
			}
			// One missing book makes the whole result null, discarding text from earlier readings,
			// and showIt then shows the not-found string.
			if (!bookFound)
				return null;
			from = Integer.parseInt(l.get(i).getFrom());
			chapter = Integer.parseInt(l.get(i).getChapter());
			to = Integer.parseInt(l.get(i).getTo());

			// A nonzero from adds a verse range to the heading. For book X, chapter 3, from 5, to
			// 9 the heading reads "X <chapter_bible>:3:5-9"; with from 0 it reads "X
			// <chapter_bible>:3".
			if (from != 0) {
				text += "<font color=\"#aa2c2c\"><b>"
						+ xpp.getAttributeValue(0) + " " + context.getResources().getString(R.string.chapter_bible) + ":" + chapter
						+ ":" + from + "-" + to + "<br /><br /></b></font>";
			} else {
				text += "<font color=\"#aa2c2c\"><b>"
						+ xpp.getAttributeValue(0) + " " + context.getResources().getString(R.string.chapter_bible) + ":" + chapter
						+ "<br /><br /></b></font>";

			}
			// move to the requested chapter; leaving the book means it is missing
			while (true) {
				if ((xpp.getEventType() == XmlPullParser.START_TAG
						&& xpp.getName().equals("CHAPTER") && (xpp
								.getAttributeValue(0).equals("" + chapter)))) {
					break;
				}
				if (xpp.getEventType() == XmlPullParser.END_TAG
						&& xpp.getName().equals("BOOK"))
					return null;
				xpp.next();
			}

			if (action.contains("getTextOnly")
					|| action.contains("versesOnly")) {
				while (xpp.getEventType() != XmlPullParser.END_TAG
						|| !xpp.getName().equals("CHAPTER")) {
					if (xpp.getEventType() == XmlPullParser.START_TAG
							&& xpp.getName().equals("LINE")) {
						int lineNumber = Integer.parseInt(xpp.getAttributeValue(0));
						if (lineNumber >= from && lineNumber <= to) {
							text += "<i>" + xpp.getAttributeValue(0) + "</i> ";
							// Moves onto the LINE's text event so getText returns the verse text.
							xpp.next();
							text += xpp.getText();
							text += "<br />";
						}
					}
					xpp.next();
				}
			} else {
				while (xpp.getEventType() != XmlPullParser.END_TAG
						|| !xpp.getName().equals("CHAPTER")) {
					if (xpp.getEventType() == XmlPullParser.START_TAG
							&& xpp.getName().equals("LINE"))
						if (Integer.parseInt(xpp.getAttributeValue(0)) == from)
							;
					if (xpp.getEventType() == XmlPullParser.START_TAG
							&& xpp.getName().equals("LINE")
							&& Integer.parseInt(xpp.getAttributeValue(0)) == to)
						;
					if (xpp.getEventType() == XmlPullParser.START_TAG
							&& xpp.getName().equals("LINE"))
						text += "<i>" + xpp.getAttributeValue(0) + "</i> ";
					if (xpp.getEventType() == XmlPullParser.TEXT) {
						text += xpp.getText();
						text += "<br />";
					}
					if (xpp.getEventType() == XmlPullParser.START_TAG
							&& xpp.getName().equals("LINE"))
						if (Integer.parseInt(xpp.getAttributeValue(0)) >= from
								&& Integer.parseInt(xpp.getAttributeValue(0)) <= to) {
							text += "</font>";
						}
					xpp.next();
				}
			}
			// Two line breaks separate consecutive readings.
			text += "<br /><br />";
		}
		return text;

	}
	
	public void showIt() {
		String s = "";
		try {
			s = output();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The parser is closed even when output threw.
			if (xpp != null)
				xpp.close();
		}
		if (s == null)
			s = context.getResources().getString(R.string.result_not_found);
		// With the "getTextOnly" action the text goes to MainActivity through its static setter.
		if (action.contains("getTextOnly")) {
			Intent resultIntent = new Intent();
			resultIntent.putExtra("out", s);
			MainActivity.readingsSetText(s);
		} 
	}

}

/*
 * Plain record for one prayer entry read from the descriptions XML; chsResId starts as an empty
 * string.
 */
package com.brinoto.orthodoxprayernew;

public class PrayerDescription {
	public PrayerDescription(){ 
		chsResId = "";
	}
	public String resId;
	public String name;
	public boolean addable;
	public String chsResId;
}

/*
 * Orders map keys by the count field of the FrequentInfo each key maps to, in count's natural
 * order. Every compared key must be present in the map.
 */
package com.brinoto.orthodoxprayernew;

import java.util.Comparator;
import java.util.Map;

class ValueComparator implements Comparator {
	Map map;
	public ValueComparator(Map map) { this.map = map; }
	public int compare(Object a, Object b) { 
		return ((FrequentPrayersKeeper.FrequentInfo) map.get(a)).count
		 .compareTo
		(((FrequentPrayersKeeper.FrequentInfo) map.get(b)).count);
	} 
}

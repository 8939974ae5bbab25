/*
 * Holds a per-prayer usage counter type whose count starts at zero.
 */
package com.brinoto.orthodoxprayernew;

public class FrequentPrayersKeeper {
	public static class FrequentInfo {
		public Integer count = 0;
	}
}

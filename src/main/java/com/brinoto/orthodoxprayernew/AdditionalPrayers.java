package com.brinoto.orthodoxprayernew;

import java.util.ArrayList;

// resid молитв, добавленных пользователем в утреннее и вечернее правило
public class AdditionalPrayers {
    public ArrayList<String> addedMorning = new ArrayList<>();
    public ArrayList<String> addedEvening = new ArrayList<>();
}

/*
 * Holds a book's name and a list of per-chapter line counts.
 */
package com.brinoto.orthodoxprayernew.models;

import java.util.ArrayList;

public class Book {

    public ArrayList<Integer> numberOfLinesInChapter = new ArrayList<>();
    public String nameOfBook;



}

/*
 * Wraps a list of string ids; the list constructor keeps the passed list itself.
 */
package com.brinoto.orthodoxprayernew.models;

import java.util.ArrayList;

public class Favorities {
    public ArrayList<String> ids = new ArrayList<>();

    public Favorities() {
    }

    public Favorities(ArrayList<String> ids){
        this.ids = ids;
    }

}

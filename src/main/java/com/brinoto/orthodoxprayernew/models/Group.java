/*
 * A labelled group holding a final, initially empty list of child strings.
 */
package com.brinoto.orthodoxprayernew.models;

import java.util.ArrayList;
import java.util.List;

public class Group {

    public String string;
    public final List<String> children = new ArrayList<String>();

    public Group(String string) {
        this.string = string;
    }

}

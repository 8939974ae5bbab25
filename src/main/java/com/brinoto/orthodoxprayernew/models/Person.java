/*
 * Person record with a name and gender set in the constructor; status stays zero until it is
 * assigned.
 */
package com.brinoto.orthodoxprayernew.models;

public class Person {
    public String name;
    public int gender; // 1 - мужской, 0 - женский
    public int status; // индекс в PersonalFragment.getStatusList

    public Person(String name, int gender) {
        this.name = name;
        this.gender = gender;
    }
}

/*
 * Serializable holder for a single progress bar color string; it implements no spec customization
 * interface.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import java.io.Serializable;

/**
 * Кастомизация прогресс-бара.
 */
public class SdkProgressBarCustomization implements Serializable {

    private String color;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}

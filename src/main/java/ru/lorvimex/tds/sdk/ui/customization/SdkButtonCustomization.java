/*
 * Serializable set of button appearance values for the EMVCo 3DS spec's ButtonCustomization:
 * background and text colors as strings, font name, size and style, height, and corner radius.
 * Each field is a plain property with no validation. Unset numbers read as zero and unset strings
 * as null, so whatever reads them decides what those defaults mean.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import com.emvco3ds.sdk.spec.ButtonCustomization;

import java.io.Serializable;

/**
 * Кастомизация кнопки.
 */
public class SdkButtonCustomization implements ButtonCustomization, Serializable {

    /**
     * Colors are kept as strings, so any format check happens in the code that reads them.
     */
    private String backgroundColor;
    private String textColor;
    private String textFontName;
    private int textFontSize;
    /**
     * Style is a raw int with no range check here.
     */
    private int textFontStyle;
    private int height;
    private int cornerRadius;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTextFontName() {
        return textFontName;
    }

    public void setTextFontName(String textFontName) {
        this.textFontName = textFontName;
    }

    public int getTextFontSize() {
        return textFontSize;
    }

    public void setTextFontSize(int textFontSize) {
        this.textFontSize = textFontSize;
    }

    public int getTextFontStyle() {
        return textFontStyle;
    }

    public void setTextFontStyle(int textFontStyle) {
        this.textFontStyle = textFontStyle;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}

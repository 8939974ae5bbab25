/*
 * Serializable text box styling for the spec's TextBoxCustomization: background, text and border
 * colors, font name and size, border width, corner radius, height, an input type and a disableLine
 * flag. All values are stored as given without checks. Unset fields read as null, zero or false.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import com.emvco3ds.sdk.spec.TextBoxCustomization;

import java.io.Serializable;

/**
 * Кастомизация текстового поля.
 */
public class SdkTextBoxCustomization implements TextBoxCustomization, Serializable {

    private String backgroundColor;
    private String textColor;
    private String textFontName;
    private int textFontSize;
    /**
     * Border color and width are separate fields; setting a width leaves the color null until it
     * is set as well.
     */
    private String borderColor;
    private int borderWidth;
    private int cornerRadius;
    private int height;
    /**
     * inputType is a raw int passed through unchanged; its meaning is left to the code that
     * applies it.
     */
    private int inputType;
    /**
     * False by default, so if setDisableLine is never called, getDisableLine returns false.
     */
    private boolean disableLine;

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

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public boolean getDisableLine() {
        return disableLine;
    }

    public void setDisableLine(boolean disableLine) {
        this.disableLine = disableLine;
    }
}

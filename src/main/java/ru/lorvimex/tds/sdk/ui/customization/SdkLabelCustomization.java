/*
 * Serializable label styling for the spec's LabelCustomization, with one group of fields for body
 * text and another for heading text. Body text has a color, font name, size and style, while
 * heading text has a color, font name and size but no style field. No setter checks its input; an
 * unset int reads as zero and an unset string as null.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import com.emvco3ds.sdk.spec.LabelCustomization;

import java.io.Serializable;

/**
 * Кастомизация лейблов.
 */
public class SdkLabelCustomization implements LabelCustomization, Serializable {

    private String textColor;
    private String textFontName;
    private int textFontSize;
    private int textFontStyle;
    /**
     * Heading values are stored apart from body values, so setting one group never changes the
     * other.
     */
    private String headingTextColor;
    private String headingTextFontName;
    /**
     * Zero until set, like the body font size.
     */
    private int headingTextFontSize;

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

    public String getHeadingTextColor() {
        return headingTextColor;
    }

    public void setHeadingTextColor(String headingTextColor) {
        this.headingTextColor = headingTextColor;
    }

    public String getHeadingTextFontName() {
        return headingTextFontName;
    }

    public void setHeadingTextFontName(String headingTextFontName) {
        this.headingTextFontName = headingTextFontName;
    }

    public int getHeadingTextFontSize() {
        return headingTextFontSize;
    }

    public void setHeadingTextFontSize(int headingTextFontSize) {
        this.headingTextFontSize = headingTextFontSize;
    }
}

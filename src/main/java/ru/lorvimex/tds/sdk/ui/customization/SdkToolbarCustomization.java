/*
 * Serializable toolbar styling for the spec's ToolbarCustomization: background color, header text,
 * button text, text color, font name and font size. The two text fields hold display strings,
 * while the rest describe appearance. None of the values are checked, and unset strings read as
 * null.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import com.emvco3ds.sdk.spec.ToolbarCustomization;

import java.io.Serializable;

/**
 * Кастомизация тулбара (шапки).
 */
public class SdkToolbarCustomization implements ToolbarCustomization, Serializable {

    private String backgroundColor;
    /**
     * Button and header captions are free text stored as given, so any localization is up to the
     * caller.
     */
    private String buttonText;
    private String headerText;
    private String textColor;
    private String textFontName;
    /**
     * Zero until set.
     */
    private int textFontSize;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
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
}

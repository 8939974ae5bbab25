/*
 * Holds the UI styling for the 3-D Secure SDK screens: button styles kept per button-type name,
 * plus single label, text box, toolbar and progress bar styles. The constructor fills in defaults,
 * and it registers each button style through the same merge path that callers use. The setters
 * never replace the stored objects. They copy across only the fields that are set, where a
 * non-empty string or a non-zero number counts as set, so later calls layer over the defaults. The
 * getters return the live stored objects, so changes made to them show up here directly.
 */
package ru.lorvimex.tds.sdk.ui.customization;

import android.text.TextUtils;

import com.emvco3ds.sdk.spec.ButtonCustomization;
import com.emvco3ds.sdk.spec.InvalidInputException;
import com.emvco3ds.sdk.spec.LabelCustomization;
import com.emvco3ds.sdk.spec.TextBoxCustomization;
import com.emvco3ds.sdk.spec.ToolbarCustomization;
import com.emvco3ds.sdk.spec.UiCustomization;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Корневой класс для кастомизации UI.
 */
public class SdkUiCustomization implements UiCustomization, Serializable {

    // Кастомизация кнопок
    public Map<String, SdkButtonCustomization> buttonCustomizations;

    /**
     * Stored and returned as given; the constructor leaves it null, and no other styling in this
     * class reads it.
     */
    public String backgroundColor;

    // Кастомизация тулбара (шапки)
    public final SdkToolbarCustomization toolbarCustomization;

    // Кастомизация лейблов
    public final SdkLabelCustomization labelCustomization;

    // Кастомизация текстовых полей
    public final SdkTextBoxCustomization textBoxCustomization;

    // Кастомизация прогресс-бара
    public final SdkProgressBarCustomization progressBarCustomization;

    /**
     * The four single-element customizations are created once in these final fields, and every
     * later setter mutates them in place.
     */
    public SdkUiCustomization() {
        toolbarCustomization = new SdkToolbarCustomization();
        labelCustomization = new SdkLabelCustomization();
        textBoxCustomization = new SdkTextBoxCustomization();
        progressBarCustomization = new SdkProgressBarCustomization();

        // These text box defaults are written directly, with no merge. The empty font names set
        // here and on labels leave whatever the font is by default.
        textBoxCustomization.setTextFontSize(22);
        textBoxCustomization.setTextFontName("");
        textBoxCustomization.setCornerRadius(8);
        textBoxCustomization.setBorderWidth(2);
        textBoxCustomization.setBorderColor("#565A76");

        labelCustomization.setTextColor("#000000");
        labelCustomization.setTextFontSize(14);
        labelCustomization.setTextFontName("");
        labelCustomization.setHeadingTextColor("#000000");
        labelCustomization.setHeadingTextFontSize(22);
        labelCustomization.setHeadingTextFontName("");

        // Five button types get defaults: CANCEL has its own style, and the other four share white
        // 16-size text with radius 8.
        final ButtonType[] buttonTypes = {
                ButtonType.SUBMIT, ButtonType.CONTINUE, ButtonType.NEXT,
                ButtonType.CANCEL, ButtonType.RESEND
        };
        for (final ButtonType buttonType : buttonTypes) {
            SdkButtonCustomization buttonCustomization = new SdkButtonCustomization();

            /* Особый стиль для кнопок типа "отмена" */
            if (buttonType == ButtonType.CANCEL) {
                buttonCustomization.setBackgroundColor("#000000");
                buttonCustomization.setTextColor("#000000");
                buttonCustomization.setTextFontSize(14);
                buttonCustomization.setTextFontName("");
                buttonCustomization.setCornerRadius(3);
            } else {
                buttonCustomization.setTextColor("#FFFFFF");
                buttonCustomization.setTextFontSize(16);
                buttonCustomization.setTextFontName("");
                buttonCustomization.setCornerRadius(8);

                /* Цвет фона зависит от типа кнопки */
                if (buttonType == ButtonType.RESEND || buttonType == ButtonType.NEXT) {
                    // The second call wins, so RESEND and NEXT end up with #007987.
                    buttonCustomization.setBackgroundColor("#7F7F7F");
                    buttonCustomization.setBackgroundColor("#007987");
                } else if (buttonType == ButtonType.CONTINUE || buttonType == ButtonType.SUBMIT) {
                    // Likewise, CONTINUE and SUBMIT end up with #EF8200.
                    buttonCustomization.setBackgroundColor("#4684C2");
                    buttonCustomization.setBackgroundColor("#EF8200");
                }
            }
            // The defaults go through the merging setter, so an empty font name is not copied and
            // the stored entry keeps its own default value.
            setButtonCustomization((ButtonCustomization) buttonCustomization, buttonType);
        }
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    /**
     * Получить кастомизацию для кнопок.
     */
    @Override
    public SdkButtonCustomization getButtonCustomization(ButtonType buttonType) {
        // A null type gives null; otherwise the lookup uses the enum name, so ButtonType.SUBMIT
        // reads the "SUBMIT" entry.
        return buttonType != null ? getButtonCustomization(buttonType.name()) : null;
    }

    @Override
    public SdkButtonCustomization getButtonCustomization(String buttonTypeName) throws InvalidInputException {
        // Returns null both before any button has been registered and for a name that has no
        // entry; the stored object is returned, not a copy.
        return buttonCustomizations != null ? buttonCustomizations.get(buttonTypeName) : null;
    }

    /**
     * Получить кастомизацию для лейблов.
     */
    @Override
    public SdkLabelCustomization getLabelCustomization() {
        return labelCustomization;
    }

    /**
     * Получить кастомизацию для прогресс-бара.
     */
    public SdkProgressBarCustomization getProgressBarCustomization() {
        return progressBarCustomization;
    }

    /**
     * Получить кастомизацию для текстового поля.
     */
    @Override
    public SdkTextBoxCustomization getTextBoxCustomization() {
        return textBoxCustomization;
    }

    /**
     * Получить кастомизацию для тулбара.
     */
    @Override
    public SdkToolbarCustomization getToolbarCustomization() {
        return toolbarCustomization;
    }

    /**
     * Установить фоновый цвет
     */
    public void setBackgroundColor(String backgroundColor) throws InvalidInputException {
        // Stores the value without any validation.
        this.backgroundColor = backgroundColor;
    }

    /**
     * Установить кастомизацию для кнопок.
     */
    @Override
    public void setButtonCustomization(ButtonCustomization buttonCustomization,
                                       ButtonType buttonType) throws InvalidInputException {
        // The argument must be an SdkButtonCustomization; any other implementation fails here with
        // a ClassCastException.
        SdkButtonCustomization sdkButtonCustomization = (SdkButtonCustomization) buttonCustomization;
        setButtonCustomization(sdkButtonCustomization, buttonType);
    }

    @Override
    public void setButtonCustomization(ButtonCustomization buttonCustomization, String buttonTypeName) throws InvalidInputException {
        // This cast has the same rule as the ButtonType overload.
        SdkButtonCustomization sdkButtonCustomization = (SdkButtonCustomization) buttonCustomization;
        setButtonCustomization(sdkButtonCustomization, buttonTypeName);
    }

    public void setButtonCustomization(SdkButtonCustomization sdkButtonCustomization,
                                                   ButtonType buttonType) throws InvalidInputException {
        // A null type or a null customization is ignored silently, with no exception.
        if (buttonType != null && sdkButtonCustomization != null) {
            setButtonCustomization(sdkButtonCustomization, buttonType.name());
        }
    }

    public void setButtonCustomization(SdkButtonCustomization sdkButtonCustomization,
                                                   String buttonTypeName) throws InvalidInputException {
        if (buttonTypeName != null && sdkButtonCustomization != null) {
            // The map is created on the first registration.
            if (buttonCustomizations == null) {
                buttonCustomizations = new HashMap<>();
            }
            // An existing entry for the name is reused, so this call overlays only the fields it
            // sets; it never starts the entry afresh.
            SdkButtonCustomization customizationCopy = buttonCustomizations.containsKey(buttonTypeName)
                    ? buttonCustomizations.get(buttonTypeName) : new SdkButtonCustomization();
            buttonCustomizations.put(buttonTypeName, customizationCopy);

            if (customizationCopy != null) {
                // Each field is copied only if it is set, so a field can't be cleared back to
                // empty or 0 through this setter.
                if (!TextUtils.isEmpty(sdkButtonCustomization.getTextColor())) {
                    customizationCopy.setTextColor(sdkButtonCustomization.getTextColor());
                }
                if (!TextUtils.isEmpty(sdkButtonCustomization.getTextFontName())) {
                    customizationCopy.setTextFontName(sdkButtonCustomization.getTextFontName());
                }
                // Zero is read as unset; for example, a font size of 0 leaves the stored size at
                // its previous value, such as 16.
                if (sdkButtonCustomization.getTextFontSize() != 0) {
                    customizationCopy.setTextFontSize(sdkButtonCustomization.getTextFontSize());
                }
                if (sdkButtonCustomization.getTextFontStyle() != 0) {
                    customizationCopy.setTextFontStyle(sdkButtonCustomization.getTextFontStyle());
                }
                if (sdkButtonCustomization.getHeight() != 0) {
                    customizationCopy.setHeight(sdkButtonCustomization.getHeight());
                }
                if (!TextUtils.isEmpty(sdkButtonCustomization.getBackgroundColor())) {
                    customizationCopy.setBackgroundColor(sdkButtonCustomization.getBackgroundColor());
                }
                if (sdkButtonCustomization.getCornerRadius() != 0) {
                    customizationCopy.setCornerRadius(sdkButtonCustomization.getCornerRadius());
                }
            }
        }
    }

    /**
     * Установить кастомизацию для лейблов.
     */
    @Override
    public void setLabelCustomization(LabelCustomization labelCustomization) throws InvalidInputException {
        // Accepts only SdkLabelCustomization; any other implementation throws a
        // ClassCastException.
        SdkLabelCustomization sdkLabelCustomization = (SdkLabelCustomization) labelCustomization;
        setLabelCustomization(sdkLabelCustomization);
    }

    /**
     * Merges into the final labelCustomization field, copying heading and body fields that are
     * set; a null argument changes nothing.
     */
    public void setLabelCustomization(SdkLabelCustomization sdkLabelCustomization) throws InvalidInputException {
        if (sdkLabelCustomization != null) {
            if (!TextUtils.isEmpty(sdkLabelCustomization.getHeadingTextColor())) {
                labelCustomization.setHeadingTextColor(sdkLabelCustomization.getHeadingTextColor());
            }
            if (!TextUtils.isEmpty(sdkLabelCustomization.getHeadingTextFontName())) {
                labelCustomization.setHeadingTextFontName(sdkLabelCustomization.getHeadingTextFontName());
            }
            if (sdkLabelCustomization.getHeadingTextFontSize() != 0) {
                labelCustomization.setHeadingTextFontSize(sdkLabelCustomization.getHeadingTextFontSize());
            }
            if (sdkLabelCustomization.getTextFontStyle() != 0) {
                labelCustomization.setTextFontStyle(sdkLabelCustomization.getTextFontStyle());
            }
            if (!TextUtils.isEmpty(sdkLabelCustomization.getTextColor())) {
                labelCustomization.setTextColor(sdkLabelCustomization.getTextColor());
            }
            if (!TextUtils.isEmpty(sdkLabelCustomization.getTextFontName())) {
                labelCustomization.setTextFontName(sdkLabelCustomization.getTextFontName());
            }
            if (sdkLabelCustomization.getTextFontSize() != 0) {
                labelCustomization.setTextFontSize(sdkLabelCustomization.getTextFontSize());
            }
        }
    }

    /**
     * Установить кастомизацию для прогресс-бара.
     */
    public void setProgressBarCustomization(SdkProgressBarCustomization progressBarCustomization) {
        // Only the colour is carried over, and only when it is non-empty.
        if (!TextUtils.isEmpty(progressBarCustomization.getColor())) {
            this.progressBarCustomization.setColor(progressBarCustomization.getColor());
        }
    }

    /**
     * Установить кастомизацию для текстового поля.
     */
    @Override
    public void setTextBoxCustomization(TextBoxCustomization textBoxCustomization) throws InvalidInputException {
        // Accepts only SdkTextBoxCustomization; any other implementation throws a
        // ClassCastException.
        SdkTextBoxCustomization sdkTextBoxCustomization = (SdkTextBoxCustomization) textBoxCustomization;
        setTextBoxCustomization(sdkTextBoxCustomization);
    }

    /**
     * Merges into the stored text box style with the same rule: empty strings and zeros are
     * skipped.
     */
    public void setTextBoxCustomization(SdkTextBoxCustomization sdkTextBoxCustomization) throws InvalidInputException {
        if (sdkTextBoxCustomization != null) {
            if (!TextUtils.isEmpty(sdkTextBoxCustomization.getBorderColor())) {
                textBoxCustomization.setBorderColor(sdkTextBoxCustomization.getBorderColor());
            }
            if (sdkTextBoxCustomization.getBorderWidth() != 0) {
                textBoxCustomization.setBorderWidth(sdkTextBoxCustomization.getBorderWidth());
            }
            if (sdkTextBoxCustomization.getCornerRadius() != 0) {
                textBoxCustomization.setCornerRadius(sdkTextBoxCustomization.getCornerRadius());
            }
            if (sdkTextBoxCustomization.getHeight() != 0) {
                textBoxCustomization.setHeight(sdkTextBoxCustomization.getHeight());
            }
            // The input type is always copied, even when the source has not set it.
            textBoxCustomization.setInputType(sdkTextBoxCustomization.getInputType());
            if (!TextUtils.isEmpty(sdkTextBoxCustomization.getTextColor())) {
                textBoxCustomization.setTextColor(sdkTextBoxCustomization.getTextColor());
            }
            if (!TextUtils.isEmpty(sdkTextBoxCustomization.getBackgroundColor())) {
                textBoxCustomization.setBackgroundColor(sdkTextBoxCustomization.getBackgroundColor());
            }
            if (!TextUtils.isEmpty(sdkTextBoxCustomization.getTextFontName())) {
                textBoxCustomization.setTextFontName(sdkTextBoxCustomization.getTextFontName());
            }
            if (sdkTextBoxCustomization.getTextFontSize() != 0) {
                textBoxCustomization.setTextFontSize(sdkTextBoxCustomization.getTextFontSize());
            }
            // The flag is copied only when it is true, so this setter can turn it on but can't
            // turn it back off.
            if (sdkTextBoxCustomization.getDisableLine()) {
                textBoxCustomization.setDisableLine(sdkTextBoxCustomization.getDisableLine());
            }
        }
    }

    /**
     * Установить кастомизацию для тулбара.
     */
    @Override
    public void setToolbarCustomization(ToolbarCustomization toolbarCustomization) throws InvalidInputException {
        // This setter accepts any ToolbarCustomization implementation through its interface
        // getters, with no cast, and merges the set fields into the stored toolbar.
        if (toolbarCustomization != null) {
            if (!TextUtils.isEmpty(toolbarCustomization.getBackgroundColor())) {
                this.toolbarCustomization.setBackgroundColor(toolbarCustomization.getBackgroundColor());
            }
            if (!TextUtils.isEmpty(toolbarCustomization.getButtonText())) {
                this.toolbarCustomization.setButtonText(toolbarCustomization.getButtonText());
            }
            if (!TextUtils.isEmpty(toolbarCustomization.getHeaderText())) {
                this.toolbarCustomization.setHeaderText(toolbarCustomization.getHeaderText());
            }
            if (!TextUtils.isEmpty(toolbarCustomization.getTextColor())) {
                this.toolbarCustomization.setTextColor(toolbarCustomization.getTextColor());
            }
            if (!TextUtils.isEmpty(toolbarCustomization.getTextFontName())) {
                this.toolbarCustomization.setTextFontName(toolbarCustomization.getTextFontName());
            }
            // Zero means unset here too, so a font size of 0 keeps the current size.
            if (toolbarCustomization.getTextFontSize() != 0) {
                this.toolbarCustomization.setTextFontSize(toolbarCustomization.getTextFontSize());
            }
        }
    }
}

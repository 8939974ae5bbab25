// Stand-in for the EMVCo 3-D Secure SDK spec (com.emvco3ds.sdk.spec), which no registry serves:
// only the members that the app calls.
package com.emvco3ds.sdk.spec;

public interface UiCustomization {
    enum ButtonType { SUBMIT, CONTINUE, NEXT, CANCEL, RESEND }

    ButtonCustomization getButtonCustomization(ButtonType buttonType) throws InvalidInputException;

    ButtonCustomization getButtonCustomization(String buttonTypeName) throws InvalidInputException;

    LabelCustomization getLabelCustomization();

    TextBoxCustomization getTextBoxCustomization();

    ToolbarCustomization getToolbarCustomization();

    void setButtonCustomization(ButtonCustomization buttonCustomization, ButtonType buttonType) throws InvalidInputException;

    void setButtonCustomization(ButtonCustomization buttonCustomization, String buttonTypeName) throws InvalidInputException;

    void setLabelCustomization(LabelCustomization labelCustomization) throws InvalidInputException;

    void setTextBoxCustomization(TextBoxCustomization textBoxCustomization) throws InvalidInputException;

    void setToolbarCustomization(ToolbarCustomization toolbarCustomization) throws InvalidInputException;
}

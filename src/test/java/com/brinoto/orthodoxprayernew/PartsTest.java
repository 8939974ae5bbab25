/*
 * Tests parts that the screens rest on. It checks Padeg on single first names, the morning rule
 * list's preview of stored names, and the defaults and merging of the 3-D Secure screen
 * customization classes. Only the preview test launches the app.
 */
package com.brinoto.orthodoxprayernew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.brinoto.orthodoxprayernew.padeg.Padeg;
import com.emvco3ds.sdk.spec.UiCustomization.ButtonType;

import org.junit.Test;

import ru.lorvimex.tds.sdk.ui.customization.SdkButtonCustomization;
import ru.lorvimex.tds.sdk.ui.customization.SdkLabelCustomization;
import ru.lorvimex.tds.sdk.ui.customization.SdkProgressBarCustomization;
import ru.lorvimex.tds.sdk.ui.customization.SdkTextBoxCustomization;
import ru.lorvimex.tds.sdk.ui.customization.SdkToolbarCustomization;
import ru.lorvimex.tds.sdk.ui.customization.SdkUiCustomization;

// The parts the jobs rest on: name declension, the morning rule's preview, 3-D Secure screen customization (job 22)
public class PartsTest extends AppTest {

    @Test
    public void namesAreDeclinedInTheAccusativeByEndingAndGender() {
        // Empty surname and patronymic are skipped, so the result is the declined first name
        // alone. Case 4 is the accusative.
        assertEquals("Ивана", Padeg.getFIOPadeg("", "Иван", "", true, 4));
        assertEquals("Сергея", Padeg.getFIOPadeg("", "Сергей", "", true, 4));
        // Никита is male but ends in а, so it takes the а endings and becomes Никиту.
        assertEquals("Никиту", Padeg.getFIOPadeg("", "Никита", "", true, 4));
        assertEquals("Марию", Padeg.getFIOPadeg("", "Мария", "", false, 4));
        assertEquals("Ольгу", Padeg.getFIOPadeg("", "Ольга", "", false, 4));
        // Female Любовь keeps its form in the accusative.
        assertEquals("Любовь", Padeg.getFIOPadeg("", "Любовь", "", false, 4));
        assertEquals("Игоря", Padeg.getFIOPadeg("", "Игорь", "", true, 4));
        assertEquals("Ивану", Padeg.getFIOPadeg("", "Иван", "", true, 3));
        // Text ending in a parenthesis matches no rule and is returned unchanged.
        assertEquals("(Имя его)", Padeg.getFIOPadeg("", "(Имя его)", "", true, 4));
    }

    @Test
    public void theMorningRulePreviewShowsTheStoredNames() {
        // The stored names must show in the previews of rows 14 and 17 of the morning rule, with
        // no literal null when a value is absent.
        sPref().edit().putString("name_imenit", "Николай").putString("duhovnik", "Петр").commit();
        launch();
        open(30);
        ListView rule = (ListView) view(main, R.id.morningList);
        rule.performItemClick(null, 14, 14);
        assertTrue(text(main, R.id.textCurrent).contains("Николай"));
        rule.performItemClick(null, 17, 17);
        assertTrue(text(main, R.id.textCurrent).contains("Петр"));
        assertFalse(text(main, R.id.textCurrent).contains("null"));
    }

    @Test
    public void uiCustomizationHasItsDefaultsAndMergesWhatIsSet() {
        SdkUiCustomization ui = new SdkUiCustomization();
        // A new customization object already carries these values before anything is set.
        assertEquals("#000000", ui.getButtonCustomization(ButtonType.CANCEL).getBackgroundColor());
        assertEquals("#EF8200", ui.getButtonCustomization(ButtonType.SUBMIT).getBackgroundColor());
        assertEquals(22, ui.getTextBoxCustomization().getTextFontSize());

        SdkButtonCustomization button = new SdkButtonCustomization();
        button.setTextColor("#123456");
        // Setting a button that has only a text color keeps its default font size of 16, so a set
        // merges over the defaults. Looking it up by the string "SUBMIT" gives the same entry as
        // the enum.
        ui.setButtonCustomization(button, ButtonType.SUBMIT);
        assertEquals("#123456", ui.getButtonCustomization("SUBMIT").getTextColor());
        assertEquals(16, ui.getButtonCustomization("SUBMIT").getTextFontSize());

        SdkLabelCustomization label = new SdkLabelCustomization();
        label.setTextFontSize(18);
        // Setting only the label's font size leaves its heading size at the default 22.
        ui.setLabelCustomization(label);
        assertEquals(18, ui.getLabelCustomization().getTextFontSize());
        assertEquals(22, ui.getLabelCustomization().getHeadingTextFontSize());

        SdkTextBoxCustomization textBox = new SdkTextBoxCustomization();
        textBox.setBorderColor("#FF0000");
        textBox.setDisableLine(true);
        // Setting the border color and disabled line keeps the default corner radius of 8.
        ui.setTextBoxCustomization(textBox);
        assertEquals("#FF0000", ui.getTextBoxCustomization().getBorderColor());
        assertTrue(ui.getTextBoxCustomization().getDisableLine());
        assertEquals(8, ui.getTextBoxCustomization().getCornerRadius());

        SdkToolbarCustomization toolbar = new SdkToolbarCustomization();
        toolbar.setHeaderText("Оплата");
        ui.setToolbarCustomization(toolbar);
        assertEquals("Оплата", ui.getToolbarCustomization().getHeaderText());

        SdkProgressBarCustomization progressBar = new SdkProgressBarCustomization();
        progressBar.setColor("#00FF00");
        ui.setProgressBarCustomization(progressBar);
        assertEquals("#00FF00", ui.getProgressBarCustomization().getColor());
    }
}

/*
 * Robolectric tests that drive the sedation calculator through its real entry path. Each test
 * launches the manifest's launcher activity, enters weight and age, taps a card, and builds the
 * screen from the intent that tap recorded. It then picks radio options by their visible labels
 * and checks the text the screen shows. The expected numbers use a dot as the decimal mark even
 * under the Spanish locale, so any change to how results are formatted must keep that.
 */
package apps.ejemplo.larry.sedacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's users run it in Spanish, whose decimal separator is a comma. */
@Config(qualifiers = "es-rES")
@RunWith(RobolectricTestRunner.class)
public class SedacionTest {

    /** Starts the manifest's launcher, behind the expiry dialog, and fills in weight and age. */
    private static MainActivity main(String weight, String age) {
        // Resolving the launcher from the package manager, rather than building MainActivity
        // directly, fails the test if the manifest's launcher entry changes.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("apps.ejemplo.larry.sedacion");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so anything shown on launch, such as the expiry
        // dialog, is already up when this returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((EditText) main.findViewById(R.id.pes)).setText(weight);
        ((EditText) main.findViewById(R.id.edad)).setText(age);
        return main;
    }

    /** Opens a screen as the app does: from its card on the main screen. */
    private static <T extends Activity> T open(int card, String weight, Class<T> screen) {
        // Age is fixed at "30" because the card screens in these tests only vary by weight.
        MainActivity main = main(weight, "30");
        main.findViewById(card).performClick();
        // getNextStartedActivity consumes the intent the click recorded and returns null if the
        // click started nothing, which the gating test relies on.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent passes along whatever extras the card put in it, as on
        // a device.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Matches by displayed text, so renaming a label in the layout breaks the test at the fail
     * below instead of silently picking nothing. performClick checks the button and fires the
     * group's listener.
     */
    private static void choose(Activity screen, int group, String label) {
        RadioGroup options = screen.findViewById(group);
        for (int i = 0; i < options.getChildCount(); i++) {
            RadioButton option = (RadioButton) options.getChildAt(i);
            if (option.getText().toString().equals(label)) {
                option.performClick();
                return;
            }
        }
        fail("no option " + label);
    }

    /** Taps the screen's button and reads what its result view then shows. */
    private static String calculate(Activity screen, int button, int result) {
        screen.findViewById(button).performClick();
        return text(screen, result);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void cardsOpenTheirScreensOnlyWithWeightAndAge() {
        open(R.id.CV5, "20", ViaOral.class);
        open(R.id.CV6, "20", ViaNasal.class);
        open(R.id.CV7, "20", Antidoto.class);
        open(R.id.CV8, "20", dosis_anestecia.class);

        // With weight empty, the card must show the toast and start no activity.
        MainActivity noWeight = main("", "30");
        noWeight.findViewById(R.id.CV5).performClick();
        assertEquals("Ingresar el peso y edad porfavor..!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(noWeight).getNextStartedActivity());

        MainActivity noAge = main("20", "");
        noAge.findViewById(R.id.CV8).performClick();
        // Missing age also blocks the screen from opening, here checked on a different card.
        assertNull(shadowOf(noAge).getNextStartedActivity());
    }

    @Test
    public void expiredDemoShowsTheBlockingDialog() {
        // Inputs are left empty because the dialog appears on launch regardless of them.
        main("", "");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Fecha Caducidad", shadowOf(dialog).getTitle().toString());
        // Not cancelable, so back or an outside tap cannot dismiss it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Sí comprar ahora", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(1, MainActivity.catalog_outdated);
    }

    @Test
    public void viaOralGivesMilligramsAndPercent() throws Exception {
        ViaOral screen = open(R.id.CV5, "20", ViaOral.class);
        // With no dose chosen, the result stays empty and a toast asks for a value.
        assertEquals("", calculate(screen, R.id.cal, R.id.vo));
        assertEquals("Seleccione un valor porfavor ..!", ShadowToast.getTextOfLatestToast());

        choose(screen, R.id.opciones, "0.5");
        assertEquals("10.0 mg", calculate(screen, R.id.cal, R.id.vo));
        assertEquals("67.0 %", text(screen, R.id.vo1));

        // A new process starts the screen again from its intent alone, with empty static fields.
        for (Field field : MainActivity.class.getFields()) {
            // getFields returns only public fields, and static ones are set with a null target.
            // Clearing every static View shows that the restored screen computes from its intent
            // alone and not from views held by MainActivity.
            if (Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                field.set(null, null);
            }
        }
        ViaOral restored = Robolectric.buildActivity(ViaOral.class, screen.getIntent()).setup().get();
        choose(restored, R.id.opciones, "0.5");
        assertEquals("10.0 mg", calculate(restored, R.id.cal, R.id.vo));
    }

    @Test
    public void viaNasalConvertsTheDoseForEachPresentation() {
        ViaNasal screen = open(R.id.CV6, "10", ViaNasal.class);
        choose(screen, R.id.op1, "0.5 mg / 3 ml");
        // Choosing only the presentation is not enough: the dose group is still empty, so no
        // result is shown.
        assertEquals("", calculate(screen, R.id.cal, R.id.vn));
        assertEquals("Seleccione dosis y presentación porfavor ..!", ShadowToast.getTextOfLatestToast());

        choose(screen, R.id.op, "0.5");
        // Weight 10 times 0.5 gives 5 mg, and 5 mg at 0.5 mg per 3 ml is 30 ml. The same 5 mg
        // gives 2.5 ml at 10 mg per 5 ml and 1.0 ml at 15 mg per 3 ml.
        assertEquals("30.0 ml", calculate(screen, R.id.cal, R.id.vn));
        choose(screen, R.id.op1, "10 mg / 5 ml");
        assertEquals("2.5 ml", calculate(screen, R.id.cal, R.id.vn));
        choose(screen, R.id.op1, "15 mg / 3 ml");
        assertEquals("1.0 ml", calculate(screen, R.id.cal, R.id.vn));
    }

    @Test
    public void antidotoGivesTheVolume() {
        Antidoto screen = open(R.id.CV7, "20", Antidoto.class);
        choose(screen, R.id.op, "0.2");
        assertEquals("", calculate(screen, R.id.call, R.id.an));
        assertEquals("Seleccione dosis y presentación porfavor ..!", ShadowToast.getTextOfLatestToast());

        choose(screen, R.id.op1, "0.5 mg / 3 ml");
        assertEquals("1.2 ml", calculate(screen, R.id.call, R.id.an));
    }

    @Test
    public void dosisAnesteciaGivesEachAnaestheticsAmounts() {
        dosis_anestecia screen = open(R.id.CV8, "20", dosis_anestecia.class);
        // These two options start disabled, so they cannot be chosen.
        assertFalse(screen.findViewById(R.id.prilo).isEnabled());
        assertFalse(screen.findViewById(R.id.bupi).isEnabled());
        screen.findViewById(R.id.calc).performClick();
        assertEquals("Seleccione un valor porfavor ..!", ShadowToast.getTextOfLatestToast());
        // The result view stays hidden until a valid calculation has run.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.svc).getVisibility());

        choose(screen, R.id.opciones, "Lidocaína");
        // The expected text keeps a leading space and two decimals.
        assertEquals(" 1.94", calculate(screen, R.id.calc, R.id.svc));
        assertEquals(" 1.22", text(screen, R.id.cvc));
        choose(screen, R.id.opciones, "Mepivacaína");
        assertEquals(" 0.81", calculate(screen, R.id.calc, R.id.svc));
        assertEquals(" 0.81", text(screen, R.id.cvc));
        choose(screen, R.id.opciones, "Articaína");
        assertEquals(" 0.97", calculate(screen, R.id.calc, R.id.svc));
    }
}

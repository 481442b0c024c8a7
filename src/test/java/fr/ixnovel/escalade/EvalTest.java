/*
 * Checks the evaluation screen, reached the way a user reaches it through Parcours. It covers the
 * chronometer and hold counter across start, stop and reset, the extras Eval sends to Resultats
 * after either dialog answer, and the home button's return to MainActivity. Time passes only when
 * attendreCinqSecondes drives the main looper.
 */
package fr.ixnovel.escalade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 2, 3 and the home button of job 6, through Eval as MainActivity's intent starts it. */
@RunWith(RobolectricTestRunner.class)
public class EvalTest {

    /**
     * Idles 5.5 s rather than 5 so the chronometer passes five whole seconds and shows 00:05
     * without reaching 00:06.
     */
    private static void attendreCinqSecondes() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
    }

    @Test
    public void chronometreEtPrises() throws Exception {
        Eval eval = Parcours.eval("175", "12");
        // Robolectric never reports the window as shown, and a chronometer ticks only when shown.
        eval.chrono.dispatchWindowVisibilityChanged(View.VISIBLE);
        assertFalse(eval.prise.isEnabled());
        assertFalse(eval.stop.isEnabled());

        eval.start.performClick();
        assertEquals("00:00", eval.chrono.getText().toString());
        assertTrue(eval.prise.isEnabled());
        assertTrue(eval.stop.isEnabled());
        assertFalse(eval.start.isEnabled());
        attendreCinqSecondes();
        assertEquals("00:05", eval.chrono.getText().toString());

        eval.prise.performClick();
        eval.prise.performClick();
        assertEquals("Nombre de prises : 2", eval.nbrePrise.getText().toString());

        // Another 5.5 s after stop still shows 00:05, so stop freezes the time and also disables
        // the hold button.
        eval.stop.performClick();
        attendreCinqSecondes();
        assertEquals("00:05", eval.chrono.getText().toString());
        assertFalse(eval.prise.isEnabled());

        eval.reset.performClick();
        assertEquals("00:00", eval.chrono.getText().toString());
        assertEquals("Nombre de prises : 0", eval.nbrePrise.getText().toString());
        assertTrue(eval.start.isEnabled());
        assertFalse(eval.stop.isEnabled());

        // A fresh start after reset counts holds from zero, so one click gives 1, not 3.
        eval.start.performClick();
        eval.prise.performClick();
        assertEquals("Nombre de prises : 1", eval.nbrePrise.getText().toString());
    }

    @Test
    public void ouiEtNonOuvrentResultatsAvecLaMontee() throws Exception {
        for (int bouton : new int[] {Parcours.OUI, Parcours.NON}) {
            Intent i = Parcours.versResultats("175", "12", 30, bouton);
            assertEquals(Resultats.class.getName(), i.getComponent().getClassName());
            assertEquals(30, i.getIntExtra(Eval.TAP, -1));
            // The default is the opposite of the expected answer, so a missing extra fails the
            // check.
            assertEquals(bouton == Parcours.OUI, i.getBooleanExtra(Eval.REPONSE, bouton != Parcours.OUI));
            assertEquals("12", i.getStringExtra(Eval.HAUTEUR));
            // The height typed as "175" arrives as the double 175.0, while the wall height stays
            // the string "12". The zero delta demands an exact match.
            assertEquals(175.0, i.getDoubleExtra(Eval.TAILLE, 0), 0);
        }
    }

    @Test
    public void homeOuvreMainActivity() throws Exception {
        Eval eval = Parcours.eval("175", "12");
        eval.home.performClick();
        assertEquals(MainActivity.class.getName(),
                Parcours.suivant(eval).getComponent().getClassName());
    }
}

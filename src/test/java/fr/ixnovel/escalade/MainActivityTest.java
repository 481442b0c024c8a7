/*
 * Checks the start button in three steps on one activity. A missing wall height and a decimal
 * comma each raise their own toast and start nothing. Valid entries start Eval with both texts
 * passed unchanged as extras.
 */
package fr.ixnovel.escalade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 1. Its first step starts the app as Android does: the launcher activity of the manifest. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void demarrerOuvreEvalAvecLesDeuxValeursOuRefuseUnChampVide() throws Exception {
        MainActivity main = Parcours.demarrer();

        main.taille.setText("175");
        main.demarrer.performClick();
        assertEquals("Vous devez remplir les champs Taille du grimpeur et Hauteur de mur !",
                ShadowToast.getTextOfLatestToast());
        assertNull(Parcours.suivant(main));

        // "12,5" is refused as not a number, matching the toast's demand for a point as the
        // decimal separator.
        main.hauteurMur.setText("12,5");
        main.demarrer.performClick();
        assertEquals("La taille et la hauteur doivent être des nombres, avec un point pour les décimales !",
                ShadowToast.getTextOfLatestToast());
        assertNull(Parcours.suivant(main));

        // With valid input suivant now returns an intent, and its extras keep the typed strings
        // rather than parsed numbers.
        main.hauteurMur.setText("12");
        main.demarrer.performClick();
        Intent i = Parcours.suivant(main);
        assertEquals(Eval.class.getName(), i.getComponent().getClassName());
        assertEquals("175", i.getStringExtra(MainActivity.TAILLE));
        assertEquals("12", i.getStringExtra(MainActivity.HAUTEUR));
    }
}

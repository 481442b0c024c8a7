/*
 * Checks the result screen reached after a timed climb with taille 175 and hauteur 12. It covers
 * the index and percentage after OUI, the replacement height asked for after NON, and the home
 * button. Each call to Parcours.resultats replays the whole path from the launcher.
 */
package fr.ixnovel.escalade;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4, 5 and the home button of job 6, through Resultats as Eval's dialog starts it. */
@RunWith(RobolectricTestRunner.class)
public class ResultatsTest {

    private static void assertResultat(Resultats r, String indice, String pourcentage) {
        assertEquals(indice, r.indice.getText().toString());
        assertEquals(pourcentage, r.pourcentage.getText().toString());
    }

    @Test
    public void ouiCalculeAvecLaHauteurDuDebut() throws Exception {
        // The expected indices equal holds times taille over 100, divided by the wall height: 30 ×
        // 1.75 / 12 = 4.375, shown as 4.38. With no holds the index is 0.0 and the percentage
        // 100.0%.
        assertResultat(Parcours.resultats("175", "12", 30, Parcours.OUI), "4.38", "10.0%");
        assertResultat(Parcours.resultats("175", "12", 0, Parcours.OUI), "0.0", "100.0%");
    }

    @Test
    public void unIndiceAuDessusDeLaTableDonneLeMoindrePourcentage() throws Exception {
        // 32 × 1.75 / 12 = 4.666…, shown as 4.67, which gets the lowest percentage.
        assertResultat(Parcours.resultats("175", "12", 32, Parcours.OUI), "4.67", "3.0%");
    }

    @Test
    public void nonDemandeUneAutreHauteur() throws Exception {
        // NON opens a dialog whose edithauteur field replaces the height, so 52.5 / 15 gives 3.5.
        Resultats r = Parcours.resultats("175", "12", 30, Parcours.NON);
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.edithauteur)).setText("15");
        Parcours.repondre(Parcours.OUI);
        assertResultat(r, "3.5", "33.0%");

        r = Parcours.resultats("175", "12", 30, Parcours.NON);
        // Refusing the second dialog leaves both results blank.
        Parcours.repondre(Parcours.NON);
        assertResultat(r, "", "");

        r = Parcours.resultats("175", "12", 30, Parcours.NON);
        // Confirming with the field left empty shows a toast and leaves both results blank.
        Parcours.repondre(Parcours.OUI);
        assertEquals("La hauteur de mur doit être un nombre !", ShadowToast.getTextOfLatestToast());
        assertResultat(r, "", "");
    }

    @Test
    public void homeResultatOuvreMainActivity() throws Exception {
        Resultats r = Parcours.resultats("175", "12", 30, Parcours.OUI);
        r.home.performClick();
        assertEquals(MainActivity.class.getName(),
                Parcours.suivant(r).getComponent().getClassName());
    }
}

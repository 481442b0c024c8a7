package fr.ixnovel.escalade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Walks the app as a user does: each screen is started with the intent that the one before sends. */
final class Parcours {
    private Parcours() {
    }

    /** Starts the launcher activity that the manifest names, as Android does. */
    static MainActivity demarrer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    static Intent suivant(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static Eval eval(String taille, String hauteur) throws Exception {
        MainActivity main = demarrer();
        main.taille.setText(taille);
        main.hauteurMur.setText(hauteur);
        main.demarrer.performClick();
        return Robolectric.buildActivity(Eval.class, suivant(main)).setup().get();
    }

    /** Presses a button of the latest dialog and runs what it posts. */
    static void repondre(int bouton) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(bouton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Times a climb of the given holds, stops it and answers stop's dialog with the given button. */
    static Intent versResultats(String taille, String hauteur, int prises, int bouton) throws Exception {
        Eval eval = eval(taille, hauteur);
        eval.start.performClick();
        for (int n = 0; n < prises; n++) {
            eval.prise.performClick();
        }
        eval.stop.performClick();
        repondre(bouton);
        return suivant(eval);
    }

    static Resultats resultats(String taille, String hauteur, int prises, int bouton) throws Exception {
        return Robolectric.buildActivity(Resultats.class,
                versResultats(taille, hauteur, prises, bouton)).setup().get();
    }

    static final int OUI = AlertDialog.BUTTON_POSITIVE;
    static final int NON = AlertDialog.BUTTON_NEGATIVE;
}

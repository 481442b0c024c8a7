package fr.ixnovel.escalade;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.TextView;

/* LesDefinies: 
- nbrePrise
- tap
- start, stop, reset, prise
- chrono
- home
 */


public class Eval extends AppCompatActivity {
    //Les définies
    Button prise = null;
    Button reset = null;
    Button start = null;
    Button stop = null;
    ImageButton home = null;
    TextView nbrePrise = null;
    Chronometer chrono = null;
    //indicateur de temps
    long time = 0;
    //variable entier contenant le score de tap
    int tap = 0;
    //Variables
    double ta=0.0;
    double ha=0.0;
    String taille="";
    String hauteur="";
    //Clé pour l'envoie à l'activitée suivante
    public static final String TAP = "tap";
    public static final String REPONSE = "reponse";
    public static final String HAUTEUR = "hauteurMur";
    public static final String TAILLE = "tailleDebut";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eval);

        //Nos difini sur notrecolone activiter
        prise = findViewById(R.id.prise);
        reset = findViewById(R.id.reset);
        start = findViewById(R.id.start);
        stop = findViewById(R.id.stop);
        home = findViewById(R.id.home);
        nbrePrise = findViewById(R.id.nbrePrise);
        chrono = findViewById(R.id.chronometer);

        //---Récupere taille et hauteur envoyé par la premiére colone---
        //définie la colone
        Intent i = getIntent();

        // Both extras must be present and numeric. MainActivity only sends text that parseDouble
        // reads.
        taille=i.getStringExtra(MainActivity.TAILLE);
        hauteur=i.getStringExtra(MainActivity.HAUTEUR);

        ta= Double.parseDouble(taille);
        ha= Double.parseDouble(hauteur);

        start.setOnClickListener(startListener);
        reset.setOnClickListener(resetListener);
        stop.setOnClickListener(stopListener);
        home.setOnClickListener(homeListener);
        prise.setOnClickListener(priseListener);
        // Until the chronometer is started, only start is usable, so holds cannot be counted
        // before timing begins.
        prise.setEnabled(false);
        stop.setEnabled(false);
    } //Fin de la fonction principale


    //Listener faisant le déroulement du chronometre
    View.OnClickListener startListener=new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {
            // Setting the base to now makes the display begin at 00:00. The same base is kept in
            // time.
            chrono.setBase(SystemClock.elapsedRealtime());
            time = chrono.getBase();
            chrono.start();
            start.setEnabled(false);
            prise.setEnabled(true);
            stop.setEnabled(true);
        }
    }; //Fin du listener

    //Reset le chronométre et le nombre de tap
    View.OnClickListener resetListener=new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {
            // This only moves the base to now and does not stop the chronometer. A running
            // chronometer keeps ticking from zero.
            chrono.setBase(SystemClock.elapsedRealtime());
            stop.setEnabled(false);
            prise.setEnabled(false);
            start.setEnabled(true);
            // The count shown and tap are both zeroed, so the next run starts from no holds.
            nbrePrise.setText("Nombre de prises : " + 0);
            tap = 0;
        }
    }; //Fin du listener

    //Fait apparaitre une boite de dialogue et stop le chronométre
    View.OnClickListener stopListener=new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {
            // prise is disabled here, so tap cannot change while the result dialog is open.
            chrono.stop();
            prise.setEnabled(false);
            start.setEnabled(true);
            //Chargement du layout dynamique de la boite de dialogue
            final View alertDialogView = LayoutInflater.from(Eval.this).inflate(R.layout.boite_de_dialogue_resultat, null);

            //Création de l'objet AlertDialog.Builder
            AlertDialog.Builder adb = new AlertDialog.Builder(Eval.this);

            //On affecte la vue personnalisée que l'on vient de créer
            adb.setView(alertDialogView);

            //On donne un titre à l'AlertDialog
            adb.setTitle("Obtenir les résultats");

            //On affecte un bouton "Oui"
            adb.setPositiveButton("Oui", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent i = new Intent(Eval.this, Resultats.class);
                        i.putExtra(TAP, tap);
                        // true tells Resultats to use the wall height from the first screen. false
                        // (the "Non" button) makes Resultats ask for it again.
                        i.putExtra(REPONSE, true);
                        // HAUTEUR carries the raw text while TAILLE carries the parsed double.
                        // Resultats reads them with getStringExtra and getDoubleExtra, so these
                        // types must stay as they are.
                        i.putExtra(HAUTEUR, hauteur);
                        i.putExtra(TAILLE, ta);
                    startActivity(i);
                }
            });

            //On donne un bouton "Non"
            adb.setNegativeButton("Non", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent i = new Intent(Eval.this, Resultats.class);
                        i.putExtra(TAP, tap);
                        i.putExtra(REPONSE, false);
                        i.putExtra(HAUTEUR, hauteur);
                        i.putExtra(TAILLE, ta);
                    startActivity(i);
                }
            });

            //On affiche la boite de dialogue
            adb.show();

        }
    }; //Fin du listener

    //Pour revenir en arrière
    View.OnClickListener homeListener=new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {
            // This starts a new MainActivity on top of this one rather than finishing it.
            Intent i = new Intent(Eval.this, MainActivity.class);
            startActivity(i);
        }
    }; //Fin du listener

    //incrementation du tap
    View.OnClickListener priseListener=new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {
            // Holds are only counted while prise is enabled, that is between start and stop or
            // reset.
            tap++;
            nbrePrise.setText("Nombre de prises : " + tap);
        }
    }; //Fin du listener

    /**
     * Rounds half up by adding 0.5 and truncating through int. For example, arrondi(4.375, 2)
     * gives 437.5 + 0.5 = 438, then 4.38. Negatives truncate toward zero, and values whose scaled
     * form exceeds Integer.MAX_VALUE saturate at it.
     */
    public static double arrondi(double number, int decimals) {
        return ((int) (Math.pow(10, decimals) * number + 0.5)) / Math.pow(10, decimals);
    } //Fin de la fonction
}

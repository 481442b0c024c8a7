package fr.ixnovel.escalade;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

public class Resultats extends AppCompatActivity {

    //Les definies
    ImageButton home = null;
    TextView indice = null;
    TextView pourcentage = null;

    //variable
    Boolean reponse = null;
    int tap = 0;
    double ind = 0.0;
    double indfinal = 0.0;
    double pourcent = 0.0;
    String hauteurDebut = "";
    EditText hauteur = null;
    Double ha = 0.0;
    Double taille = 0.0;
    // Tableau contenant les indice
    double[] indi = {4.61, 4.51, 4.41, 4.31, 4.21, 4.04, 4.01, 3.91, 3.81, 3.71, 3.61, 3.51, 3.42, 3.34, 3.26, 3.01, 2.94, 2.87, 2.74, 2.68, 2.57, 2.51, 2.40, 2.28, 2.22, 2.16, 2.06, 1.90, 1.79, 1.75, 1.63, 1.58, 1.55, 1.51, 1.45, 0.000001};
    double[] point = {0.3, 0.5, 0.8, 1, 1.3, 1.5, 1.8, 2, 2.3, 2.5, 2.8, 3, 3.3, 3.5, 3.8, 4, 4.5, 4.8, 5, 5.3, 5.5, 5.8, 6, 6.3, 6.5, 6.8, 7, 7.5, 8, 8.5, 8.8, 9, 9.3, 9.5, 9.8, 10};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultats);
        //Creation de la premiere colone
        home = findViewById(R.id.homeResultat);
        indice = findViewById(R.id.indice);
        pourcentage = findViewById(R.id.pourcentage);
        home.setOnClickListener(homeListener);

        //----------recupere ce qu'il envoie la deuxiéme colone
        Intent i = getIntent();
        // When the extra is missing, the default true means the height sent from the first screen
        // is used.
        reponse = i.getBooleanExtra(Eval.REPONSE, true);
        tap = i.getIntExtra(Eval.TAP, 0);
        hauteurDebut = i.getStringExtra(Eval.HAUTEUR);
        taille = i.getDoubleExtra(Eval.TAILLE, 0);

        // With false, nothing is computed until OK is pressed in the height dialog. Annuler, or OK
        // with a height that is not a number, leaves both text views unchanged.
        if (!reponse) {
            //Chargement du layout dynamique de la boite de dialogue
            final View alertDialogView = LayoutInflater.from(Resultats.this).inflate(R.layout.boite_de_dialogue_hauteur, null);

            //Création de l'objet AlertDialog.Builder
            AlertDialog.Builder adb = new AlertDialog.Builder(Resultats.this);

            //On affecte la vue personnalisée que l'on vient de créer
            adb.setView(alertDialogView);

            //On donne un titre à l'AlertDialog
            adb.setTitle("Obtenir les résultats");

            //On affecte un bouton "OK"
            adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    //re deffinier
                    hauteur = alertDialogView.findViewById(R.id.edithauteur);
                    if (!MainActivity.estUnNombre(hauteur)) {
                        Toast.makeText(Resultats.this, "La hauteur de mur doit être un nombre !", Toast.LENGTH_LONG).show();
                        return;
                    }
                    //Obtenir hauteur entrer
                    ha = Double.parseDouble(hauteur.getText().toString());
                    // Index = size × holds / (wall height × 100). For example, 175 × 30 / (12 ×
                    // 100) = 4.375, which rounds to 4.38.
                    ind = ((taille * tap) / (ha * 100));
                    indfinal = Eval.arrondi(ind, 2);
                    //rang le tableau dans la bonne case
                    int ja = 0;
                    // The loop stops at the first indi below the index. For 4.38 it passes 4.61,
                    // 4.51 and 4.41 and stops at 4.31 (ja = 3), giving point[3] × 10 = "10.0%".
                    // The length - 1 bound keeps ja within point, so an index of 0 (no holds) ends
                    // on the last entry and gives 100.0%.
                    while (ja < indi.length - 1 && indi[ja] >= indfinal) {
                        ja++;
                    }
                    pourcent = point[ja] * 10;
                    //Modifier les textes view
                    indice.setText(String.valueOf(indfinal));
                    pourcentage.setText(String.valueOf(pourcent) + "%");
                }
            });

            //On donne un bouton "Annuler"
            adb.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            //On affiche la boite de dialogue
            adb.show();
        }//Fin de la if
        else {
            ha = Double.parseDouble(hauteurDebut);
            ind = ((taille * tap) / (ha * 100));
            indfinal = Eval.arrondi(ind, 2);
            //rang le tableau dans la bonne case
            int ja = 0;
            while (ja < indi.length - 1 && indi[ja] >= indfinal) {
                ja++;
            }
            pourcent = point[ja] * 10;
            //Modifier les textes view
            indice.setText(String.valueOf(indfinal));
            pourcentage.setText(String.valueOf(pourcent) + "%");
        }
    }
    //Fin de la fonction

    //LesListener
    View.OnClickListener homeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This starts a new MainActivity, and the result screen stays in the back stack.
            Intent j = new Intent(Resultats.this, MainActivity.class);
            startActivity(j);
        }
    };
}

package fr.ixnovel.escalade;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {
    //LesDefinies: demarrer, taille, hauteur
    Button demarrer = null;
    EditText taille = null;
    EditText hauteurMur = null;
    //Variables
    public static final String TAILLE = "taille";
    public static final String HAUTEUR = "hauteur";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Nos difini sur notrecolone activiter
        demarrer = findViewById(R.id.demarrer);
        taille = findViewById(R.id.taille);
        hauteurMur = findViewById(R.id.hauteur);

        //Active le bouton demarrer
        demarrer.setOnClickListener(demarrerListener);

    } //Fin de la fonction principale

    //Listener pour envoyer les variables à la deuxiéme colonne
    View.OnClickListener demarrerListener=new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {

            // matches("") is true only for an empty field. Blank or non-numeric text is refused
            // next, so Eval only gets values that Double.parseDouble reads.
            if (taille.getText().toString().matches("") || hauteurMur.getText().toString().matches("")) {
                Toast.makeText(MainActivity.this, "Vous devez remplir les champs Taille du grimpeur et Hauteur de mur !", Toast.LENGTH_LONG).show();
            } else if (!estUnNombre(taille) || !estUnNombre(hauteurMur)) {
                Toast.makeText(MainActivity.this, "La taille et la hauteur doivent être des nombres, avec un point pour les décimales !", Toast.LENGTH_LONG).show();
            } else {
                //envoi le message
                Intent i = new Intent(MainActivity.this, Eval.class);
                // Both values go out as text and are parsed into numbers by Eval.
                i.putExtra(TAILLE, taille.getText().toString());
                i.putExtra(HAUTEUR, hauteurMur.getText().toString());
                startActivity(i);
            }
        }
    }; //Fin du listener

    //Vrai si Double.parseDouble lit le texte du champ
    static boolean estUnNombre(EditText champ) {
        try {
            Double.parseDouble(champ.getText().toString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

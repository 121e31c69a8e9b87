/*
 * Shows the rating screen and sets a font from the app's assets on its title and description.
 */
package cat.llolladevelopers.culturaltest.Views;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import cat.llolladevelopers.culturaltest.R;

public class ValoracioActivity extends AppCompatActivity {

    private TextView titol;
    private TextView descripcio;
    private int img;
    private String txt_titol;
    private String desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.valoracio_final_layout);

        titol = findViewById(R.id.titol_resultat_final);
        descripcio = findViewById(R.id.descripcio_resultat_final);
        // Loaded on each creation and applied to both views; a missing asset path makes
        // createFromAsset throw a RuntimeException.
        Typeface blackjack = Typeface.createFromAsset(getAssets(),"font/blackjack.otf");

        descripcio.setTypeface(blackjack);
        titol.setTypeface(blackjack);
    }
}

/*
 * Shows the introduction screen and gives its title and description text a custom font loaded from
 * the app's assets.
 */
package cat.llolladevelopers.culturaltest.Views;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import cat.llolladevelopers.culturaltest.R;

public class IntroductionActivity extends AppCompatActivity {

    private TextView titol;
    private TextView descripcio1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.introduction_layout);

        titol = findViewById(R.id.titol);
        descripcio1 = findViewById(R.id.descripcio1);
        // createFromAsset throws a RuntimeException if this asset path is missing, so the screen
        // would fail to open.
        Typeface blackjack = Typeface.createFromAsset(getAssets(), "font/blackjack.otf");

        descripcio1.setTypeface(blackjack);
        titol.setTypeface(blackjack);
    }
}

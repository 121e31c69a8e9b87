/*
 * Runs the twenty-question quiz: a tap on one of four option rows adds that option's points plus 3
 * to a running score and shows the next question. After the last answer, the score loses 2 points
 * per whole minute on the chronometer and is passed to ResultActivity, while an interstitial is
 * loaded into MainActivity's shared static field. The question array, the index count_preg and the
 * score fields are shared between onCreate and onClick. onCreate must fill the array and show
 * question 0 before any tap is handled.
 */
package cat.llolladevelopers.culturaltest.Views;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import cat.llolladevelopers.culturaltest.Model.Pregunta;
import cat.llolladevelopers.culturaltest.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.parceler.Parcels;

public class TestActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView opcio1;
    private TextView opcio2;

    private TextView opcio3;
    private TextView opcio4;

    private TextView pregunta;
    /**
     * The whole row is the click target, so the switch in onClick matches these row ids, not the
     * text views.
     */
    private LinearLayout linear_opcio1;
    private LinearLayout linear_opcio2;
    private LinearLayout linear_opcio3;
    private LinearLayout linear_opcio4;

    /**
     * Fixed at twenty entries; the end test in onClick uses its length, so adding or removing
     * questions needs no other change to the flow.
     */
    private Pregunta[] preguntes;
    /**
     * Index of the question on screen, from 0 to preguntes.length - 1.
     */
    private int count_preg;
    /**
     * Running score; a new activity instance starts it at 0 through the field default.
     */
    private int resultatTest;
    private int penalitzacio;
    private Chronometer chrono;
    /**
     * Field default false; it becomes true only in the final branch of onClick.
     */
    private boolean fiDelTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questionary_layout);

        opcio1 = findViewById(R.id.opcio1);
        opcio2 = findViewById(R.id.opcio2);
        opcio3 = findViewById(R.id.opcio3);
        opcio4 = findViewById(R.id.opcio4);
        pregunta = findViewById(R.id.pregunta);
        linear_opcio1 = findViewById(R.id.liniarOpcio1);
        linear_opcio2 = findViewById(R.id.liniarOpcio2);
        linear_opcio3 = findViewById(R.id.liniarOpcio3);
        linear_opcio4 = findViewById(R.id.liniarOpcio4);
        linear_opcio1.setOnClickListener(this);
        linear_opcio2.setOnClickListener(this);
        linear_opcio3.setOnClickListener(this);
        linear_opcio4.setOnClickListener(this);

        chrono = findViewById(R.id.chronometer);
        // The chronometer's base is set when the view is created, so the time penalty counts from
        // about when this screen opened.
        chrono.start();


        //prepomplim el array de preuntes i respostes
        preguntes = new Pregunta[20];
        // Points per option: the right answer is worth 6 or 5 and each wrong one -1. With the +3
        // added per tap, a right answer scores 9 or 8 and a wrong one 2. Across all twenty
        // entries, fifteen right answers are worth 6 and five are worth 5, so the raw score ranges
        // from 40 (all wrong, 20 × 2) to 175 (15 × 9 + 5 × 8).
        preguntes[0] = new Pregunta(
                getString(R.string.pregunta1),
                getString(R.string.pregunta1resposta1),
                getString(R.string.pregunta1resposta2),
                getString(R.string.pregunta1resposta3),
                getString(R.string.pregunta1resposta4),
                6, -1, -1, -1
        );
        preguntes[1] = new Pregunta(
                getString(R.string.pregunta2),
                getString(R.string.pregunta2resposta1),
                getString(R.string.pregunta2resposta2),
                getString(R.string.pregunta2resposta3),
                getString(R.string.pregunta2resposta4),
                -1, -1, 6, -1
        );
        preguntes[2] = new Pregunta(
                getString(R.string.pregunta3),
                getString(R.string.pregunta3resposta1),
                getString(R.string.pregunta3resposta2),
                getString(R.string.pregunta3resposta3),
                getString(R.string.pregunta3resposta4),
                -1, -1, 5, -1
        );
        preguntes[3] = new Pregunta(
                getString(R.string.pregunta4),
                getString(R.string.pregunta4resposta1),
                getString(R.string.pregunta4resposta2),
                getString(R.string.pregunta4resposta3),
                getString(R.string.pregunta4resposta4),
                -1, -1, 6, -1
        );
        preguntes[4] = new Pregunta(
                getString(R.string.pregunta5),
                getString(R.string.pregunta5resposta1),
                getString(R.string.pregunta5resposta2),
                getString(R.string.pregunta5resposta3),
                getString(R.string.pregunta5resposta4),
                -1, -1, 6, -1
        );
        preguntes[5] = new Pregunta(
                getString(R.string.pregunta6),
                getString(R.string.pregunta6resposta1),
                getString(R.string.pregunta6resposta2),
                getString(R.string.pregunta6resposta3),
                getString(R.string.pregunta6resposta4),
                -1, 6, -1, -1
        );
        preguntes[6] = new Pregunta(
                getString(R.string.pregunta7),
                getString(R.string.pregunta7resposta1),
                getString(R.string.pregunta7resposta2),
                getString(R.string.pregunta7resposta3),
                getString(R.string.pregunta7resposta4),
                -1, -1, -1, 6
        );
        preguntes[7] = new Pregunta(
                getString(R.string.pregunta8),
                getString(R.string.pregunta8resposta1),
                getString(R.string.pregunta8resposta2),
                getString(R.string.pregunta8resposta3),
                getString(R.string.pregunta8resposta4),
                5, -1, -1, -1
        );
        preguntes[8] = new Pregunta(
                getString(R.string.pregunta9),
                getString(R.string.pregunta9resposta1),
                getString(R.string.pregunta9resposta2),
                getString(R.string.pregunta9resposta3),
                getString(R.string.pregunta9resposta4),
                -1, -1, -1, 6
        );
        preguntes[9] = new Pregunta(
                getString(R.string.pregunta10),
                getString(R.string.pregunta10resposta1),
                getString(R.string.pregunta10resposta2),
                getString(R.string.pregunta10resposta3),
                getString(R.string.pregunta10resposta4),
                -1, -1, -1, 6
        );
        preguntes[10] = new Pregunta(
                getString(R.string.pregunta11),
                getString(R.string.pregunta11resposta1),
                getString(R.string.pregunta11resposta2),
                getString(R.string.pregunta11resposta3),
                getString(R.string.pregunta11resposta4),
                -1, -1, 6, -1
        );
        preguntes[11] = new Pregunta(
                getString(R.string.pregunta12),
                getString(R.string.pregunta12resposta1),
                getString(R.string.pregunta12resposta2),
                getString(R.string.pregunta12resposta3),
                getString(R.string.pregunta12resposta4),
                -1, -1, -1, 5
        );
        preguntes[12] = new Pregunta(
                getString(R.string.pregunta13),
                getString(R.string.pregunta13resposta1),
                getString(R.string.pregunta13resposta2),
                getString(R.string.pregunta13resposta3),
                getString(R.string.pregunta13resposta4),
                5, -1, -1, -1
        );
        preguntes[13] = new Pregunta(
                getString(R.string.pregunta14),
                getString(R.string.pregunta14resposta1),
                getString(R.string.pregunta14resposta2),
                getString(R.string.pregunta14resposta3),
                getString(R.string.pregunta14resposta4),
                6, -1, -1, -1
        );
        preguntes[14] = new Pregunta(
                getString(R.string.pregunta15),
                getString(R.string.pregunta15resposta1),
                getString(R.string.pregunta15resposta2),
                getString(R.string.pregunta15resposta3),
                getString(R.string.pregunta15resposta4),
                6, -1, -1, -1
        );
        preguntes[15] = new Pregunta(
                getString(R.string.pregunta16),
                getString(R.string.pregunta16resposta1),
                getString(R.string.pregunta16resposta2),
                getString(R.string.pregunta16resposta3),
                getString(R.string.pregunta16resposta4),
                -1, -1, -1, 5
        );
        preguntes[16] = new Pregunta(
                getString(R.string.pregunta17),
                getString(R.string.pregunta17resposta1),
                getString(R.string.pregunta17resposta2),
                getString(R.string.pregunta17resposta3),
                getString(R.string.pregunta17resposta4),
                -1, 6, -1, -1
        );
        preguntes[17] = new Pregunta(
                getString(R.string.pregunta18),
                getString(R.string.pregunta18resposta1),
                getString(R.string.pregunta18resposta2),
                getString(R.string.pregunta18resposta3),
                getString(R.string.pregunta18resposta4),
                -1, 6, -1, -1
        );
        preguntes[18] = new Pregunta(
                getString(R.string.pregunta19),
                getString(R.string.pregunta19resposta1),
                getString(R.string.pregunta19resposta2),
                getString(R.string.pregunta19resposta3),
                getString(R.string.pregunta19resposta4),
                -1, 6, -1, -1
        );
        preguntes[19] = new Pregunta(
                getString(R.string.pregunta20),
                getString(R.string.pregunta20resposta1),
                getString(R.string.pregunta20resposta2),
                getString(R.string.pregunta20resposta3),
                getString(R.string.pregunta20resposta4),
                -1, -1, -1, 6
        );

        // Both are also field defaults; setting them here makes the start state explicit before
        // question 0 is shown.
        count_preg = 0;
        penalitzacio =0;
        // The first question must be on screen before any row is tapped, since onClick scores
        // against preguntes[count_preg].
        prepararPregunta(preguntes[count_preg]);

    }
    /**
     * Copies the question and its four answer texts into the views. The points stay in the
     * Pregunta and are read only when a row is tapped.
     */
    private void prepararPregunta(Pregunta p) {
        pregunta.setText(p.getStr_pregunta());
        opcio1.setText(p.getStr_opcio1());
        opcio2.setText(p.getStr_opcio2());
        opcio3.setText(p.getStr_opcio3());
        opcio4.setText(p.getStr_opcio4());
    }

    @Override
    public void onClick(View v) {
        // Once the last answer is in, a further tap is neither scored nor ends the test again.
        if (fiDelTest) return;

        // Only the four rows are registered with this listener, so one case always matches; an
        // unmatched id would add nothing but still advance.
        switch(v.getId()){
            case R.id.liniarOpcio1:
                // Example: on question 0, row 1 adds 6 + 3 = 9 and any other row adds -1 + 3 = 2.
                resultatTest += preguntes[count_preg].getOpcio1()+3;
                break;
            case R.id.liniarOpcio2:
                resultatTest += preguntes[count_preg].getOpcio2()+3;
                break;
            case R.id.liniarOpcio3:
                resultatTest += preguntes[count_preg].getOpcio3()+3;
                break;
            case R.id.liniarOpcio4:
                resultatTest += preguntes[count_preg].getOpcio4()+3;
                break;
        }
        // Advances while a next question exists; on index 19, 20 > 20 is false, so the last answer
        // falls through to the end branch.
        if(preguntes.length>count_preg+1 ){
            count_preg++;
            prepararPregunta(preguntes[count_preg]);
        }else{
            // fi del test
            fiDelTest = true;
            // Elapsed milliseconds are divided by 1000 and then 60 with long integer division, so
            // only whole minutes count: 150,000 ms is 2 minutes, a penalty of 4, and under one
            // minute costs nothing.
            penalitzacio = (int) ((SystemClock.elapsedRealtime()- chrono.getBase())/1000/60)*2;
            Log.d("test"," "+penalitzacio);
            Intent i = new Intent(this,ResultActivity.class);
            // Wrapped with Parceler so ResultActivity can read it back with Parcels.unwrap under
            // the same key; the value sent already has the penalty taken off.
            i.putExtra("resultatTest", Parcels.wrap(resultatTest-penalitzacio));

            // Replaces any interstitial left from MainActivity. It uses this activity as its
            // context and shows when loaded, possibly over the result screen.
            MainActivity.mInterstitialAd = new InterstitialAd(this);
            MainActivity.mInterstitialAd.setAdUnitId("YOUR_RESULT_AD_UNIT_ID");
            AdRequest adRequest = new AdRequest.Builder().build();
            MainActivity.mInterstitialAd.loadAd(adRequest);
            MainActivity.mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // On a failed load, a StartApp interstitial is shown instead, also stored in
                    // MainActivity's static field.
                    MainActivity.startAppAd = new StartAppAd(getBaseContext());
                    MainActivity.startAppAd.showAd(getBaseContext());
                }
            });

            // Started right away; this activity is not finished, so it stays on the stack until
            // ResultActivity's Back clears down to MainActivity.
            startActivity(i);
        }
    }

    /**
     * Shows the shared interstitial only if it has finished loading; it is called from onAdLoaded,
     * so the check normally passes.
     */
    private void showInterstitial() {
        if (MainActivity.mInterstitialAd.isLoaded()) {
            MainActivity.mInterstitialAd.show();
        }
    }

}

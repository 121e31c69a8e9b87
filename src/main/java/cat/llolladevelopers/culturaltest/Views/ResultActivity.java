/*
 * Shows the final score with an animated picture chosen by score band, and lets the player share
 * the score text and that picture through a system chooser. The score arrives from TestActivity as
 * a Parceler-wrapped int extra. Back returns to the home screen instead of to the finished test.
 */
package cat.llolladevelopers.culturaltest.Views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cat.llolladevelopers.culturaltest.R;

import java.io.ByteArrayOutputStream;

import org.parceler.Parcels;

public class ResultActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView textResultat;
    private TextView titol;
    private ImageView img;
    /**
     * Final score after the time penalty; it can be zero or negative if the penalty outweighs the
     * points.
     */
    private int resultatTest;
    /**
     * Drawable shown and later shared, so onClick decodes the same picture the player sees.
     */
    private int imgId;
    private ImageView compartirView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_layout);

        titol = findViewById(R.id.text_resultat_final_titol);
        textResultat = findViewById(R.id.text_resultat_final);
        img = findViewById(R.id.img_resultat_final);
        compartirView = findViewById(R.id.image_compartir);
        compartirView.setOnClickListener(this);

        Animation transparentar = AnimationUtils.loadAnimation(this,R.anim.transparentar);
        transparentar.reset();
        img.startAnimation(transparentar);

        Animation ampliar = AnimationUtils.loadAnimation(this,R.anim.ampliar);
        ampliar.reset();
         textResultat.startAnimation(ampliar);

        Typeface arizonia = Typeface.createFromAsset(getAssets(),"font/Arizonia-Regular.ttf");
        textResultat.setTypeface(arizonia);
        titol.setTypeface(arizonia);

        resultatTest = Parcels.unwrap(getIntent().getParcelableExtra("resultatTest"));

        // This default stays in place when the score is zero or below, since no band below
        // matches.
        imgId = R.drawable.imagen_final3;

        // Bands are half-open: for example 70 gets final1, 95 gets final2, 110 gets final3 and 130
        // gets final4.
        if(0<resultatTest && resultatTest<=70){
            imgId = R.drawable.imagen_final1;
        }else if(70<resultatTest && resultatTest<=100){
            imgId = R.drawable.imagen_final2;
        }else if(100<resultatTest && resultatTest<=120){
            imgId = R.drawable.imagen_final3;
        }else if(120<resultatTest){
            imgId= R.drawable.imagen_final4;
        }

        img.setImageResource(imgId);

        textResultat.setText(String.valueOf(resultatTest));
    }

    @Override
    public void onClick(View v) {

        Bitmap b = BitmapFactory.decodeResource(getResources(), imgId);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, resultatTest + " "
                + getString(R.string.compartir_frase) + " "
                + getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=cat.llolladevelopers.culturaltest");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
       // Saves the bitmap to the shared image store so other apps can read it through the returned
       // content URI.
       String path = MediaStore.Images.Media.insertImage(getBaseContext().getContentResolver(), b, "Title", null);
        // insertImage returns null when the image could not be stored
        if (path != null) {
            Uri imageUri =  Uri.parse(path);
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
        }

        // Without a stored image, the chooser still shares the score text alone.
        startActivity(Intent.createChooser(share, "Select"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // CLEAR_TOP removes the activities above an existing MainActivity, so the finished
            // test cannot be reached again with Back.
            Intent i = new Intent(getBaseContext(),MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);

            finish();
            // Returning true consumes the key, so the default Back handling does not also run.
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }
}

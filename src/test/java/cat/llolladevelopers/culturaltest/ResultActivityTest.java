/*
 * Checks the result screen, built from a score wrapped with Parceler under the "resultatTest"
 * extra. It shows the score as text and picks one of four final images by score range. It also
 * shares the score through a chooser, and on back it opens the main menu and finishes itself. The
 * show helper builds a fully set-up ResultActivity for each score.
 */
package cat.llolladevelopers.culturaltest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import cat.llolladevelopers.culturaltest.Views.MainActivity;
import cat.llolladevelopers.culturaltest.Views.ResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    private static ResultActivity show(int score) {
        Intent intent = new Intent().putExtra("resultatTest", Parcels.wrap(score));
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheScoreAndTheImageOfItsRange() {
        // Each pair is a score and its expected image; together they pin the range edges from both
        // sides, between 70 and 71, 100 and 101, and 120 and 121.
        int[][] cases = {{70, R.drawable.imagen_final1}, {71, R.drawable.imagen_final2},
                {100, R.drawable.imagen_final2}, {101, R.drawable.imagen_final3},
                {120, R.drawable.imagen_final3}, {121, R.drawable.imagen_final4}};
        for (int[] c : cases) {
            ResultActivity result = show(c[0]);
            assertEquals(String.valueOf(c[0]),
                    ((TextView) result.findViewById(R.id.text_resultat_final)).getText().toString());
            ImageView image = result.findViewById(R.id.img_resultat_final);
            // The message names the score so a failure shows which edge broke.
            assertEquals("score " + c[0], c[1], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void shareSendsTheScoreWithTheAppName() {
        ResultActivity result = show(125);
        result.findViewById(R.id.image_compartir).performClick();
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Checking for "125 " with its space also rejects a longer number such as 1250 at the
        // start.
        assertTrue(text, text.startsWith("125 ") && text.contains(result.getString(R.string.app_name)));
    }

    @Test
    public void backReturnsToTheMenuAndClosesTheResult() {
        ResultActivity result = show(90);
        assertTrue(result.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Intent menu = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
        // Only FLAG_ACTIVITY_CLEAR_TOP is required; other flags may also be set.
        assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(result.isFinishing());
    }
}

/*
 * Drives the main menu under Robolectric, with a fresh MainActivity set up before each test. The
 * tests check the menu's title, its storage permission request, the toast shown on denial and that
 * back finishes it. They also check that each of the three buttons starts the expected screen. The
 * open helper reads the intent the menu started and builds that screen from it, so its first
 * content can be checked too.
 */
package cat.llolladevelopers.culturaltest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import cat.llolladevelopers.culturaltest.Views.IntroductionActivity;
import cat.llolladevelopers.culturaltest.Views.MainActivity;
import cat.llolladevelopers.culturaltest.Views.TestActivity;
import cat.llolladevelopers.culturaltest.Views.ValoracioActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity menu;

    @Before
    public void openMenu() {
        // setup() takes the activity through create, start and resume, so the permission request
        // and views already exist.
        menu = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startShowsTitleAndAsksForStorage() {
        assertEquals(menu.getString(R.string.app_name), text(menu, R.id.titol));
        // Only the first permission of the last request is checked.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(menu).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void onlyADeniedPermissionShowsTheToast() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        menu.onRequestPermissionsResult(33, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        // A granted result must leave the toast count at zero.
        assertEquals(0, ShadowToast.shownToastCount());
        menu.onRequestPermissionsResult(33, storage, new int[]{PackageManager.PERMISSION_DENIED});
        // The same request, now denied, must produce a toast with the permision_denied text.
        assertEquals(menu.getString(R.string.permision_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void studyOpensTheIntroduction() {
        Activity intro = open(R.id.button_study, IntroductionActivity.class);
        assertEquals(intro.getString(R.string.introduccio_titol), text(intro, R.id.titol));
        assertEquals(intro.getString(R.string.introduccio_descripcio), text(intro, R.id.descripcio1));
    }

    @Test
    public void takeTheTestOpensTheQuiz() {
        // No content is checked here; open alone asserts the intent targets TestActivity and that
        // the quiz builds from it.
        open(R.id.button_fes_el_test, TestActivity.class);
    }

    @Test
    public void ratingOpensTheRatingScreen() {
        Activity rating = open(R.id.button_valoracio, ValoracioActivity.class);
        assertEquals(rating.getString(R.string.valoracio_titol), text(rating, R.id.titol_resultat_final));
        assertEquals(rating.getString(R.string.valoracio_descripcio),
                text(rating, R.id.descripcio_resultat_final));
    }

    @Test
    public void backClosesTheMenu() {
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    /** Taps a menu button, lets the ad's failed load run its fallback, and opens what it started. */
    private Activity open(int button, Class<? extends Activity> screen) {
        menu.findViewById(button).performClick();
        // InterstitialAd.loadAd reports its failure through a task posted to the main looper, so
        // that task must run before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Building from the started intent hands the screen any extras the menu set.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

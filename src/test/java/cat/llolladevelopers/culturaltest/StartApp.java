package cat.llolladevelopers.culturaltest;

import android.widget.TextView;

import cat.llolladevelopers.culturaltest.Views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: Android has no main(), so this does the host's part and no more. It
 * starts the launcher activity as Android does and prints what the main menu shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Screen: " + menu.getTitle());
        System.out.println("Title: " + ((TextView) menu.findViewById(R.id.titol)).getText());
        for (int id : new int[]{R.id.button_study, R.id.button_fes_el_test, R.id.button_valoracio}) {
            System.out.println("Button: " + menu.getResources().getResourceEntryName(id)
                    + (menu.findViewById(id).isShown() ? " (shown)" : " (hidden)"));
        }
    }
}

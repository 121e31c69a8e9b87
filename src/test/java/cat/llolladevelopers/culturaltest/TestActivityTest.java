/*
 * Plays the quiz under Robolectric by tapping option rows on a fresh TestActivity. answerAll taps
 * all twenty questions with a fixed offset from the right option. It then reads the score the quiz
 * sent to ResultActivity as a Parceler-wrapped Integer. The expected scores depend on the RIGHT
 * table, so reordering a question's options means updating it.
 */
package cat.llolladevelopers.culturaltest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cat.llolladevelopers.culturaltest.Views.ResultActivity;
import cat.llolladevelopers.culturaltest.Views.TestActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    /** The option that holds the right answer, question by question. */
    private static final int[] RIGHT = {1, 3, 3, 3, 3, 2, 4, 1, 4, 4, 3, 4, 1, 1, 1, 4, 2, 2, 2, 4};
    /**
     * Index i holds the row for option i + 1, so RIGHT values 1 to 4 map to indexes 0 to 3.
     */
    private static final int[] ROWS = {R.id.liniarOpcio1, R.id.liniarOpcio2, R.id.liniarOpcio3, R.id.liniarOpcio4};

    private TestActivity quiz;

    @Before
    public void openQuiz() {
        quiz = Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    @Test
    public void showsAQuestionWithItsOptionsAndATapMovesOn() {
        assertEquals(quiz.getString(R.string.pregunta1), text(R.id.pregunta));
        assertEquals(quiz.getString(R.string.pregunta1resposta1), text(R.id.opcio1));
        assertEquals(quiz.getString(R.string.pregunta1resposta4), text(R.id.opcio4));
        quiz.findViewById(R.id.liniarOpcio2).performClick();
        assertEquals(quiz.getString(R.string.pregunta2), text(R.id.pregunta));
        assertEquals(quiz.getString(R.string.pregunta2resposta3), text(R.id.opcio3));
        // One tap moves to the next question and starts no activity.
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }

    @Test
    public void rightAnswersScoreTheMost() {
        assertEquals(175, answerAll(0, Duration.ZERO));
    }

    @Test
    public void wrongAnswersScoreTwoAndEachWholeMinuteCostsTwo() {
        // Twenty wrong answers at two each give 40; 179 seconds hold two whole minutes, which cost
        // 4, leaving 36.
        assertEquals(40 - 4, answerAll(1, Duration.ofSeconds(179)));
    }

    @Test
    public void aSecondTapOnTheLastQuestionIsNotScoredAgain() {
        assertEquals(175, answerAll(0, Duration.ZERO));
        quiz.findViewById(ROWS[RIGHT[RIGHT.length - 1] - 1]).performClick();
        // answerAll already took the ResultActivity intent, so null means the extra tap started
        // nothing new.
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }

    /** Answers every question with the option {@code shift} places after the right one. */
    private int answerAll(int shift, Duration spent) {
        for (int q = 0; q < RIGHT.length; q++) {
            if (q == RIGHT.length - 1) {
                // The main looper's clock moves ahead by spent just before the final tap, so that
                // much time passes during the quiz.
                shadowOf(Looper.getMainLooper()).idleFor(spent);
            }
            // With shift 1, right option 4 gives (4 - 1 + 1) % 4 = 0, row 1, so every pick is
            // wrong; shift 0 picks the right row.
            quiz.findViewById(ROWS[(RIGHT[q] - 1 + shift) % 4]).performClick();
        }
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        return Parcels.<Integer>unwrap(result.getParcelableExtra("resultatTest"));
    }

    private String text(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }
}

// Working replacement for the material-intro-screen library (not served): the intro activity. It shows
// one slide at a time over a background view, with a next control. A slide that can't move on shows
// its message and stays; passing the last slide calls i0().
package agency.tango.materialintroscreen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class a extends AppCompatActivity {
    private final List<j> slides = new ArrayList<>();
    private final agency.tango.materialintroscreen.m.b backgroundTranslation = new agency.tango.materialintroscreen.m.b();
    private LinearLayout background;
    private FrameLayout slideContainer;
    private Button nextButton;
    private int position = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        background = new LinearLayout(this);
        background.setOrientation(LinearLayout.VERTICAL);
        slideContainer = new FrameLayout(this);
        slideContainer.setId(View.generateViewId());
        background.addView(slideContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        nextButton = new Button(this);
        nextButton.setText("Next");
        nextButton.setOnClickListener(v -> next());
        background.addView(nextButton);
        setContentView(background);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (position < 0 && !slides.isEmpty()) {
            show(0);
        }
    }

    /** Adds a slide. */
    public void Z(j slide) {
        slides.add(slide);
    }

    /** The translation applied to the background view as the slides move. */
    public agency.tango.materialintroscreen.m.b e0() {
        return backgroundTranslation;
    }

    /** Called when the last slide is passed. */
    public void i0() {
    }

    private void next() {
        j slide = slides.get(position);
        if (!slide.L1()) {
            Toast.makeText(this, slide.M1(), Toast.LENGTH_SHORT).show();
        } else if (position == slides.size() - 1) {
            i0();
        } else {
            show(position + 1);
            // The move to the next slide is complete: offset 1.
            backgroundTranslation.a(background, 1f);
        }
    }

    private void show(int index) {
        position = index;
        j slide = slides.get(index);
        getSupportFragmentManager().beginTransaction().replace(slideContainer.getId(), slide).commitNow();
        background.setBackgroundColor(ContextCompat.getColor(this, slide.J1()));
        nextButton.setBackgroundColor(ContextCompat.getColor(this, slide.K1()));
    }
}

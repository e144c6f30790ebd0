// Working replacement for the material-intro-screen library (not served): the slide builder.
package agency.tango.materialintroscreen;

import android.os.Bundle;

public class k {
    static final String BACKGROUND = "background", BUTTONS = "buttons", IMAGE = "image", TITLE = "title",
            DESCRIPTION = "description";
    private final Bundle args = new Bundle();

    /** Background colour resource. */
    public k a(int color) {
        args.putInt(BACKGROUND, color);
        return this;
    }

    /** Buttons colour resource. */
    public k c(int color) {
        args.putInt(BUTTONS, color);
        return this;
    }

    /** Image resource. */
    public k e(int image) {
        args.putInt(IMAGE, image);
        return this;
    }

    public k f(String title) {
        args.putString(TITLE, title);
        return this;
    }

    public k d(String description) {
        args.putString(DESCRIPTION, description);
        return this;
    }

    public j b() {
        j slide = new j();
        slide.setArguments(args);
        return slide;
    }
}

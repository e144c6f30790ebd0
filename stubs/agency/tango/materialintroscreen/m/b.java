// Working replacement for the material-intro-screen library (not served): holds the translation that
// f sets and applies it to a view.
package agency.tango.materialintroscreen.m;

import android.view.View;

public class b {
    private a translation;

    public b f(a translation) {
        this.translation = translation;
        return this;
    }

    public void a(View view, float offset) {
        if (translation != null) {
            translation.a(view, offset);
        }
    }
}

// Working replacement for the material-intro-screen library (not served): a view translation, given
// the view and how far the move has got.
package agency.tango.materialintroscreen.m;

import android.view.View;

public interface a {
    void a(View view, float offset);
}

// Working replacement for the material-intro-screen library (not served): a slide. The one the builder
// k makes shows its image, title and description.
package agency.tango.materialintroscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class j extends Fragment {
    /** Background colour resource. */
    public int J1() {
        return getArguments().getInt(k.BACKGROUND);
    }

    /** Buttons colour resource. */
    public int K1() {
        return getArguments().getInt(k.BUTTONS);
    }

    /** Whether the intro may move on from this slide. */
    public boolean L1() {
        return true;
    }

    /** The message shown when the intro can't move on. */
    public String M1() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(getContext());
        image.setImageResource(args.getInt(k.IMAGE));
        layout.addView(image);
        TextView title = new TextView(getContext());
        title.setText(args.getString(k.TITLE));
        layout.addView(title);
        TextView description = new TextView(getContext());
        description.setText(args.getString(k.DESCRIPTION));
        layout.addView(description);
        return layout;
    }
}

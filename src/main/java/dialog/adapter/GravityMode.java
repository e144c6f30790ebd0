package dialog.adapter;

import android.view.Gravity;

/**
 * Where a list row's content sits; END also puts the row's checkable after its title.
 */
enum GravityMode {
    START(Gravity.START), END(Gravity.END);

    private final int gravityFlag;

    GravityMode(int gravityFlag) {
        this.gravityFlag = gravityFlag;
    }

    int getGravityFlag() {
        return gravityFlag;
    }
}

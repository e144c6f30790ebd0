/*
 * Holds a list dialog's settings in a mutable Builder whose fields the package reads directly,
 * plus the dialog-level list type, selected indices and host view. Theme styling uses the host
 * view's context, so the host must be attached to a themed context before rows are styled.
 */
package dialog.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list dialog's state as DialogListAdapter reads it: the items and how they look, which are
 * selected, and the view that hosts the list.
 */
class MaterialDialog {

    enum ListType {
        REGULAR, SINGLE, MULTI
    }

    static class Builder {
        List<CharSequence> items;
        int[] itemIds;
        List<Integer> disabledIndices;
        /**
         * Starts at -1, before any index is chosen.
         */
        int selectedIndex = -1;
        GravityMode itemGravity = GravityMode.START;
        int itemColor;
        Typeface itemFont;
        int widgetColor;
        ColorStateList widgetColors;
        DialogListAdapter.ItemSelectedListener longClickListener;
    }

    final Builder dialogBuilder;
    ListType listType = ListType.REGULAR;
    final List<Integer> selectedIndices = new ArrayList<>();
    private final View host;

    MaterialDialog(Builder dialogBuilder, View host) {
        this.dialogBuilder = dialogBuilder;
        this.host = host;
    }

    View getHost() {
        return host;
    }

    Context getThemeContext() {
        return host.getContext();
    }

    /**
     * A null font leaves the view's current typeface unchanged.
     */
    void applyFont(TextView view, Typeface font) {
        if (font != null) {
            view.setTypeface(font);
        }
    }
}

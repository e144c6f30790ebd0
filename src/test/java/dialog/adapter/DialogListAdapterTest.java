/*
 * Checks DialogListAdapter against a three-item dialog, Small, Medium and Large, whose last item
 * is disabled and whose middle item is selected. Some rows come from a real RecyclerView laid out
 * on a fixed 480 by 800 area; these test checked and disabled state and clicks. Other rows are
 * hand-built and bound directly; these test where the control and title go and how the title
 * padding follows gravity and layout direction.
 */
package dialog.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogListAdapterTest {
    /**
     * Wrapping the application in AppTheme lets the library's list item layouts resolve their
     * theme attributes when inflated.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.tools.font.resizer.R.style.AppTheme);
    private final RecyclerView list = new RecyclerView(context);

    private MaterialDialog dialog(MaterialDialog.ListType type, GravityMode gravity) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder();
        // Index 2 is disabled and index 1 selected; the single-choice assertions rely on both.
        builder.items = List.of("Small", "Medium", "Large");
        builder.disabledIndices = List.of(2);
        builder.selectedIndex = 1;
        builder.itemColor = Color.BLACK;
        builder.itemGravity = gravity;
        MaterialDialog dialog = new MaterialDialog(builder, list);
        // listType is set after construction, so each test picks its list kind on the same builder
        // setup.
        dialog.listType = type;
        return dialog;
    }

    private ViewGroup row(DialogListAdapter adapter, int index) {
        // A fresh layout manager and adapter each time make the list rebind. Measuring and laying
        // it out creates the view holders, and all three rows fit in 800 pixels, so
        // findViewHolderForAdapterPosition finds each row here.
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return (ViewGroup) list.findViewHolderForAdapterPosition(index).itemView;
    }

    private static CompoundButton control(ViewGroup row) {
        return row.findViewById(ItemViewIds.control);
    }

    @Test
    public void choiceRowsAreCheckedAsSelectedAndADisabledRowIsDimmed() {
        MaterialDialog single = dialog(MaterialDialog.ListType.SINGLE, GravityMode.START);
        DialogListAdapter adapter = new DialogListAdapter(single, com.afollestad.materialdialogs.R.layout.md_listitem_singlechoice);
        assertFalse(control(row(adapter, 0)).isChecked());
        assertTrue(control(row(adapter, 1)).isChecked());
        ViewGroup disabled = row(adapter, 2);
        assertFalse(disabled.isEnabled());
        assertFalse(control(disabled).isEnabled());
        // The disabled title keeps its black colour but at alpha 102, which is 40% of 255.
        assertEquals(102, Color.alpha(((TextView) disabled.findViewById(ItemViewIds.title)).getCurrentTextColor()));
        // Under START in the default left-to-right layout, the control stays the row's first
        // child.
        assertSame(control(disabled), disabled.getChildAt(0));

        MaterialDialog multi = dialog(MaterialDialog.ListType.MULTI, GravityMode.START);
        // Multi-choice rows read selectedIndices, not selectedIndex, so rows 0 and 2 are checked
        // and the preselected 1 is not.
        multi.selectedIndices.add(0);
        multi.selectedIndices.add(2);
        adapter = new DialogListAdapter(multi, com.afollestad.materialdialogs.R.layout.md_listitem_multichoice);
        assertTrue(control(row(adapter, 0)).isChecked());
        assertFalse(control(row(adapter, 1)).isChecked());
        assertTrue(control(row(adapter, 2)).isChecked());
    }

    /** A row of a control and a title, in either order, the title padded 10 left and 30 right. */
    private LinearLayout choiceRow(boolean controlFirst) {
        LinearLayout row = new LinearLayout(context);
        TextView title = new TextView(context);
        title.setId(ItemViewIds.title);
        title.setPadding(10, 0, 30, 0);
        RadioButton radio = new RadioButton(context);
        radio.setId(ItemViewIds.control);
        row.addView(controlFirst ? radio : title);
        row.addView(controlFirst ? title : radio);
        return row;
    }

    private void bind(GravityMode gravity, LinearLayout row) {
        // Layout 0 is never inflated: the holder wraps the hand-built row and only
        // onBindViewHolder runs on it.
        DialogListAdapter adapter = new DialogListAdapter(dialog(MaterialDialog.ListType.SINGLE, gravity), 0);
        adapter.onBindViewHolder(new DialogListAdapter.ItemHolder(row, adapter), 0);
    }

    @Test
    public void endInLtrPutsTheControlAfterTheTitleAndSwapsItsPadding() {
        LinearLayout row = choiceRow(true);
        bind(GravityMode.END, row);
        assertTrue(row.getChildAt(1) instanceof RadioButton);
        // The title now comes first, and its padding of 10 left and 30 right is mirrored to 30 and
        // 10.
        assertEquals(30, row.getChildAt(0).getPaddingLeft());
        assertEquals(10, row.getChildAt(0).getPaddingRight());
    }

    @Test
    public void startInRtlPutsTheControlFirstAndSwapsTheTitlePadding() {
        // The ldrtl qualifier switches the configuration to right to left, where START means the
        // right edge, so the control must come first in child order.
        RuntimeEnvironment.setQualifiers("+ldrtl");
        LinearLayout row = choiceRow(false);
        bind(GravityMode.START, row);
        assertTrue(row.getChildAt(0) instanceof RadioButton);
        assertEquals(30, row.getChildAt(1).getPaddingLeft());
        assertEquals(10, row.getChildAt(1).getPaddingRight());
    }

    @Test
    public void clicksAndLongClicksReportTheIndexAndText() {
        List<String> selected = new ArrayList<>();
        MaterialDialog dialog = dialog(MaterialDialog.ListType.REGULAR, GravityMode.START);
        // The builder gets a long-click listener; the test expects long presses to then reach the
        // adapter's listener with longPress true and be consumed.
        dialog.dialogBuilder.longClickListener = (d, view, which, text, longPress) -> false;
        DialogListAdapter adapter = new DialogListAdapter(dialog, com.afollestad.materialdialogs.R.layout.md_listitem);
        adapter.setListener((d, view, which, text, longPress) -> selected.add(which + " " + text + " " + longPress));

        row(adapter, 1).performClick();
        assertTrue(row(adapter, 2).performLongClick());
        // Each entry is the index, the text and the long-press flag.
        assertEquals(List.of("1 Medium false", "2 Large true"), selected);
    }
}

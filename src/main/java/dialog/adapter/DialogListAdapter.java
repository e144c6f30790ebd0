/*
 * Binds the items of a MaterialDialog's builder to RecyclerView rows, each inflated from one
 * layout that holds a title and possibly a radio button or checkbox. onBindViewHolder reads items,
 * colors, disabled indices, font, ids and the selection from builder.dialogBuilder and
 * builder.selectedIndices. It then reorders the row's children to fit the item gravity and layout
 * direction. ItemHolder turns taps and long presses into onItemSelected calls on the listener set
 * through setListener, passing the row index and its item text.
 */
package dialog.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dialog.adapter.core.util.ColorUtils;

class DialogListAdapter extends RecyclerView.Adapter<DialogListAdapter.ItemHolder> {

    /**
     * Receives the dialog, the pressed row view, its index, its text or null, and whether the
     * press was long. onLongClick returns the boolean.
     */
    interface ItemSelectedListener {

        boolean onItemSelected(MaterialDialog dialog, View view, int which, CharSequence text, boolean longPress);
    }

    static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        final CompoundButton checkable;
        final TextView titleView;
        final DialogListAdapter adapter;

        ItemHolder(View itemView, DialogListAdapter adapter) {
            super(itemView);
            // The control and title views are looked up once, when the row is inflated, and reused
            // on every bind.
            this.checkable = itemView.findViewById(ItemViewIds.control);
            this.titleView = itemView.findViewById(ItemViewIds.title);
            this.adapter = adapter;

            itemView.setOnClickListener(this);
            // onLongClick is reachable only when the dialog has a long-click listener; otherwise
            // the row does not intercept long presses.
            if (adapter.builder.dialogBuilder.longClickListener != null) {
                itemView.setOnLongClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            // Clicks are ignored while getAdapterPosition() returns -1. text is null when items is
            // null or shorter than that index.
            if (adapter.listener != null && getAdapterPosition() != -1) {
                CharSequence text = adapter.builder.dialogBuilder.items != null &&
                        getAdapterPosition() < adapter.builder.dialogBuilder.items.size() ?
                        adapter.builder.dialogBuilder.items.get(getAdapterPosition()) : null;
                adapter.listener.onItemSelected(adapter.builder, view,
                        getAdapterPosition(), text, false);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning the listener's answer lets it decide whether the long press is consumed.
            // With no listener or no position, false leaves the press unhandled.
            if (adapter.listener != null && getAdapterPosition() != -1) {
                CharSequence text = adapter.builder.dialogBuilder.items != null &&
                        getAdapterPosition() < adapter.builder.dialogBuilder.items.size() ?
                        adapter.builder.dialogBuilder.items.get(getAdapterPosition()) : null;
                boolean result = adapter.listener.onItemSelected(adapter.builder, view,
                        getAdapterPosition(), text, true);
                return result;
            } else {
                return false;
            }
        }
    }

    /**
     * This stays null until setListener is called, and while it is null every tap and long press
     * is ignored.
     */
    private ItemSelectedListener listener;
    private final MaterialDialog builder;
    private final int itemLayoutRes;
    private final GravityMode gravity;

    DialogListAdapter(MaterialDialog builder, int itemLayoutRes) {
        this.builder = builder;
        this.itemLayoutRes = itemLayoutRes;
        // The gravity is copied once, so later changes to dialogBuilder.itemGravity do not reach
        // this adapter.
        this.gravity = builder.dialogBuilder.itemGravity;
    }

    void setListener(ItemSelectedListener listener) {
        this.listener = listener;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void arrangeChildren(ViewGroup viewGroup) {
        ((LinearLayout) viewGroup).setGravity(this.gravity.getGravityFlag() | Gravity.CENTER_VERTICAL);
        if (viewGroup.getChildCount() == 2) {
            // For END gravity in a left-to-right layout, a leading control is moved after the
            // title. Once moved, child 0 is the title, so later binds of the recycled row leave it
            // alone.
            if (this.gravity == GravityMode.END && !this.isRtl() &&
                    viewGroup.getChildAt(0) instanceof CompoundButton) {
                CompoundButton cb = (CompoundButton) viewGroup.getChildAt(0);
                viewGroup.removeView(cb);
                // Removing the control shifted the title to index 0.
                TextView title = (TextView) viewGroup.getChildAt(0);
                // Before the views are re-added, the title's left and right padding are swapped so
                // the gap stays beside the control: a title with left 16 and right 0 ends with
                // left 0 and right 16.
                viewGroup.removeView(title);
                //noinspection SuspiciousNameCombination
                title.setPadding(
                        title.getPaddingRight(),
                        title.getPaddingTop(),
                        title.getPaddingLeft(),
                        title.getPaddingBottom());
                viewGroup.addView(title);
                viewGroup.addView(cb);
            } else if (this.gravity == GravityMode.START && this.isRtl() &&
                    viewGroup.getChildAt(1) instanceof CompoundButton) {
                // This is the mirror case: START gravity in a right-to-left layout moves a
                // trailing control before the title.
                CompoundButton cb = (CompoundButton) viewGroup.getChildAt(1);
                viewGroup.removeView(cb);
                TextView title = (TextView) viewGroup.getChildAt(0);
                viewGroup.removeView(title);
                title.setPadding(
                        title.getPaddingRight(),
                        title.getPaddingTop(),
                        title.getPaddingLeft(),
                        title.getPaddingBottom());
                viewGroup.addView(cb);
                viewGroup.addView(title);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isRtl() {
        // Below API 17 the layout direction is unavailable, so rows are treated as left-to-right.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                builder.getHost().getContext().getResources().getConfiguration()
                        .getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public int getItemCount() {
        // A null item list counts as zero rows, so onBindViewHolder is only reached when items is
        // non-null.
        return builder.dialogBuilder.items != null ? builder.dialogBuilder.items.size() : 0;
    }

    @SuppressLint("PrivateResource")
    @SuppressWarnings("ResourceType")
    @Override
    public void onBindViewHolder(ItemHolder holder, int index) {
        final View v = holder.itemView;
        // A disabled row gets the item color passed through ColorUtils.withAlpha with 0.4, and
        // both the row and its control are disabled.
        final boolean isDisabled = ColorUtils.isDisabled(index, builder.dialogBuilder.disabledIndices);

        int color = builder.dialogBuilder.itemColor;
        if (isDisabled) {
            color = ColorUtils.withAlpha(color, 0.4f);
        }
        holder.itemView.setEnabled(!isDisabled);

        // Checked and enabled state are set on every bind because recycled holders keep the
        // previous row's state. Any other list type leaves the control untouched.
        switch (builder.listType) {
            case SINGLE: {
                // The cast assumes the item layout uses a RadioButton for single choice.
                RadioButton radio = (RadioButton) holder.checkable;
                // Only the row whose index equals selectedIndex is checked; for selectedIndex 2,
                // rows 0, 1 and 3 show unchecked.
                boolean selected = builder.dialogBuilder.selectedIndex == index;

                // widgetColors, when set, takes precedence over widgetColor.
                if (builder.dialogBuilder.widgetColors != null) {
                    com.afollestad.materialdialogs.internal.MDTintHelper.setTint(radio, builder.dialogBuilder.widgetColors);
                } else {
                    com.afollestad.materialdialogs.internal.MDTintHelper.setTint(radio, builder.dialogBuilder.widgetColor);
                }
                radio.setChecked(selected);
                radio.setEnabled(!isDisabled);
                break;
            }
            case MULTI: {
                CheckBox checkbox = (CheckBox) holder.checkable;
                // Several rows can be checked at once; membership in builder.selectedIndices
                // decides each one.
                boolean selected = builder.selectedIndices.contains(index);

                if (builder.dialogBuilder.widgetColors != null) {
                    com.afollestad.materialdialogs.internal.MDTintHelper.setTint(checkbox, builder.dialogBuilder.widgetColors);
                } else {
                    com.afollestad.materialdialogs.internal.MDTintHelper.setTint(checkbox, builder.dialogBuilder.widgetColor);
                }

                checkbox.setChecked(selected);
                checkbox.setEnabled(!isDisabled);
                break;
            }
        }

        // items is non-null here because getItemCount returns 0 when it is null.
        holder.titleView.setText(builder.dialogBuilder.items.get(index));
        holder.titleView.setTextColor(color);
        builder.applyFont(holder.titleView, builder.dialogBuilder.itemFont);

        //noinspection ConstantConditions
        arrangeChildren((ViewGroup) v);

        if (builder.dialogBuilder.itemIds != null) {
            // Rows past the end of itemIds get id -1; with three ids, index 3 gets -1.
            v.setId(index < builder.dialogBuilder.itemIds.length ? builder.dialogBuilder.itemIds[index] : -1);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // Only rows with exactly two children, one of them a CompoundButton, reach the
            // background reset.
            if (((ViewGroup) v).getChildCount() != 2) {
                return;
            }
            View subview;
            if (((ViewGroup) v).getChildAt(0) instanceof CompoundButton) {
                subview = ((ViewGroup) v).getChildAt(0);
            } else if (((ViewGroup) v).getChildAt(1) instanceof CompoundButton) {
                subview = ((ViewGroup) v).getChildAt(1);
            } else {
                return;
            }
            subview.setBackground(null);
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v =
                LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes, parent, false);
        // The theme is applied before the holder is built. attachToRoot is false because the
        // RecyclerView adds the view itself.
        ColorUtils.applyTheme(v, builder.getThemeContext());
        return new ItemHolder(v, this);
    }
}

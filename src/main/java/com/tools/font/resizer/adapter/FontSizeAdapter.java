/*
 * Fills a RecyclerView from a mixed list in which position 0 is always a header and every other
 * row is a FontSize entry or an object of type g. The header and each FontSize row show three
 * sample texts scaled by a font scale: the header uses the current system scale read from
 * Settings.System, and each row uses its own value. A row's apply button is disabled when its
 * value matches the current scale. Tapping apply writes the value to system settings and then
 * posts a runnable that shows a restart toast and works with InterstitialAdManager and the
 * application's ad counter. Tapping elsewhere on the row opens DetailsActivity with that value.
 */
package com.tools.font.resizer.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.g;
import com.tools.font.resizer.DetailsActivity;
import com.tools.font.resizer.MyApplication;
import com.tools.font.resizer.R;
import com.tools.font.resizer.model.FontSize;
import com.tools.font.resizer.utils.FloatUtils;
import com.tools.font.resizer.utils.InterstitialAdManager;

import java.util.List;

public class FontSizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The no-argument Handler binds to the looper of the thread that builds the adapter, so the
     * runnable posted after an apply runs on that thread.
     */
    final Handler handler = new Handler();

    /**
     * The object at index 0 is never read, because that position always binds as the header; every
     * other entry is cast to FontSize unless it is a g.
     */
    List<Object> items;

    private Context context;
    private Activity activity;


    /**
     * The same activity is kept twice: as a Context for resources and settings, and as an Activity
     * for starting screens and reaching the application object.
     */
    public FontSizeAdapter(Activity activity, List<Object> items) {
        this.items = items;
        this.context = activity;
        this.activity = activity;
    }

    private boolean isHeader(int position) {
        return position == 0;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns 0 for the header, 3 for a g entry and 1 for anything else; only type 1 rows are
     * later cast to FontSize.
     */
    @Override
    public int getItemViewType(int position) {

        if (isHeader(position)) {
            return 0;
        } else {
            if (items.get(position) instanceof g) {
                return 3;
            }
            return 1;
        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        int viewType = getItemViewType(position);

        // The scale is read again on every bind, with 1 as the default when no value is stored, so
        // rebinding shows the latest system setting.
        float currentFontScale = Settings.System.getFloat(context.getContentResolver(), Settings.System.FONT_SCALE, 1);


        if (viewType == 1) {

            FontSize fontSize = (FontSize) items.get(position);

            // The comparison goes through FloatUtils.approximatelyEqual rather than ==, because
            // both values are floats.
            boolean isCurrentlySelected = FloatUtils.approximatelyEqual(currentFontScale, fontSize.getValue());

            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            holder.nameView.setText(fontSize.getName());

            float sizeValue = fontSize.getValue();

            // The base sizes of 22, 18 and 14 dp are multiplied by the row's value; for example,
            // 1.3 gives 28.6, 23.4 and 18.2 dp.
            holder.sample1View.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22 * sizeValue);
            holder.sample2View.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18 * sizeValue);
            holder.sample3View.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * sizeValue);

            // Disabling the button and greying it with the separator colour marks the size that is
            // already applied.
            if (isCurrentlySelected) {
                holder.applyButton.setEnabled(false);
                holder.applyButton.setTextColor(context.getResources().getColor(R.color.item_separator_color));
            } else {
                holder.applyButton.setEnabled(true);
                holder.applyButton.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }

        } else if (viewType == 0) {

            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            // Float arguments to %s print through Float.toString, so a scale of 1.5 gives
            // "<label>: 150.0% (1.5x)".
            holder.nameView.setText(
                    String.format("%s: %s%% (%sx)", context.getResources().getString(R.string.current_font_size),
                            currentFontScale * 100,
                            currentFontScale
                    ));

            //sample texts
            holder.sample1View.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22 * currentFontScale);
            holder.sample2View.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18 * currentFontScale);
            holder.sample3View.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * currentFontScale);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every non-zero type gets the item layout, including type 3; onBindViewHolder fills only
        // types 0 and 1.
        if (viewType != 0) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout, viewGroup, false);
            return new ItemViewHolder(v);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.header, viewGroup, false);
            return new HeaderViewHolder(v);
        }

    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView sample1View;
        TextView sample2View;
        TextView sample3View;


        public HeaderViewHolder(View itemView) {


            super(itemView);
            this.nameView = itemView.findViewById(R.id.name1_tv);
            this.sample1View = itemView.findViewById(R.id.tv11);
            this.sample2View = itemView.findViewById(R.id.tv12);
            this.sample3View = itemView.findViewById(R.id.tv13);

        }
    }


    /**
     * One listener serves both the apply button and the whole row, and onClick tells them apart by
     * view id.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameView;
        TextView sample1View;
        TextView sample2View;
        TextView sample3View;
        TextView applyButton;


        public ItemViewHolder(View itemView) {


            super(itemView);
            this.nameView = itemView.findViewById(R.id.name_tv);

            //sample text views
            this.sample1View = itemView.findViewById(R.id.tv1);
            this.sample2View = itemView.findViewById(R.id.tv2);
            this.sample3View = itemView.findViewById(R.id.tv3);


            applyButton = itemView.findViewById(R.id.apply_tv);
            applyButton.setOnClickListener(this);

            itemView.setOnClickListener(this);

        }

        /**
         * After the toast, the application ad counter gates the rest: while it is at most 15, a
         * held interstitial gets d(activity) and the counter is raised by one; otherwise a load is
         * requested. The counter rises only when an ad is held, and any exception is printed and
         * swallowed.
         */
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, context.getResources().getString(R.string.need_to_restart), Toast.LENGTH_LONG).show();

                int counter = ((MyApplication) activity.getApplication()).getAdCounter();
                if (counter <= 15) {
                    try {
                        com.google.android.gms.ads.a0.a mInterstitialAd = InterstitialAdManager.getInterstitialAd();
                        if (mInterstitialAd != null) {
                            mInterstitialAd.d(activity);
                            ((MyApplication) activity.getApplication()).setAdCounter(counter + 1);
                        } else {
                            InterstitialAdManager.loadInterstitial(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        @Override
        public void onClick(View v) {

            // A native ad row holds no font size.
            if (getItemViewType() == 3) {
                return;
            }
            if (v.getId() == applyButton.getId()) {

                FontSize fontSize = (FontSize) items.get(getAdapterPosition());

                // Only a positive value is written; zero or a negative value shows an error toast
                // and leaves the system setting unchanged.
                if (fontSize.getValue() > 0) {
                    try
                    {
                        // Writing Settings.System needs the WRITE_SETTINGS permission and throws
                        // SecurityException without it; the catch turns that failure into a toast.
                        Settings.System.putFloat(context.getContentResolver(), Settings.System.FONT_SCALE, fontSize.getValue());
                        // Posting defers the toast and ad step until after this click handler
                        // returns.
                        handler.post(r);
                    }
                    catch(Exception e)
                    {
                        Toast.makeText(context, "Error changing font size!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Error changing font size :(", Toast.LENGTH_SHORT).show();
                }

            } else if (v.getId() == itemView.getId()) {

                // A tap on the row body, rather than on the apply button, passes the row's value
                // to DetailsActivity as the float extra "selected_scale".
                FontSize fontSize = (FontSize) items.get(getAdapterPosition());

                Intent previewIntent = new Intent(activity, DetailsActivity.class);
                previewIntent.putExtra("selected_scale", fontSize.getValue());
                activity.startActivity(previewIntent);
            }
        }
    }


}

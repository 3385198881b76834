/*
 * Backs a RecyclerView listing themes followed by one trailing footer row. getItemCount counts one
 * row beyond the themes, and getItemViewType marks that last position as the footer.
 * onCreateViewHolder then builds either an inflated theme row or a holder around the shared footer
 * container. onBindViewHolder fills theme rows with a name, an optional image and a click
 * callback, and setThemes swaps the list and rebinds everything.
 */
package com.dalnotro.fillcolor.controller.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnotro.fillcolor.R;
import com.dalnotro.fillcolor.listener.ItemClickListener;
import com.dalnotro.fillcolor.model.bean.ThemeBean;

import java.util.List;

public class ThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<ThemeBean.Theme> themes;
    FrameLayout footer;
    private ItemClickListener itemClickListener;

    /**
     * The footer view must already sit inside a FrameLayout, because its parent, not the view
     * itself, is kept and later shown as the footer row.
     */
    public ThemeListAdapter(Context context, List<ThemeBean.Theme> themes, View footer) {
        this.context = context;
        this.themes = themes;
        this.footer = (FrameLayout) footer.getParent();
    }

    private int getThemeCount() {
        return themes.size();
    }

    /**
     * Returns the adapter's own list reference rather than a copy.
     */
    public List<ThemeBean.Theme> getThemes(){
        return themes;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setThemes(List<ThemeBean.Theme> themes) {
        this.themes = themes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer: with 3 themes this returns 4, positions 0 to 2 are themes
        // and position 3 is the footer.
        return getThemeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 (footer) is returned only for the last position, themes.size(); every other
        // position is type 1.
        if (position == themes.size()) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ThemeViewHolder) {
            // A null entry is skipped, so its row keeps whatever a recycled holder last showed.
            if (themes.get(position) != null) {
                ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;

                themeViewHolder.nameView.setText(themes.get(position).getN());
                // Both branches set visibility and image because holders are reused; a getC value
                // of -1 shows the fixed image, any other value hides and clears it.
                if (themes.get(position).getC() == -1) {
                    themeViewHolder.imageView.setVisibility(View.VISIBLE);
                    themeViewHolder.imageView.setImageResource(R.mipmap.secretgraden);
                }else {
                    themeViewHolder.imageView.setVisibility(View.GONE);
                    themeViewHolder.imageView.setImageResource(0);
                }

                // The position is captured at bind time, while the listener field is read only on
                // click, so a listener set after binding still receives clicks.
                themeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null)
                            itemClickListener.onItemClick(themeViewHolder.itemView, position);
                    }
                });
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Each bind resets the container to full width and content height.
            footerViewHolder.container.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_list_item, parent, false);
            return new ThemeViewHolder(view);
        } else if (viewType == 2) {
            // Every footer holder wraps the same container instance taken in the constructor.
            return new FooterViewHolder(footer);
        } else {
            // Not reached, since getItemViewType returns only 1 or 2.
            return null;
        }
    }

    static class ThemeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView imageView;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            nameView = (TextView) itemView.findViewById(R.id.name);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        FrameLayout container;

        public FooterViewHolder(View itemView) {
            super(itemView);
            container = (FrameLayout) itemView;
        }
    }


}

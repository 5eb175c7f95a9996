package com.solvelin.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvelin.R;
import com.solvelin.SocityTypeActivity;
import com.solvelin.VillageDetailsActivity;
import com.solvelin.model.VillageListFromTaluka.VillageListDataResponse;

import java.util.List;

public class VillageListAdapter extends RecyclerView.Adapter<VillageListAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference and read on every count and bind; a null list makes getItemCount throw.
     */
    private List<VillageListDataResponse> dataResoponseArrayList;
    /**
     * Set once in the constructor, so every row of one adapter leads to the same screen.
     */
    private boolean isSocity = false;

    public VillageListAdapter(Context context, List<VillageListDataResponse> dataResoponseArrayList, boolean isSocity) {
        this.context = context;
        this.dataResoponseArrayList = dataResoponseArrayList;
        this.isSocity = isSocity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Final so the click listener below can capture this position's entry; each bind replaces
        // the listener of a recycled holder.
        final VillageListDataResponse dataResoponse = dataResoponseArrayList.get(position);

        // Every entry needs a non-null acf object, or binding throws before the row is shown.
        holder.tvCategoryName.setText(dataResoponse.getAcf().getName());

        holder.rlCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSocity) {

                    Intent intent = new Intent(context, VillageDetailsActivity.class);
                    intent.putExtra("cat_name", dataResoponse.getAcf().getName());
                    intent.putExtra("cat_id", dataResoponse.getId());
                    // Needs a context that can start activities, such as the hosting Activity;
                    // from a non-Activity context without a new-task flag this call throws.
                    context.startActivity(intent);

                } else {
                    Intent intent = new Intent(context, SocityTypeActivity.class);
                    intent.putExtra("cat_name", dataResoponse.getAcf().getName());
                    intent.putExtra("cat_id", dataResoponse.getId());
                    context.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return dataResoponseArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlCategory;
        private ImageView ivCategory;
        private TextView tvCategoryName;

        /**
         * Only the row container and the name text are looked up; both must exist in item_category
         * or binding fails on a null view.
         */
        public MyViewHolder(View view) {
            super(view);
            rlCategory = view.findViewById(R.id.rlCategory);
            tvCategoryName = view.findViewById(R.id.tvCategoryName);
        }
    }
}

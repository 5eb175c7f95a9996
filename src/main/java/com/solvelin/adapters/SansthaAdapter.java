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
import com.solvelin.SansthaListActivity;
import com.solvelin.SocityTypeActivity;
import com.solvelin.commons.Constant;
import com.solvelin.model.VillageListlResponse.VillageListResponseData;

import java.util.List;

public class SansthaAdapter extends RecyclerView.Adapter<SansthaAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference and read on every count and bind; a null list makes getItemCount throw.
     */
    private List<VillageListResponseData> dataResoponseArrayList;
    private boolean isSocity = false;

    public SansthaAdapter(Context context, List<VillageListResponseData> dataResoponseArrayList, boolean isSocity) {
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
        final VillageListResponseData dataResoponse = dataResoponseArrayList.get(position);

        holder.tvCategoryName.setText(dataResoponse.getName());

        holder.rlCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Written before the launch so the next screen can read it; any later tap, from
                // any row, overwrites it.
                Constant.TYPE = dataResoponse.getName();
                // The flag is fixed at construction, so all rows of one adapter lead to the same
                // screen.
                if (isSocity) {

                    Intent intent = new Intent(context, SansthaListActivity.class);
                    intent.putExtra("cat_name", dataResoponse.getName());
                    intent.putExtra("cat_id", dataResoponse.getId());
                    // Needs a context that can start activities, such as the hosting Activity;
                    // from a non-Activity context without a new-task flag this call throws.
                    context.startActivity(intent);

                } else {
                    Intent intent = new Intent(context, SocityTypeActivity.class);
                    intent.putExtra("cat_name", dataResoponse.getName());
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

/*
 * Shows offline tracks as rows containing only the title, inflated from one layout. The list is
 * typed as Object, and each element is cast to Perfectjamuoffline at bind time, so the list may
 * hold no other type.
 */
package com.example.perfectjamu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.perfectjamu.Iteams.Perfectjamuoffline;
import com.example.perfectjamu.R;

import java.util.List;

public class PerfectjamuOfflineUp extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<Object> listOffline;

    public PerfectjamuOfflineUp(Context fcontext, List<Object> flistOffline) {

        this.context = fcontext;
        this.listOffline = flistOffline;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.perfectjamu_tes_offline, parent, false);
        return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // Position maps straight to the list index, since this adapter has no header or ad rows.
        Perfectjamuoffline perfectjamuoffline = (Perfectjamuoffline) listOffline.get(position);
        viewHolder.trackTitle.setText(perfectjamuoffline.getTrackTitle());

    }

    @Override
    public int getItemCount() {
        return listOffline.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView trackTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder keeps only the title view because binding sets nothing else.
            trackTitle = itemView.findViewById(R.id.title_offline);

        }
    }
}

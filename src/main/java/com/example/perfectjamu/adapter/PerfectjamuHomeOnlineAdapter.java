/*
 * Shows tracks as rows of a single layout, each with the title and, depending on MyApps.strict,
 * the track image. The list is typed as Object, but every element is cast to Perfectjamuonline
 * when its row is bound. The row count is read straight from the list size on each call.
 */
package com.example.perfectjamu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.perfectjamu.Iteams.Perfectjamuonline;
import com.example.perfectjamu.R;
import com.example.perfectjamu.utils.MyApps;

import java.util.List;

public class PerfectjamuHomeOnlineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<Object> listMusic;

    public PerfectjamuHomeOnlineAdapter(Context fcontext, List<Object> flistMusic) {

        this.context = fcontext;
        this.listMusic = flistMusic;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.perfectjamu_tes_online, parent, false);
        return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // Elements are cast without a type check, so a list holding any other type throws
        // ClassCastException when that row is bound.
        Perfectjamuonline perfectjamuonline = (Perfectjamuonline) listMusic.get(position);
        viewHolder.trackTitle.setText(perfectjamuonline.getTrackTitle());

        // When the flag is set, Glide loads the image from the track's image address and shows the
        // headset drawable if the load fails. Otherwise no image is requested, and the view is
        // only made visible with whatever drawable it already holds.
        if (MyApps.strict) {
            Glide.with(context)
                    .load(perfectjamuonline.getTrackImg())
                    .error(R.drawable.headset)
                    .into(viewHolder.trackImg);
        } else {
            viewHolder.trackImg.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return listMusic.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView trackTitle, trackUser;
        ImageView trackImg;

        public ViewHolder(View itemView) {
            super(itemView);
            trackImg = itemView.findViewById(R.id.onlineImg);
            trackTitle = itemView.findViewById(R.id.title_online);

        }
    }
}

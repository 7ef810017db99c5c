/*
 * Adapter that turns each Matchs in a list into one row built from car_single_item. Each row shows
 * the date, league, both teams, result, odds, status image, time, reliability and the two team
 * results. The list is held by reference, so activities that clear and refill it change what
 * getItemCount and onBindViewHolder read. The logo field is expected to hold a drawable id
 * already.
 */
package com.ixtatec.ixtatec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MatchRecyclerAdapter extends RecyclerView.Adapter<MatchRecyclerAdapter.MyViewHolder> {
    /**
     * Not copied; this is the caller's list, and its current size is the item count.
     */
    private ArrayList<Matchs> matchs;


    public MatchRecyclerAdapter(ArrayList<Matchs> matchs) {
        // Sharing the reference is what lets the activities refill the list in place and have this
        // adapter show the new contents.
        this.matchs = matchs;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches rows itself. Passing
        // the parent resolves the row's layout parameters.
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.car_single_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.date.setText(matchs.get(position).getDate());
        holder.league.setText(matchs.get(position).getLeague());
        holder.hometeam.setText(matchs.get(position).getHometeam());
        holder.guestteam.setText(matchs.get(position).getGuestteam());
        holder.result.setText(matchs.get(position).getResut());
        holder.odss.setText(matchs.get(position).getOdd());
        // setImageResource needs a drawable id, so the activities map status codes 0, 1 and 2 to
        // drawables before the list reaches this adapter.
        holder.logo.setImageResource(matchs.get(position).getLogo());
        holder.time.setText(matchs.get(position).getTime());
        holder.reliability.setText(matchs.get(position).getReliability());
        holder.homeresult.setText(matchs.get(position).getHomeresult());
        holder.guestresult.setText(matchs.get(position).getGuestresult());

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so nothing is bound until data is added.
        return matchs.size();
    }
    /**
     * Each view is looked up once when the holder is created, so rebinding a recycled row only
     * sets values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView date,league,hometeam,guestteam,result,odss,time,reliability,homeresult,guestresult;
        ImageView logo;
        public MyViewHolder(View itemView){
            super(itemView);
            logo = itemView.findViewById(R.id.imageView);
            date = itemView.findViewById(R.id.datetxt);
            //List of League
            league = itemView.findViewById(R.id.leaguetxt);
            //Home Team Name
            hometeam = itemView.findViewById(R.id.hometeamtxt);
            //Guest Team name
            guestteam = itemView.findViewById(R.id.guestteamtxt);
            //Result of the match
            result = itemView.findViewById(R.id.resulttxt);
            //Odds of the match
            odss = itemView.findViewById(R.id.oddtxt);
            //time of the match
            time = itemView.findViewById(R.id.timetxt);
            // Reliability is shown as its own text field next to the odds.
            reliability = itemView.findViewById(R.id.reliability);
            //home team result
            homeresult = itemView.findViewById(R.id.textView3);
            //guest team result
            guestresult = itemView.findViewById(R.id.textView4);

        }

    }
}

/*
 * Draws a strip of sign-in days. Each row shows its 1-based number and the date label from
 * signitimeList. A row whose label equals any entry in sighedList is drawn as signed: a different
 * background image, a highlight color on its connector view and no number. The connector after the
 * last row is hidden. Both lists are replaced together by setSignitimeList.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;

import java.util.List;

public class MineSigninAdapter extends RecyclerView.Adapter<MineSigninAdapter.MineSigninHolder> {
    public List<String> signitimeList,sighedList;

    public void setSignitimeList(List<String> signitimeList, List<String> sighedList) {
        this.signitimeList = signitimeList;
        this.sighedList=sighedList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MineSigninHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root= LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_signin_item,parent,false);
        return new MineSigninHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull MineSigninHolder holder, int position) {
        // Every bind first resets the row to the unsigned look, because a recycled holder may
        // still show the signed look. Position 0 shows "1".
        holder.signinbg.setText(position + 1 + "");
        holder.signinbg.setBackgroundResource(R.mipmap.mine_unsignin_item_ed);
        holder.signintime.setText(signitimeList.get(position));
        holder.signview.setBackgroundColor(Color.parseColor("#F6F6F6"));
        // Each label is compared with String.equals against every signed entry. A null or empty
        // sighedList leaves all rows unsigned, and duplicate entries just apply the same settings
        // again.
        if (sighedList != null && sighedList.size() > 0){
            for(int i=0;i<sighedList.size();i++){
                if (signitimeList.get(position).equals(sighedList.get(i))){
                    holder.signview.setBackgroundColor(Color.parseColor("#FFB8CE"));
                    holder.signinbg.setBackgroundResource(R.mipmap.mine_signin_item_ed);
                    holder.signinbg.setText("");
                }
            }
        }

                // Only the last row hides its connector. With 7 labels, position 6 hides it and
                // positions 0 to 5 show it.
                if (position == signitimeList.size() -1) {
            holder.signview.setVisibility(View.GONE);
        }else{
            holder.signview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes only from signitimeList. sighedList may be shorter or longer.
        return signitimeList==null?0:signitimeList.size();
    }

    class MineSigninHolder extends RecyclerView.ViewHolder {
        TextView signinbg;
        TextView signintime;
        View signview;
        public MineSigninHolder(@NonNull View itemView) {
            super(itemView);
            signinbg=itemView.findViewById(R.id.mine_singnin_item_bg);
            signintime=itemView.findViewById(R.id.mine_singnin_item_time);
            signview=itemView.findViewById(R.id.mine_singnin_item_view);
        }
    }
}

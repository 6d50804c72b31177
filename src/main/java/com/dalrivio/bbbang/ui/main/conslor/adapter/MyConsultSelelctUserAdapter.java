/*
 * Shows selectable users with circular avatars and names, and keeps a single choice in each bean's
 * own select flag. Tapping a row calls setSelelct, which selects every entry with that user id and
 * clears all others. It then rebinds every row so the check icons update. getSelelctList reads the
 * choice back as an id string. Because the flags live on the objects passed to setList, the
 * selection is shared with whoever owns that list.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMemberlBean;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/*我的咨询页*/
public class MyConsultSelelctUserAdapter extends RecyclerView.Adapter<MyConsultSelelctUserAdapter.MyConsulSelecttHolder> {


    /**
     * There is no initial value, so this stays null until setList runs; getItemCount and
     * getSelelctList both treat null as having no users.
     */
    private List<MyConsultMemberlBean.DataBean> callUserList;

    public void setList(List<MyConsultMemberlBean.DataBean> callUserList){
        this.callUserList = callUserList;
        notifyDataSetChanged();
    }

    public class MyConsulSelecttHolder extends RecyclerView.ViewHolder{
        CircleImageView selectAvatar;
        TextView selectName;
        ImageView selectImg;

        public MyConsulSelecttHolder(View itemView) {
            super(itemView);
            selectAvatar = itemView.findViewById(R.id.consult_select_avatar);
            selectName = itemView.findViewById(R.id.consult_select_name);
            selectImg = itemView.findViewById(R.id.consult_select_img);
        }
    }

    @Override
    public MyConsulSelecttHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.consult_select_call_item, viewGroup, false);
        return new MyConsulSelecttHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyConsulSelecttHolder holder, int i) {
        // Glide loads the avatar URL or model and applies a CircleCrop transform so the image is
        // drawn round.
        Glide.with(holder.itemView.getContext())
                .load(callUserList.get(i).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.selectAvatar);
        holder.selectName.setText(callUserList.get(i).getUserName());

        // A full notifyDataSetChanged is used because the previously checked row, which may be
        // anywhere in the list, must also redraw as unchecked.
        holder.itemView.setOnClickListener(view -> {
            setSelelct(callUserList.get(i).getUserId());
            notifyDataSetChanged();
        });

        // Both branches set an icon so a recycled view never keeps another user's check state.
        if (callUserList.get(i).isSelect()){
            holder.selectImg.setImageResource(R.mipmap.consult_selectcall_check);
        }else {
            holder.selectImg.setImageResource(R.mipmap.consult_selectcall_uncheck);
        }
    }


    /**
     * Matches by user id rather than by position, so if several entries share an id, all of them
     * end up selected and every other entry is cleared. A null or empty list is left untouched.
     */
    private void setSelelct(int userId){
        if (callUserList!=null&&callUserList.size()>0){
            for (int i = 0;i<callUserList.size();i++){
                if (callUserList.get(i).getUserId() == userId){
                    callUserList.get(i).setSelect(true);
                }else {
                    callUserList.get(i).setSelect(false);
                }
            }
        }
    }

    /**
     * Returns the first selected entry's id as a decimal string. For example, ids 7 and 9 with 9
     * selected give "9". It returns "" when the list has entries but none is selected, and null
     * when the list is null or empty, so callers can tell "nothing chosen" apart from "no users".
     */
    public String getSelelctList() {
        if (callUserList!=null&&callUserList.size()>0){
            for (int i = 0 ;i<callUserList.size();i++){
                if (callUserList.get(i).isSelect()){
                    return callUserList.get(i).getUserId()+"";
                }
            }

            return "";
        }else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows.
        return callUserList==null?0:callUserList.size();
    }
}

/*
 * Fills a grid with one cell for each playback speed in BC.SPEEDS. The cell whose value equals the
 * speed stored in SPManager gets a pink outline and pink text, and the rest get the white style.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BC;
import com.dalrivio.bbbang.utils.sputils.SPManager;

public class SpeedGridAdapter extends BaseAdapter {
    float[] speeds = BC.SPEEDS;
    Context context;


    public SpeedGridAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        return speeds.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView( int position,  View convertView,  ViewGroup parent) {
        // Inflates a new cell on every call without reusing convertView. The label is the float
        // followed by x, so 1.5f reads "1.5x".
        View view = View.inflate(context, R.layout.item_littlelable, null);
        TextView viewById = view.findViewById(R.id.tv_search_item);
        viewById.setText(speeds[position]+"x");
        viewById.setTextSize(14);
        // Exact float comparison: the saved speed must equal the array entry exactly to be
        // highlighted.
        if (SPManager.getSpeed() == speeds[position]){
            view.setBackgroundResource(R.drawable.corner0_stroke_pink);
            viewById.setTextColor(context.getResources().getColor(R.color.pink0));

        }else {
            view.setBackgroundResource(R.drawable.corner_st_white);
            viewById.setTextColor(context.getResources().getColor(R.color.white0));
        }
        return view;
    }
}
